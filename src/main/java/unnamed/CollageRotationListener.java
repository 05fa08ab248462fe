/*
 * Turns a seek bar's progress into a rotation angle for the photos of whichever collage layout the
 * editing activity is currently showing. The listener keeps a reference to the activity and, on
 * every progress change, reads its layout code to choose exactly one fragment tag. For the early
 * layouts that code is the collageType field; for the later ones it comes from
 * CollageEditingActivity.getSelectedFrameIndex. It then looks that fragment up in the activity's
 * framework FragmentManager and casts it to the matching layout class. Finally it either sets View
 * rotation on the fragment's image views directly or passes the progress to the fragment's own
 * rotation method. Nothing is stored between calls, so each change is worked out again from the
 * activity's current state.
 */
package unnamed;

import android.widget.SeekBar;

import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Fragment.Collage_1_1;
import imaginary.photogridcollage.Fragment.Collage_1_10;
import imaginary.photogridcollage.Fragment.Collage_1_11;
import imaginary.photogridcollage.Fragment.Collage_1_12;
import imaginary.photogridcollage.Fragment.Collage_1_13;
import imaginary.photogridcollage.Fragment.Collage_1_14;
import imaginary.photogridcollage.Fragment.Collage_1_15;
import imaginary.photogridcollage.Fragment.Collage_1_16;
import imaginary.photogridcollage.Fragment.Collage_1_17;
import imaginary.photogridcollage.Fragment.Collage_1_18;
import imaginary.photogridcollage.Fragment.Collage_1_19;
import imaginary.photogridcollage.Fragment.Collage_1_2;
import imaginary.photogridcollage.Fragment.Collage_1_3;
import imaginary.photogridcollage.Fragment.Collage_1_4;
import imaginary.photogridcollage.Fragment.Collage_1_5;
import imaginary.photogridcollage.Fragment.Collage_1_6;
import imaginary.photogridcollage.Fragment.Collage_1_7;
import imaginary.photogridcollage.Fragment.Collage_1_8;
import imaginary.photogridcollage.Fragment.Collage_1_9;
import imaginary.photogridcollage.Fragment.Collage_2_1;
import imaginary.photogridcollage.Fragment.Collage_2_2;
import imaginary.photogridcollage.Fragment.Collage_2_3;
import imaginary.photogridcollage.Fragment.Collage_2_4;
import imaginary.photogridcollage.Fragment.Collage_2_5;
import imaginary.photogridcollage.Fragment.Collage_2_6;
import imaginary.photogridcollage.Fragment.Collage_3_1;
import imaginary.photogridcollage.Fragment.Collage_3_10;
import imaginary.photogridcollage.Fragment.Collage_3_11;
import imaginary.photogridcollage.Fragment.Collage_3_12;
import imaginary.photogridcollage.Fragment.Collage_3_13;
import imaginary.photogridcollage.Fragment.Collage_3_14;
import imaginary.photogridcollage.Fragment.Collage_3_2;
import imaginary.photogridcollage.Fragment.Collage_3_3;
import imaginary.photogridcollage.Fragment.Collage_3_4;
import imaginary.photogridcollage.Fragment.Collage_3_5;
import imaginary.photogridcollage.Fragment.Collage_3_6;
import imaginary.photogridcollage.Fragment.Collage_3_7;
import imaginary.photogridcollage.Fragment.Collage_3_8;
import imaginary.photogridcollage.Fragment.Collage_3_9;
import imaginary.photogridcollage.Fragment.Collage_4_1;
import imaginary.photogridcollage.Fragment.Collage_4_10;
import imaginary.photogridcollage.Fragment.Collage_4_11;
import imaginary.photogridcollage.Fragment.Collage_4_12;
import imaginary.photogridcollage.Fragment.Collage_4_13;
import imaginary.photogridcollage.Fragment.Collage_4_14;
import imaginary.photogridcollage.Fragment.Collage_4_15;
import imaginary.photogridcollage.Fragment.Collage_4_16;
import imaginary.photogridcollage.Fragment.Collage_4_17;
import imaginary.photogridcollage.Fragment.Collage_4_18;
import imaginary.photogridcollage.Fragment.Collage_4_19;
import imaginary.photogridcollage.Fragment.Collage_4_2;
import imaginary.photogridcollage.Fragment.Collage_4_20;
import imaginary.photogridcollage.Fragment.Collage_4_21;
import imaginary.photogridcollage.Fragment.Collage_4_22;
import imaginary.photogridcollage.Fragment.Collage_4_23;
import imaginary.photogridcollage.Fragment.Collage_4_24;
import imaginary.photogridcollage.Fragment.Collage_4_3;
import imaginary.photogridcollage.Fragment.Collage_4_4;
import imaginary.photogridcollage.Fragment.Collage_4_5;
import imaginary.photogridcollage.Fragment.Collage_4_6;
import imaginary.photogridcollage.Fragment.Collage_4_7;
import imaginary.photogridcollage.Fragment.Collage_4_8;
import imaginary.photogridcollage.Fragment.Collage_4_9;
import imaginary.photogridcollage.Fragment.Collage_5_1;
import imaginary.photogridcollage.Fragment.Collage_5_10;
import imaginary.photogridcollage.Fragment.Collage_5_11;
import imaginary.photogridcollage.Fragment.Collage_5_12;
import imaginary.photogridcollage.Fragment.Collage_5_13;
import imaginary.photogridcollage.Fragment.Collage_5_14;
import imaginary.photogridcollage.Fragment.Collage_5_15;
import imaginary.photogridcollage.Fragment.Collage_5_16;
import imaginary.photogridcollage.Fragment.Collage_5_2;
import imaginary.photogridcollage.Fragment.Collage_5_3;
import imaginary.photogridcollage.Fragment.Collage_5_4;
import imaginary.photogridcollage.Fragment.Collage_5_5;
import imaginary.photogridcollage.Fragment.Collage_5_6;
import imaginary.photogridcollage.Fragment.Collage_5_7;
import imaginary.photogridcollage.Fragment.Collage_5_8;
import imaginary.photogridcollage.Fragment.Collage_5_9;
import imaginary.photogridcollage.Fragment.Collage_6_1;
import imaginary.photogridcollage.Fragment.Collage_6_10;
import imaginary.photogridcollage.Fragment.Collage_6_11;
import imaginary.photogridcollage.Fragment.Collage_6_12;
import imaginary.photogridcollage.Fragment.Collage_6_13;
import imaginary.photogridcollage.Fragment.Collage_6_14;
import imaginary.photogridcollage.Fragment.Collage_6_15;
import imaginary.photogridcollage.Fragment.Collage_6_16;
import imaginary.photogridcollage.Fragment.Collage_6_17;
import imaginary.photogridcollage.Fragment.Collage_6_18;
import imaginary.photogridcollage.Fragment.Collage_6_2;
import imaginary.photogridcollage.Fragment.Collage_6_3;
import imaginary.photogridcollage.Fragment.Collage_6_4;
import imaginary.photogridcollage.Fragment.Collage_6_5;
import imaginary.photogridcollage.Fragment.Collage_6_6;
import imaginary.photogridcollage.Fragment.Collage_6_7;
import imaginary.photogridcollage.Fragment.Collage_6_8;
import imaginary.photogridcollage.Fragment.Collage_6_9;
import imaginary.photogridcollage.Fragment.Collage_7_1;
import imaginary.photogridcollage.Fragment.Collage_7_2;
import imaginary.photogridcollage.Fragment.Collage_7_3;
import imaginary.photogridcollage.Fragment.Collage_7_4;
import imaginary.photogridcollage.Fragment.Collage_7_5;
import imaginary.photogridcollage.Fragment.Collage_7_6;
import imaginary.photogridcollage.Fragment.Collage_7_7;
import imaginary.photogridcollage.Fragment.Collage_7_8;
import imaginary.photogridcollage.Fragment.Collage_8_1;
import imaginary.photogridcollage.Fragment.Collage_8_2;
import imaginary.photogridcollage.Fragment.Collage_8_3;
import imaginary.photogridcollage.Fragment.Collage_8_4;
import imaginary.photogridcollage.Fragment.Collage_8_5;
import imaginary.photogridcollage.Fragment.Collage_8_6;
import imaginary.photogridcollage.Fragment.Collage_8_7;
import imaginary.photogridcollage.Fragment.Collage_8_8;
import imaginary.photogridcollage.Fragment.Collage_9_1;
import imaginary.photogridcollage.Fragment.Collage_9_2;
import imaginary.photogridcollage.Fragment.Collage_9_3;
import imaginary.photogridcollage.Fragment.Collage_9_4;
import imaginary.photogridcollage.Fragment.Collage_9_5;
import imaginary.photogridcollage.Fragment.Collage_9_6;
import imaginary.photogridcollage.Fragment.Collage_9_7;
import imaginary.photogridcollage.Fragment.Collage_9_8;

import java.util.Objects;

/**
 * Registered as a SeekBar change listener. It holds no angle of its own and reads the layout code
 * and fragments from the activity on each callback. Because of that, one instance keeps following
 * whatever layout the activity reports, as long as that layout's fragment is attached under the
 * tag this class looks up.
 */
public class CollageRotationListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The activity that owns both the layout code and the fragment manager. It is dereferenced on
     * every progress change, so it must be non-null. Being final, it always refers to the activity
     * given at construction, and the listener keeps that activity reachable for as long as the
     * listener itself is reachable.
     */
    public final CollageEditingActivity activity;

    /**
     * No check is made here, so a null activity is accepted and only fails later, with a
     * NullPointerException on the first onProgressChanged call.
     */
    public CollageRotationListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * SeekBar calls this for drags and also for programmatic setProgress calls. fromUser is not
     * read, so both kinds of change rotate the images. The chain stops at the first code that
     * matches, and a code that matches nothing leaves every view untouched. Collage_1_*,
     * Collage_2_* and Collage_3_1 have their angle written straight onto their image views after
     * Math.abs. Every other layout receives the raw int progress through its own method, whose
     * name varies by layout: rotateImages, applyRotation, setImageRotation, setRotation or
     * updateRotation.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Rotates the images of the fragment that matches the current collage layout.
        CollageEditingActivity collageEditingActivity = this.activity;
        // Each Collage_k_j class is chosen by a code built from k and j. For j=1 the code is k
        // itself, for j=2 to 11 it is k*10 + j − 1, and for j=12 upward it is k*100 + j − 1. For
        // example, Collage_1_11 is 10 + 10 = 20, Collage_1_12 is 100 + 11 = 111, and Collage_4_24
        // is 400 + 23 = 423. The branches through code 34 compare collageType.
        // getSelectedFrameIndex is consulted only after collageType has failed all of those
        // comparisons. The one-image branches each rotate a single field, named collageImageView,
        // imageView, photoView or firstImage depending on the class.
        if (collageEditingActivity.collageType == 1) {
            ((Collage_1_1) collageEditingActivity.getFragmentManager().findFragmentByTag("Collage_1_1")).collageImageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 11) {
            ((Collage_1_2) this.activity.getFragmentManager().findFragmentByTag("Collage_1_2")).imageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 12) {
            ((Collage_1_3) this.activity.getFragmentManager().findFragmentByTag("Collage_1_3")).photoView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 13) {
            ((Collage_1_4) this.activity.getFragmentManager().findFragmentByTag("Collage_1_4")).photoView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 14) {
            ((Collage_1_5) this.activity.getFragmentManager().findFragmentByTag("Collage_1_5")).photoView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 15) {
            ((Collage_1_6) this.activity.getFragmentManager().findFragmentByTag("Collage_1_6")).photoView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 16) {
            ((Collage_1_7) this.activity.getFragmentManager().findFragmentByTag("Collage_1_7")).photoView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 17) {
            ((Collage_1_8) this.activity.getFragmentManager().findFragmentByTag("Collage_1_8")).photoView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 18) {
            ((Collage_1_9) this.activity.getFragmentManager().findFragmentByTag("Collage_1_9")).firstImage.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 19) {
            ((Collage_1_10) this.activity.getFragmentManager().findFragmentByTag("Collage_1_10")).collageImageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 20) {
            ((Collage_1_11) this.activity.getFragmentManager().findFragmentByTag("Collage_1_11")).collageImageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 111) {
            ((Collage_1_12) this.activity.getFragmentManager().findFragmentByTag("Collage_1_12")).collageImageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 112) {
            ((Collage_1_13) this.activity.getFragmentManager().findFragmentByTag("Collage_1_13")).collageImageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 113) {
            ((Collage_1_14) this.activity.getFragmentManager().findFragmentByTag("Collage_1_14")).collageImageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 114) {
            ((Collage_1_15) this.activity.getFragmentManager().findFragmentByTag("Collage_1_15")).imageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 115) {
            ((Collage_1_16) this.activity.getFragmentManager().findFragmentByTag("Collage_1_16")).imageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 116) {
            ((Collage_1_17) this.activity.getFragmentManager().findFragmentByTag("Collage_1_17")).imageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 117) {
            ((Collage_1_18) this.activity.getFragmentManager().findFragmentByTag("Collage_1_18")).imageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 118) {
            ((Collage_1_19) this.activity.getFragmentManager().findFragmentByTag("Collage_1_19")).imageView.setRotation(Math.abs(progress));
        } else if (this.activity.collageType == 2) {
            // Code 2 selects Collage_2_1. findFragmentByTag returns null when nothing is
            // registered under the tag, and the cast lets null through. The fragment must
            // therefore be attached under exactly "Collage_2_1" before the bar moves; otherwise
            // the field access on the next statement throws a NullPointerException.
            Collage_2_1 collage_2_1 = (Collage_2_1) this.activity.getFragmentManager().findFragmentByTag("Collage_2_1");
            // Math.abs gives the magnitude of the int, which is then widened to the float that
            // View.setRotation takes. Progress 90 becomes 90.0f and a negative progress of -30
            // becomes 30.0f. Integer.MIN_VALUE, which has no positive int counterpart, comes back
            // unchanged. Computing the value once here lets both images below receive the
            // identical angle.
            float abs = Math.abs(progress);
            // setRotation is absolute, not cumulative. Moving the bar to 90 and then back to 45
            // leaves the image at 45 degrees, not 135. Positive values turn the view clockwise
            // about its pivot point, which is the view's centre unless the pivot has been set
            // elsewhere.
            collage_2_1.firstImage.setRotation(abs);
            // Objects.requireNonNull hands back the same collage_2_1 reference, so the second
            // image gets the same abs value as the first. The pair always turns together; this bar
            // gives no way to rotate one image of the layout on its own.
            Objects.requireNonNull(collage_2_1).secondImage.setRotation(abs);
        } else if (this.activity.collageType == 21) {
            // Code 21 is 2*10 + (2 − 1), which selects Collage_2_2. The lookup relies on the tag
            // string matching exactly, including case and underscores, or the result is null.
            Collage_2_2 collage_2_2 = (Collage_2_2) this.activity.getFragmentManager().findFragmentByTag("Collage_2_2");
            // As an example, on a bar running from 0 to 360, progress 0 and progress 360 produce
            // the same on-screen orientation, because a full turn brings the image back to where
            // it started.
            float abs2 = Math.abs(progress);
            // Both setRotation calls run in the same callback on the UI thread, before control
            // returns to drawing. So no frame is drawn with only firstImage turned and secondImage
            // still at its old angle.
            collage_2_2.firstImage.setRotation(abs2);
            Objects.requireNonNull(collage_2_2).secondImage.setRotation(abs2);
        } else if (this.activity.collageType == 22) {
            // Code 22 = 2*10 + 2 selects Collage_2_3. Like the branches on either side, it reads
            // firstImage and secondImage as fields of the fragment, so those fields must be
            // reachable from this package and already assigned when the bar moves.
            Collage_2_3 collage_2_3 = (Collage_2_3) this.activity.getFragmentManager().findFragmentByTag("Collage_2_3");
            float abs3 = Math.abs(progress);
            // Progress 45 here gives abs3 = 45.0f, tilting the first image an eighth of a turn
            // clockwise. The next statement gives the second image the same tilt.
            collage_2_3.firstImage.setRotation(abs3);
            Objects.requireNonNull(collage_2_3).secondImage.setRotation(abs3);
        } else if (this.activity.collageType == 23) {
            // Code 23 selects Collage_2_4. This class and Collage_2_5 and Collage_2_6 expose their
            // two views as iv_Image1 and iv_Image2 rather than firstImage and secondImage, so
            // these three branches read those field names instead.
            Collage_2_4 collage_2_4 = (Collage_2_4) this.activity.getFragmentManager().findFragmentByTag("Collage_2_4");
            // For progress 180, abs4 is 180.0f, which turns both images upside down about their
            // pivots. Because the value is absolute, moving back to 0 restores them exactly.
            float abs4 = Math.abs(progress);
            collage_2_4.iv_Image1.setRotation(abs4);
            // Rotating the views this way changes only how they are drawn. Their layout bounds
            // inside the collage stay the same, so a turned image can show past or short of its
            // frame edges.
            Objects.requireNonNull(collage_2_4).iv_Image2.setRotation(abs4);
        } else if (this.activity.collageType == 24) {
            // Code 24 = 2*10 + 4 selects Collage_2_5, read through the same iv_Image1 and
            // iv_Image2 fields as the previous branch.
            Collage_2_5 collage_2_5 = (Collage_2_5) this.activity.getFragmentManager().findFragmentByTag("Collage_2_5");
            float abs5 = Math.abs(progress);
            collage_2_5.iv_Image1.setRotation(abs5);
            // Both images end at abs5 degrees. A later callback overwrites that value rather than
            // adding to it.
            Objects.requireNonNull(collage_2_5).iv_Image2.setRotation(abs5);
        } else if (this.activity.collageType == 25) {
            // Code 25 = 2*10 + 5 selects Collage_2_6, the last two-image layout in the chain.
            // After this branch the codes move on to the three-image layouts, starting at 3.
            Collage_2_6 collage_2_6 = (Collage_2_6) this.activity.getFragmentManager().findFragmentByTag("Collage_2_6");
            float abs6 = Math.abs(progress);
            collage_2_6.iv_Image1.setRotation(abs6);
            // As in every two-image branch, the second image is set through the reference returned
            // by requireNonNull, and it ends with the same angle as the first.
            Objects.requireNonNull(collage_2_6).iv_Image2.setRotation(abs6);
        } else if (this.activity.collageType == 3) {
            // Code 3 selects Collage_3_1, the only three-image layout whose views are turned
            // directly here. Codes 31 to 40 and 311 to 313 reach Collage_3_2 through Collage_3_14,
            // which handle the rotation inside their own methods instead.
            Collage_3_1 collage_3_1 = (Collage_3_1) this.activity.getFragmentManager().findFragmentByTag("Collage_3_1");
            // A single abs7 value is shared by all three images. Progress 30, for example, sets
            // each of them to 30.0f.
            float abs7 = Math.abs(progress);
            collage_3_1.image1.setRotation(abs7);
            // image1, image2 and image3 are all fields read straight from the fragment. Each must
            // already refer to a view, because a null field would throw before the remaining
            // images are set.
            collage_3_1.image2.setRotation(abs7);
            // This is the last image written directly by this method. From the next branch on, the
            // fragment receives the raw progress and decides for itself which views to turn and
            // how.
            Objects.requireNonNull(collage_3_1).image3.setRotation(abs7);
        } else if (this.activity.collageType == 31) {
            ((Collage_3_2) this.activity.getFragmentManager().findFragmentByTag("Collage_3_2")).rotateImages(progress);
        } else if (this.activity.collageType == 32) {
            ((Collage_3_3) this.activity.getFragmentManager().findFragmentByTag("Collage_3_3")).rotateImages(progress);
        } else if (this.activity.collageType == 33) {
            ((Collage_3_4) this.activity.getFragmentManager().findFragmentByTag("Collage_3_4")).rotateImages(progress);
        } else if (this.activity.collageType == 34) {
            ((Collage_3_5) this.activity.getFragmentManager().findFragmentByTag("Collage_3_5")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 35) {
            ((Collage_3_6) this.activity.getFragmentManager().findFragmentByTag("Collage_3_6")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 36) {
            ((Collage_3_7) this.activity.getFragmentManager().findFragmentByTag("Collage_3_7")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 37) {
            ((Collage_3_8) this.activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 38) {
            ((Collage_3_9) this.activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 39) {
            ((Collage_3_10) this.activity.getFragmentManager().findFragmentByTag("Collage_3_10")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 40) {
            ((Collage_3_11) this.activity.getFragmentManager().findFragmentByTag("Collage_3_11")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 311) {
            ((Collage_3_12) this.activity.getFragmentManager().findFragmentByTag("Collage_3_12")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 312) {
            ((Collage_3_13) this.activity.getFragmentManager().findFragmentByTag("Collage_3_13")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 313) {
            ((Collage_3_14) this.activity.getFragmentManager().findFragmentByTag("Collage_3_14")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 4) {
            ((Collage_4_1) this.activity.getFragmentManager().findFragmentByTag("Collage_4_1")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 41) {
            ((Collage_4_2) this.activity.getFragmentManager().findFragmentByTag("Collage_4_2")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 42) {
            ((Collage_4_3) this.activity.getFragmentManager().findFragmentByTag("Collage_4_3")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 43) {
            ((Collage_4_4) this.activity.getFragmentManager().findFragmentByTag("Collage_4_4")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 44) {
            ((Collage_4_5) this.activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 45) {
            ((Collage_4_6) this.activity.getFragmentManager().findFragmentByTag("Collage_4_6")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 46) {
            ((Collage_4_7) this.activity.getFragmentManager().findFragmentByTag("Collage_4_7")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 47) {
            ((Collage_4_8) this.activity.getFragmentManager().findFragmentByTag("Collage_4_8")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 48) {
            ((Collage_4_9) this.activity.getFragmentManager().findFragmentByTag("Collage_4_9")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 49) {
            ((Collage_4_10) this.activity.getFragmentManager().findFragmentByTag("Collage_4_10")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 50) {
            ((Collage_4_11) this.activity.getFragmentManager().findFragmentByTag("Collage_4_11")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 411) {
            ((Collage_4_12) this.activity.getFragmentManager().findFragmentByTag("Collage_4_12")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 412) {
            ((Collage_4_13) this.activity.getFragmentManager().findFragmentByTag("Collage_4_13")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 413) {
            ((Collage_4_14) this.activity.getFragmentManager().findFragmentByTag("Collage_4_14")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 414) {
            ((Collage_4_15) this.activity.getFragmentManager().findFragmentByTag("Collage_4_15")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 415) {
            ((Collage_4_16) this.activity.getFragmentManager().findFragmentByTag("Collage_4_16")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 416) {
            ((Collage_4_17) this.activity.getFragmentManager().findFragmentByTag("Collage_4_17")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 417) {
            ((Collage_4_18) this.activity.getFragmentManager().findFragmentByTag("Collage_4_18")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 418) {
            ((Collage_4_19) this.activity.getFragmentManager().findFragmentByTag("Collage_4_19")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 419) {
            ((Collage_4_20) this.activity.getFragmentManager().findFragmentByTag("Collage_4_20")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 420) {
            ((Collage_4_21) this.activity.getFragmentManager().findFragmentByTag("Collage_4_21")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 421) {
            ((Collage_4_22) this.activity.getFragmentManager().findFragmentByTag("Collage_4_22")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 422) {
            ((Collage_4_23) this.activity.getFragmentManager().findFragmentByTag("Collage_4_23")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 423 || CollageEditingActivity.getSelectedFrameIndex(this.activity) == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 5) {
            ((Collage_5_1) this.activity.getFragmentManager().findFragmentByTag("Collage_5_1")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 51) {
            ((Collage_5_2) this.activity.getFragmentManager().findFragmentByTag("Collage_5_2")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 52) {
            ((Collage_5_3) this.activity.getFragmentManager().findFragmentByTag("Collage_5_3")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 53) {
            ((Collage_5_4) this.activity.getFragmentManager().findFragmentByTag("Collage_5_4")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 54) {
            ((Collage_5_5) this.activity.getFragmentManager().findFragmentByTag("Collage_5_5")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 55) {
            ((Collage_5_6) this.activity.getFragmentManager().findFragmentByTag("Collage_5_6")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 56) {
            ((Collage_5_7) this.activity.getFragmentManager().findFragmentByTag("Collage_5_7")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 57) {
            ((Collage_5_8) this.activity.getFragmentManager().findFragmentByTag("Collage_5_8")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 58) {
            ((Collage_5_9) this.activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 59) {
            ((Collage_5_10) this.activity.getFragmentManager().findFragmentByTag("Collage_5_10")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 60) {
            ((Collage_5_11) this.activity.getFragmentManager().findFragmentByTag("Collage_5_11")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 511) {
            ((Collage_5_12) this.activity.getFragmentManager().findFragmentByTag("Collage_5_12")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 512) {
            ((Collage_5_13) this.activity.getFragmentManager().findFragmentByTag("Collage_5_13")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 513) {
            ((Collage_5_14) this.activity.getFragmentManager().findFragmentByTag("Collage_5_14")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 514) {
            ((Collage_5_15) this.activity.getFragmentManager().findFragmentByTag("Collage_5_15")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 515) {
            ((Collage_5_16) this.activity.getFragmentManager().findFragmentByTag("Collage_5_16")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 6) {
            ((Collage_6_1) this.activity.getFragmentManager().findFragmentByTag("Collage_6_1")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 61) {
            ((Collage_6_2) this.activity.getFragmentManager().findFragmentByTag("Collage_6_2")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 62) {
            ((Collage_6_3) this.activity.getFragmentManager().findFragmentByTag("Collage_6_3")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 63) {
            ((Collage_6_4) this.activity.getFragmentManager().findFragmentByTag("Collage_6_4")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 64) {
            ((Collage_6_5) this.activity.getFragmentManager().findFragmentByTag("Collage_6_5")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 65) {
            ((Collage_6_6) this.activity.getFragmentManager().findFragmentByTag("Collage_6_6")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 66) {
            ((Collage_6_7) this.activity.getFragmentManager().findFragmentByTag("Collage_6_7")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 67) {
            ((Collage_6_8) this.activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 68) {
            ((Collage_6_9) this.activity.getFragmentManager().findFragmentByTag("Collage_6_9")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 69) {
            ((Collage_6_10) this.activity.getFragmentManager().findFragmentByTag("Collage_6_10")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 70) {
            ((Collage_6_11) this.activity.getFragmentManager().findFragmentByTag("Collage_6_11")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 611) {
            ((Collage_6_12) this.activity.getFragmentManager().findFragmentByTag("Collage_6_12")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 612) {
            ((Collage_6_13) this.activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 613) {
            ((Collage_6_14) this.activity.getFragmentManager().findFragmentByTag("Collage_6_14")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 614) {
            ((Collage_6_15) this.activity.getFragmentManager().findFragmentByTag("Collage_6_15")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 615) {
            ((Collage_6_16) this.activity.getFragmentManager().findFragmentByTag("Collage_6_16")).updateRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 616) {
            ((Collage_6_17) this.activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 617) {
            ((Collage_6_18) this.activity.getFragmentManager().findFragmentByTag("Collage_6_18")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 7) {
            ((Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 71) {
            ((Collage_7_2) this.activity.getFragmentManager().findFragmentByTag("Collage_7_2")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 72) {
            ((Collage_7_3) this.activity.getFragmentManager().findFragmentByTag("Collage_7_3")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 73) {
            ((Collage_7_4) this.activity.getFragmentManager().findFragmentByTag("Collage_7_4")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 74) {
            ((Collage_7_5) this.activity.getFragmentManager().findFragmentByTag("Collage_7_5")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 75) {
            ((Collage_7_6) this.activity.getFragmentManager().findFragmentByTag("Collage_7_6")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 76) {
            ((Collage_7_7) this.activity.getFragmentManager().findFragmentByTag("Collage_7_7")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 77) {
            ((Collage_7_8) this.activity.getFragmentManager().findFragmentByTag("Collage_7_8")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 8) {
            ((Collage_8_1) this.activity.getFragmentManager().findFragmentByTag("Collage_8_1")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 81) {
            ((Collage_8_2) this.activity.getFragmentManager().findFragmentByTag("Collage_8_2")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 82) {
            ((Collage_8_3) this.activity.getFragmentManager().findFragmentByTag("Collage_8_3")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 83) {
            ((Collage_8_4) this.activity.getFragmentManager().findFragmentByTag("Collage_8_4")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 84) {
            ((Collage_8_5) this.activity.getFragmentManager().findFragmentByTag("Collage_8_5")).rotateImages(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 85) {
            ((Collage_8_6) this.activity.getFragmentManager().findFragmentByTag("Collage_8_6")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 86) {
            ((Collage_8_7) this.activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setImageRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 87) {
            ((Collage_8_8) this.activity.getFragmentManager().findFragmentByTag("Collage_8_8")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 9) {
            ((Collage_9_1) this.activity.getFragmentManager().findFragmentByTag("Collage_9_1")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 91) {
            ((Collage_9_2) this.activity.getFragmentManager().findFragmentByTag("Collage_9_2")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 92) {
            ((Collage_9_3) this.activity.getFragmentManager().findFragmentByTag("Collage_9_3")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 93) {
            ((Collage_9_4) this.activity.getFragmentManager().findFragmentByTag("Collage_9_4")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 94) {
            ((Collage_9_5) this.activity.getFragmentManager().findFragmentByTag("Collage_9_5")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 95) {
            ((Collage_9_6) this.activity.getFragmentManager().findFragmentByTag("Collage_9_6")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 96) {
            ((Collage_9_7) this.activity.getFragmentManager().findFragmentByTag("Collage_9_7")).applyRotation(progress);
        } else if (CollageEditingActivity.getSelectedFrameIndex(this.activity) == 97) {
            ((Collage_9_8) this.activity.getFragmentManager().findFragmentByTag("Collage_9_8")).applyRotation(progress);
        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener. Nothing needs to happen when a drag begins,
     * because the angle is applied on every progress change rather than measured from where the
     * gesture started.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also left empty, because the last onProgressChanged call of a drag has already set the final
     * angle. There is nothing left to apply when the finger lifts.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
