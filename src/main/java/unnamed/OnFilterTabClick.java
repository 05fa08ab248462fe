/*
 * Switches the filter screen to its Filter tab. Only ll_Filter_Image stays visible, while the
 * brightness, contrast, saturation, hue and ratio panels are set to GONE. The seven tab icons and
 * their seven labels are then recolored: Filter gets colorAccent and the other six get whitee,
 * which marks Filter as the active tab.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.Activity.FilterImageActivity;

public class OnFilterTabClick implements View.OnClickListener{
    public final FilterImageActivity activity;
    public void onClick(View v) {
        // GONE also removes the hidden panels from layout, so the visible panel takes their space.
        this.activity.ll_Filter_Image.setVisibility(View.VISIBLE);
        this.activity.ll_Brightness.setVisibility(View.GONE);
        this.activity.ll_Contrast.setVisibility(View.GONE);
        this.activity.ll_Saturation.setVisibility(View.GONE);
        this.activity.ll_Hue.setVisibility(View.GONE);
        this.activity.ll_Ratio.setVisibility(View.GONE);

        // MULTIPLY mode multiplies each icon pixel by the color, which tints the icon while
        // keeping its alpha. Only the Filter icon gets the accent color.
        this.activity.if_Filter.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Brightness.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Contrast.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Tint.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Warmth.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Saturation.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.if_Hue.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);

        // The labels follow the same pattern as the icons, with the color resource passed to
        // CollageUtils.setTextColor along with the activity.
        CollageUtils.setTextColor(this.activity, R.color.colorAccent, this.activity.tf_Filter);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Brightness);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Contrast);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Tint);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Warmth);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Saturation);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tf_Hue);

    }

    public OnFilterTabClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

}
