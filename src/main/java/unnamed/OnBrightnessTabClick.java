/*
 * Runs when the brightness icon is tapped, and also through OnBrightnessLabelClick when its label
 * is tapped. It writes the activity's view fields directly and sets every panel, icon and label on
 * each call, so the result does not depend on which tab was open before. Each tab handler carries
 * its own copy of this pattern. A new tab must be added to all of them, or its panel and highlight
 * will stay on after switching away.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Switches the editor to the brightness tab: its panel shows and its icon and label are highlighted.
 */
public class OnBrightnessTabClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnBrightnessTabClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View v) {
        // Only the brightness panel stays visible; the other panels are hidden.
        this.activity.ll_Filter_Image.setVisibility(View.GONE);
        // Six panels are toggled here but seven icons below; the tint and warmth icons have no
        // panel switched by this handler, only their highlight cleared.
        this.activity.ll_Brightness.setVisibility(View.VISIBLE);
        this.activity.ll_Contrast.setVisibility(View.GONE);
        this.activity.ll_Saturation.setVisibility(View.GONE);
        this.activity.ll_Hue.setVisibility(View.GONE);
        this.activity.ll_Ratio.setVisibility(View.GONE);

        // The active tab and label are marked with colorAccent, the other six with whitee.
        this.activity.if_Filter.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        // MULTIPLY scales each icon pixel by the colour, so a white pixel takes exactly that
        // colour. Calling setColorFilter again replaces the earlier tint instead of stacking on
        // it.
        this.activity.if_Brightness.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Contrast.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Tint.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Warmth.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Saturation.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Hue.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        // The labels use the same colour resources as the icons but go through CollageUtils, which
        // resolves each colour from the activity rather than the application context.
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Filter);
        CollageUtils.setTextColor(this.activity, R.color.colorAccent, this.activity.tf_Brightness);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Contrast);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Tint);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Warmth);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Saturation);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Hue);
    }
}
