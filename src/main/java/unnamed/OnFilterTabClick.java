package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Switches the editor to the filter tab, both in which panel shows and in how the tabs are
 * highlighted.
 */
public class OnFilterTabClick implements View.OnClickListener{
    public final FilterImageActivity activity;
    public void onClick(View v) {
        // Only the filter panel stays visible. The brightness, contrast, saturation, hue and ratio
        // panels are hidden.
        this.activity.filterLayout.setVisibility(View.VISIBLE);
        this.activity.brightnessLayout.setVisibility(View.GONE);
        this.activity.contrastLayout.setVisibility(View.GONE);
        this.activity.saturationLayout.setVisibility(View.GONE);
        this.activity.hueLayout.setVisibility(View.GONE);
        this.activity.ratioLayout.setVisibility(View.GONE);

        // The active tab is tinted with colorAccent and the other six with whitee. MULTIPLY scales
        // the icon's own colours by the tint rather than replacing them.
        this.activity.filterTab.setColorFilter(PermissionChecker.getColor(this.activity.getApplicationContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        this.activity.brightnessTab.setColorFilter(PermissionChecker.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.contrastTab.setColorFilter(PermissionChecker.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.tintTab.setColorFilter(PermissionChecker.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.warmthTab.setColorFilter(PermissionChecker.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.saturationTab.setColorFilter(PermissionChecker.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);
        this.activity.hueTab.setColorFilter(PermissionChecker.getColor(this.activity.getApplicationContext(), R.color.whitee), PorterDuff.Mode.MULTIPLY);

        // Labels follow the same rule as the tabs: accent for the active one, whitee for the rest.
        // A new tab needs both its icon and its label set here.
        CollageUtils.setTextColor(this.activity, R.color.colorAccent, this.activity.filterLabel);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.brightnessLabel);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.contrastLabel);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.tintLabel);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.warmthLabel);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.saturationLabel);
        CollageUtils.setTextColor(this.activity, R.color.whitee, this.activity.hueLabel);

    }

    public OnFilterTabClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

}
