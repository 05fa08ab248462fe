/*
 * Forwards a seek bar's progress as an inner-margin value to whichever collage layout fragment the
 * editing activity is showing, and then resets the activity's corner bar to zero. On each progress
 * event the listener reads the activity's collageType and picks a case. Each case finds a fragment
 * in the activity's fragment manager by a tag string and casts it to that layout's class. It then
 * either sets the margin on the fragment's image views directly or calls a margin method on the
 * fragment itself. Codes the outer switch does not list go to a second switch keyed on
 * CollageEditingActivity.getSelectedFrameIndex(activity). The touch start and stop callbacks do
 * nothing.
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

/**
 * The only state the listener holds is the activity. Each event therefore reads the layout code
 * again and looks up the fragment again instead of keeping a reference. If a different layout
 * fragment is swapped in between two progress events, the next event reaches the new fragment,
 * provided the activity's codes and tags were updated to match.
 */
public class InnerMarginSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The editing activity this listener serves. The callback reads four things from it:
     * collageType, its fragment manager, the selected frame index through a static accessor, and
     * cornerSeekBar. The reference is final, so it stays bound to one activity for the listener's
     * whole life.
     */
    public final CollageEditingActivity activity;

    /**
     * Only stores the activity and reads nothing from it. The listener can be built before
     * collageType or cornerSeekBar are set, as long as both are in place before the bar reports
     * its first progress change.
     */
    public InnerMarginSeekListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Called for every progress change. Because fromUser is never checked, this includes calls to
     * setProgress made from code as well as user drags. The seekBar argument is also unused. The
     * raw progress integer goes unscaled to at most one layout, chosen by the codes below, and
     * then the corner bar is set to zero.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Read fresh on each event, so a change to collageType takes effect at the next progress
        // change without rebuilding the listener. Values not listed in this switch fall into the
        // default branch, where the activity's selected frame index decides instead.
        int collageType = activity.collageType;
        // Codes in this switch come in groups by leading digit. The first layout of a group uses
        // the bare digit and the following ones append a second digit. For group 1 this gives 1
        // for Collage_1_1, 11 for Collage_1_2, up to 19 for Collage_1_10, and 20 for Collage_1_11.
        // From Collage_1_12 on, the codes are three digits: 111 for Collage_1_12, up to 118 for
        // Collage_1_19. Group 3 follows the same pattern: 3, then 31 to 40, then 311 to 313.
        switch (collageType) {

            // Single-image layout Collage_1_1. Its collageImageView field receives the progress
            // value as the margin.
            case 1:
                // Precondition for this and every case: a fragment must be attached under exactly
                // this tag. Otherwise findFragmentByTag returns null and the next line throws
                // NullPointerException. If the tag belongs to a fragment of another class, the
                // cast throws ClassCastException instead. Tags repeat the class name, so renaming
                // a layout class means updating the tag used where the fragment is added as well.
                Collage_1_1 collage1_1 = (Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1");
                // The margin value is the seek bar progress unchanged. Any unit conversion or
                // clamping has to happen inside setInnerMargin.
                collage1_1.collageImageView.setInnerMargin(progress);
                break;
            // Code 11 selects Collage_1_2. Its view is held in a field named imageView, not
            // collageImageView.
            case 11:
                Collage_1_2 collage_frames_11 = (Collage_1_2) activity.getFragmentManager().findFragmentByTag("Collage_1_2");
                collage_frames_11.imageView.setInnerMargin(progress);
                break;
            // Codes 12 through 17 select Collage_1_3 through Collage_1_8. Each of these layouts
            // exposes its view as photoView.
            case 12:
                Collage_1_3 col12 = (Collage_1_3) activity.getFragmentManager().findFragmentByTag("Collage_1_3");
                col12.photoView.setInnerMargin(progress);
                break;
            case 13:
                Collage_1_4 col13 = (Collage_1_4) activity.getFragmentManager().findFragmentByTag("Collage_1_4");
                col13.photoView.setInnerMargin(progress);
                break;
            case 14:
                Collage_1_5 col14 = (Collage_1_5) activity.getFragmentManager().findFragmentByTag("Collage_1_5");
                col14.photoView.setInnerMargin(progress);
                break;
            case 15:
                Collage_1_6 col15 = (Collage_1_6) activity.getFragmentManager().findFragmentByTag("Collage_1_6");
                col15.photoView.setInnerMargin(progress);
                break;
            case 16:
                Collage_1_7 col16 = (Collage_1_7) activity.getFragmentManager().findFragmentByTag("Collage_1_7");
                col16.photoView.setInnerMargin(progress);
                break;
            case 17:
                Collage_1_8 col17 = (Collage_1_8) activity.getFragmentManager().findFragmentByTag("Collage_1_8");
                col17.photoView.setInnerMargin(progress);
                break;
            // Code 18 selects Collage_1_9. Only its firstImage field receives the margin.
            case 18:
                Collage_1_9 col18 = (Collage_1_9) activity.getFragmentManager().findFragmentByTag("Collage_1_9");
                col18.firstImage.setInnerMargin(progress);
                break;
            // Code 19 maps to Collage_1_10. Two-digit codes in this group run out at 20, and the
            // next layout moves to 111.
            case 19:
                Collage_1_10 col19 = (Collage_1_10) activity.getFragmentManager().findFragmentByTag("Collage_1_10");
                col19.collageImageView.setInnerMargin(progress);
                break;
            // Code 20 selects Collage_1_11, the last two-digit code in group 1. The next case
            // jumps to 111 for Collage_1_12, so a new layout after Collage_1_19 would take 119,
            // not 21, which already sits in group 2.
            case 20:
                Collage_1_11 col110 = (Collage_1_11) activity.getFragmentManager().findFragmentByTag("Collage_1_11");
                col110.collageImageView.setInnerMargin(progress);
                break;
            // Codes 111 through 113 select Collage_1_12 through Collage_1_14, each through its
            // collageImageView field.
            case 111:
                Collage_1_12 col111 = (Collage_1_12) activity.getFragmentManager().findFragmentByTag("Collage_1_12");
                col111.collageImageView.setInnerMargin(progress);
                break;
            case 112:
                Collage_1_13 col112 = (Collage_1_13) activity.getFragmentManager().findFragmentByTag("Collage_1_13");
                col112.collageImageView.setInnerMargin(progress);
                break;
            case 113:
                Collage_1_14 col113 = (Collage_1_14) activity.getFragmentManager().findFragmentByTag("Collage_1_14");
                col113.collageImageView.setInnerMargin(progress);
                break;
            // Codes 114 through 118 select Collage_1_15 through Collage_1_19, each through a field
            // named imageView.
            case 114:
                Collage_1_15 col114 = (Collage_1_15) activity.getFragmentManager().findFragmentByTag("Collage_1_15");
                col114.imageView.setInnerMargin(progress);
                break;
            case 115:
                Collage_1_16 col115 = (Collage_1_16) activity.getFragmentManager().findFragmentByTag("Collage_1_16");
                col115.imageView.setInnerMargin(progress);
                break;
            case 116:
                Collage_1_17 col116 = (Collage_1_17) activity.getFragmentManager().findFragmentByTag("Collage_1_17");
                col116.imageView.setInnerMargin(progress);
                break;
            case 117:
                Collage_1_18 col117 = (Collage_1_18) activity.getFragmentManager().findFragmentByTag("Collage_1_18");
                col117.imageView.setInnerMargin(progress);
                break;
            case 118:
                Collage_1_19 col118 = (Collage_1_19) activity.getFragmentManager().findFragmentByTag("Collage_1_19");
                col118.imageView.setInnerMargin(progress);
                break;

            // Two-image layouts start here. Every case in this group sets the same progress value
            // on both views, first then second, so the two images stay at an equal margin.
            case 2:
                // Code 2 selects Collage_2_1. The local variable's name does not follow the
                // pattern of the other cases, but the tag and cast still name Collage_2_1.
                Collage_2_1 collage_frames_2 = (Collage_2_1) activity.getFragmentManager().findFragmentByTag("Collage_2_1");
                collage_frames_2.firstImage.setInnerMargin(progress);
                collage_frames_2.secondImage.setInnerMargin(progress);
                break;
            // Codes 21 and 22 select Collage_2_2 and Collage_2_3. Their views are the fields
            // firstImage and secondImage.
            case 21:
                Collage_2_2 col21 = (Collage_2_2) activity.getFragmentManager().findFragmentByTag("Collage_2_2");
                col21.firstImage.setInnerMargin(progress);
                col21.secondImage.setInnerMargin(progress);
                break;
            case 22:
                Collage_2_3 col22 = (Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3");
                col22.firstImage.setInnerMargin(progress);
                col22.secondImage.setInnerMargin(progress);
                break;
            // Codes 23 through 25 select Collage_2_4 through Collage_2_6. Their views are held in
            // fields named iv_Image1 and iv_Image2.
            case 23:
                Collage_2_4 col23 = (Collage_2_4) activity.getFragmentManager().findFragmentByTag("Collage_2_4");
                col23.iv_Image1.setInnerMargin(progress);
                col23.iv_Image2.setInnerMargin(progress);
                break;
            case 24:
                Collage_2_5 col24 = (Collage_2_5) activity.getFragmentManager().findFragmentByTag("Collage_2_5");
                col24.iv_Image1.setInnerMargin(progress);
                col24.iv_Image2.setInnerMargin(progress);
                break;
            case 25:
                Collage_2_6 col25 = (Collage_2_6) activity.getFragmentManager().findFragmentByTag("Collage_2_6");
                col25.iv_Image1.setInnerMargin(progress);
                col25.iv_Image2.setInnerMargin(progress);
                break;

            // Three-image layouts start here. For codes 3 and 31 through 39, this listener sets
            // the margin on all three views itself, one after another, with the same value.
            case 3:
                Collage_3_1 col1 = (Collage_3_1) activity.getFragmentManager().findFragmentByTag("Collage_3_1");
                col1.image1.setInnerMargin(progress);
                col1.image2.setInnerMargin(progress);
                col1.image3.setInnerMargin(progress);
                break;
            case 31:
                Collage_3_2 col31 = (Collage_3_2) activity.getFragmentManager().findFragmentByTag("Collage_3_2");
                col31.image1.setInnerMargin(progress);
                col31.image2.setInnerMargin(progress);
                col31.image3.setInnerMargin(progress);
                break;
            case 32:
                Collage_3_3 col32 = (Collage_3_3) activity.getFragmentManager().findFragmentByTag("Collage_3_3");
                col32.image1.setInnerMargin(progress);
                col32.image2.setInnerMargin(progress);
                col32.image3.setInnerMargin(progress);
                break;
            // Codes 33 and 34, like 37 and 38 below, use fields named firstImage, secondImage and
            // thirdImage. The other three-view cases use image1 to image3.
            case 33:
                Collage_3_4 col33 = (Collage_3_4) activity.getFragmentManager().findFragmentByTag("Collage_3_4");
                col33.firstImage.setInnerMargin(progress);
                col33.secondImage.setInnerMargin(progress);
                col33.thirdImage.setInnerMargin(progress);
                break;
            case 34:
                Collage_3_5 col34 = (Collage_3_5) activity.getFragmentManager().findFragmentByTag("Collage_3_5");
                col34.firstImage.setInnerMargin(progress);
                col34.secondImage.setInnerMargin(progress);
                col34.thirdImage.setInnerMargin(progress);
                break;
            case 35:
                Collage_3_6 col35 = (Collage_3_6) activity.getFragmentManager().findFragmentByTag("Collage_3_6");
                col35.image1.setInnerMargin(progress);
                col35.image2.setInnerMargin(progress);
                col35.image3.setInnerMargin(progress);
                break;
            case 36:
                Collage_3_7 col36 = (Collage_3_7) activity.getFragmentManager().findFragmentByTag("Collage_3_7");
                col36.image1.setInnerMargin(progress);
                col36.image2.setInnerMargin(progress);
                col36.image3.setInnerMargin(progress);
                break;
            case 37:
                Collage_3_8 col37 = (Collage_3_8) activity.getFragmentManager().findFragmentByTag("Collage_3_8");
                col37.firstImage.setInnerMargin(progress);
                col37.secondImage.setInnerMargin(progress);
                col37.thirdImage.setInnerMargin(progress);
                break;
            case 38:
                Collage_3_9 col38 = (Collage_3_9) activity.getFragmentManager().findFragmentByTag("Collage_3_9");
                col38.firstImage.setInnerMargin(progress);
                col38.secondImage.setInnerMargin(progress);
                col38.thirdImage.setInnerMargin(progress);
                break;
            case 39:
                Collage_3_10 col39 = (Collage_3_10) activity.getFragmentManager().findFragmentByTag("Collage_3_10");
                col39.image1.setInnerMargin(progress);
                col39.image2.setInnerMargin(progress);
                col39.image3.setInnerMargin(progress);
                break;
            // From code 40 (Collage_3_11) on, the listener hands the value to the fragment's
            // applyInnerMargin and touches no views itself. Which views change, and how, is
            // decided inside each fragment.
            case 40:
                Collage_3_11 col310 = (Collage_3_11) activity.getFragmentManager().findFragmentByTag("Collage_3_11");
                col310.applyInnerMargin(progress);
                break;
            // Codes 311 through 313 select Collage_3_12 through Collage_3_14, all through
            // applyInnerMargin.
            case 311:
                Collage_3_12 col311 = (Collage_3_12) activity.getFragmentManager().findFragmentByTag("Collage_3_12");
                col311.applyInnerMargin(progress);
                break;
            case 312:
                Collage_3_13 col312 = (Collage_3_13) activity.getFragmentManager().findFragmentByTag("Collage_3_13");
                col312.applyInnerMargin(progress);
                break;
            case 313:
                Collage_3_14 col313 = (Collage_3_14) activity.getFragmentManager().findFragmentByTag("Collage_3_14");
                col313.applyInnerMargin(progress);
                break;

            // Code 4 selects Collage_4_1, and code 41 below selects Collage_4_2. These are the
            // only four-image codes in the outer switch. The remaining four-image layouts are
            // reached through the selected frame index in the default branch.
            case 4:
                Collage_4_1 collage_4_1 = (Collage_4_1) activity.getFragmentManager().findFragmentByTag("Collage_4_1");
                collage_4_1.applyInnerMargin(progress);

                break;

            // Code 41 selects Collage_4_2 through applyInnerMargin, the same as Collage_4_1.
            case 41:
                Collage_4_2 collage_4_2 = (Collage_4_2) activity.getFragmentManager().findFragmentByTag("Collage_4_2");
                collage_4_2.applyInnerMargin(progress);
                break;

            // Reached for any collageType not listed above. Here the collageType value no longer
            // matters and the inner switch uses the frame index alone. For example, a collageType
            // of 0 with frame index 42 updates Collage_4_3, and a collageType of 42 with frame
            // index 5 updates Collage_5_1. A listed collageType such as 3 never reaches this
            // branch, whatever the frame index is.
            default:
                // The remaining layouts are matched against the activity's selected frame index
                switch (CollageEditingActivity.getSelectedFrameIndex(activity)) {
                    // Frame index 42 selects Collage_4_3. Indexes 43 through 50 continue to
                    // Collage_4_11, and then the numbering jumps to 411.
                    case 42:
                        Collage_4_3 collage_4_3 = (Collage_4_3) activity.getFragmentManager().findFragmentByTag("Collage_4_3");
                        collage_4_3.applyInnerMargin(progress);
                        break;
                    // Indexes 43 and 44 select Collage_4_4 and Collage_4_5. Unlike their
                    // neighbours, they call a fragment method named setInnerMargin rather than
                    // applyInnerMargin.
                    case 43:
                        Collage_4_4 collage_4_4 = (Collage_4_4) activity.getFragmentManager().findFragmentByTag("Collage_4_4");
                        collage_4_4.setInnerMargin(progress);
                        break;
                    case 44:
                        Collage_4_5 collage_4_5 = (Collage_4_5) activity.getFragmentManager().findFragmentByTag("Collage_4_5");
                        collage_4_5.setInnerMargin(progress);
                        break;
                    case 45:
                        Collage_4_6 col45 = (Collage_4_6) activity.getFragmentManager().findFragmentByTag("Collage_4_6");
                        col45.applyInnerMargin(progress);
                        break;

                    case 46:
                        Collage_4_7 col46 = (Collage_4_7) activity.getFragmentManager().findFragmentByTag("Collage_4_7");
                        col46.applyInnerMargin(progress);
                        break;
                    case 47:
                        Collage_4_8 col47 = (Collage_4_8) activity.getFragmentManager().findFragmentByTag("Collage_4_8");
                        col47.applyInnerMargin(progress);
                        break;
                    case 48:
                        Collage_4_9 col48 = (Collage_4_9) activity.getFragmentManager().findFragmentByTag("Collage_4_9");
                        col48.applyInnerMargin(progress);
                        break;
                    // Index 49 selects Collage_4_10 and index 50 selects Collage_4_11. Indexes 411
                    // through 423 then map to Collage_4_12 through Collage_4_24: for example, 411
                    // gives Collage_4_12 and 423 gives Collage_4_24.
                    case 49:
                        Collage_4_10 col49 = (Collage_4_10) activity.getFragmentManager().findFragmentByTag("Collage_4_10");
                        col49.applyInnerMargin(progress);
                        break;
                    case 50:
                        Collage_4_11 col410 = (Collage_4_11) activity.getFragmentManager().findFragmentByTag("Collage_4_11");
                        col410.applyInnerMargin(progress);
                        break;
                    case 411:
                        Collage_4_12 col411 = (Collage_4_12) activity.getFragmentManager().findFragmentByTag("Collage_4_12");
                        col411.applyInnerMargin(progress);
                        break;
                    case 412:
                        Collage_4_13 col412 = (Collage_4_13) activity.getFragmentManager().findFragmentByTag("Collage_4_13");
                        col412.applyInnerMargin(progress);
                        break;
                    case 413:
                        Collage_4_14 col413 = (Collage_4_14) activity.getFragmentManager().findFragmentByTag("Collage_4_14");
                        col413.applyInnerMargin(progress);
                        break;
                    case 414:
                        Collage_4_15 col414 = (Collage_4_15) activity.getFragmentManager().findFragmentByTag("Collage_4_15");
                        col414.applyInnerMargin(progress);
                        break;
                    case 415:
                        Collage_4_16 col415 = (Collage_4_16) activity.getFragmentManager().findFragmentByTag("Collage_4_16");
                        col415.applyInnerMargin(progress);
                        break;
                    case 416:
                        Collage_4_17 col416 = (Collage_4_17) activity.getFragmentManager().findFragmentByTag("Collage_4_17");
                        col416.applyInnerMargin(progress);
                        break;
                    case 417:
                        Collage_4_18 col417 = (Collage_4_18) activity.getFragmentManager().findFragmentByTag("Collage_4_18");
                        col417.applyInnerMargin(progress);
                        break;
                    case 418:
                        Collage_4_19 col418 = (Collage_4_19) activity.getFragmentManager().findFragmentByTag("Collage_4_19");
                        col418.applyInnerMargin(progress);
                        break;
                    case 419:
                        Collage_4_20 col419 = (Collage_4_20) activity.getFragmentManager().findFragmentByTag("Collage_4_20");
                        col419.applyInnerMargin(progress);
                        break;
                    case 420:
                        Collage_4_21 col420 = (Collage_4_21) activity.getFragmentManager().findFragmentByTag("Collage_4_21");
                        col420.applyInnerMargin(progress);
                        break;
                    case 421:
                        Collage_4_22 col421 = (Collage_4_22) activity.getFragmentManager().findFragmentByTag("Collage_4_22");
                        col421.applyInnerMargin(progress);
                        break;
                    case 422:
                        Collage_4_23 col422 = (Collage_4_23) activity.getFragmentManager().findFragmentByTag("Collage_4_23");
                        col422.applyInnerMargin(progress);
                        break;
                    case 423:
                        Collage_4_24 col424 = (Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24");
                        col424.applyInnerMargin(progress);
                        break;

                    // Five-image layouts. Index 5 selects Collage_5_1, indexes 51 through 59
                    // select Collage_5_2 through Collage_5_10, and index 60 selects Collage_5_11.
                    // Indexes 511 through 515 select Collage_5_12 through Collage_5_16. A
                    // collageType of 5 is not in the outer switch, so it reaches here, but only
                    // the frame index chooses the case.
                    case 5:
                        Collage_5_1 col5 = (Collage_5_1) activity.getFragmentManager().findFragmentByTag("Collage_5_1");
                        col5.applyInnerMargin(progress);
                        break;
                    case 51:
                        Collage_5_2 col51 = (Collage_5_2) activity.getFragmentManager().findFragmentByTag("Collage_5_2");
                        col51.applyInnerMargin(progress);
                        break;
                    case 52:
                        Collage_5_3 col52 = (Collage_5_3) activity.getFragmentManager().findFragmentByTag("Collage_5_3");
                        col52.applyInnerMargin(progress);
                        break;
                    case 53:
                        Collage_5_4 col53 = (Collage_5_4) activity.getFragmentManager().findFragmentByTag("Collage_5_4");
                        col53.applyInnerMargin(progress);
                        break;
                    case 54:
                        Collage_5_5 col54 = (Collage_5_5) activity.getFragmentManager().findFragmentByTag("Collage_5_5");
                        col54.applyInnerMargin(progress);
                        break;
                    case 55:
                        Collage_5_6 col55 = (Collage_5_6) activity.getFragmentManager().findFragmentByTag("Collage_5_6");
                        col55.applyInnerMargin(progress);
                        break;
                    case 56:
                        Collage_5_7 col56 = (Collage_5_7) activity.getFragmentManager().findFragmentByTag("Collage_5_7");
                        col56.applyInnerMargin(progress);
                        break;
                    case 57:
                        Collage_5_8 col57 = (Collage_5_8) activity.getFragmentManager().findFragmentByTag("Collage_5_8");
                        col57.applyInnerMargin(progress);
                        break;
                    // Index 58 selects Collage_5_9. This case calls setInnerMargin on the fragment
                    // instead of applyInnerMargin.
                    case 58:
                        Collage_5_9 col58 = (Collage_5_9) activity.getFragmentManager().findFragmentByTag("Collage_5_9");
                        col58.setInnerMargin(progress);
                        break;
                    case 59:
                        Collage_5_10 col59 = (Collage_5_10) activity.getFragmentManager().findFragmentByTag("Collage_5_10");
                        col59.applyInnerMargin(progress);
                        break;
                    case 60:
                        Collage_5_11 col510 = (Collage_5_11) activity.getFragmentManager().findFragmentByTag("Collage_5_11");
                        col510.applyInnerMargin(progress);
                        break;
                    case 511:
                        Collage_5_12 col511 = (Collage_5_12) activity.getFragmentManager().findFragmentByTag("Collage_5_12");
                        col511.applyInnerMargin(progress);
                        break;
                    case 512:
                        Collage_5_13 col512 = (Collage_5_13) activity.getFragmentManager().findFragmentByTag("Collage_5_13");
                        col512.applyInnerMargin(progress);
                        break;
                    case 513:
                        Collage_5_14 col513 = (Collage_5_14) activity.getFragmentManager().findFragmentByTag("Collage_5_14");
                        col513.applyInnerMargin(progress);
                        break;
                    case 514:
                        Collage_5_15 col514 = (Collage_5_15) activity.getFragmentManager().findFragmentByTag("Collage_5_15");
                        col514.applyInnerMargin(progress);
                        break;
                    case 515:
                        Collage_5_16 col515 = (Collage_5_16) activity.getFragmentManager().findFragmentByTag("Collage_5_16");
                        col515.applyInnerMargin(progress);
                        break;

                    // Six-image layouts. Index 6 selects Collage_6_1, indexes 61 through 70 select
                    // Collage_6_2 through Collage_6_11, and indexes 611 through 617 select
                    // Collage_6_12 through Collage_6_18.
                    case 6:
                        Collage_6_1 col61 = (Collage_6_1) activity.getFragmentManager().findFragmentByTag("Collage_6_1");
                        col61.applyInnerMargin(progress);
                        break;
                    case 61:
                        Collage_6_2 col62 = (Collage_6_2) activity.getFragmentManager().findFragmentByTag("Collage_6_2");
                        col62.applyInnerMargin(progress);
                        break;

                    case 62:
                        Collage_6_3 col63 = (Collage_6_3) activity.getFragmentManager().findFragmentByTag("Collage_6_3");
                        col63.applyInnerMargin(progress);
                        break;
                    case 63:
                        Collage_6_4 col64 = (Collage_6_4) activity.getFragmentManager().findFragmentByTag("Collage_6_4");
                        col64.applyInnerMargin(progress);
                        break;
                    case 64:
                        Collage_6_5 col65 = (Collage_6_5) activity.getFragmentManager().findFragmentByTag("Collage_6_5");
                        col65.applyInnerMargin(progress);
                        break;
                    case 65:
                        Collage_6_6 col66 = (Collage_6_6) activity.getFragmentManager().findFragmentByTag("Collage_6_6");
                        col66.applyInnerMargin(progress);
                        break;
                    case 66:
                        Collage_6_7 col67 = (Collage_6_7) activity.getFragmentManager().findFragmentByTag("Collage_6_7");
                        col67.applyInnerMargin(progress);
                        break;
                    // Index 67 selects Collage_6_8 and calls setInnerMargin on the fragment.
                    case 67:
                        Collage_6_8 col68 = (Collage_6_8) activity.getFragmentManager().findFragmentByTag("Collage_6_8");
                        col68.setInnerMargin(progress);
                        break;
                    case 68:
                        Collage_6_9 col69 = (Collage_6_9) activity.getFragmentManager().findFragmentByTag("Collage_6_9");
                        col69.applyInnerMargin(progress);
                        break;
                    case 69:
                        Collage_6_10 col610 = (Collage_6_10) activity.getFragmentManager().findFragmentByTag("Collage_6_10");
                        col610.applyInnerMargin(progress);
                        break;
                    case 70:
                        Collage_6_11 col611 = (Collage_6_11) activity.getFragmentManager().findFragmentByTag("Collage_6_11");
                        col611.applyInnerMargin(progress);
                        break;
                    case 611:
                        Collage_6_12 col612 = (Collage_6_12) activity.getFragmentManager().findFragmentByTag("Collage_6_12");
                        col612.applyInnerMargin(progress);
                        break;
                    // Index 612 selects Collage_6_13. The call uses the name setInnermargin, with
                    // a lowercase m, so a search or rename for setInnerMargin will not catch it.
                    case 612:
                        Collage_6_13 col613 = (Collage_6_13) activity.getFragmentManager().findFragmentByTag("Collage_6_13");
                        col613.setInnermargin(progress);
                        break;
                    case 613:
                        Collage_6_14 col614 = (Collage_6_14) activity.getFragmentManager().findFragmentByTag("Collage_6_14");
                        col614.applyInnerMargin(progress);
                        break;
                    case 614:
                        Collage_6_15 col615 = (Collage_6_15) activity.getFragmentManager().findFragmentByTag("Collage_6_15");
                        col615.applyInnerMargin(progress);
                        break;
                    // Index 615 selects Collage_6_16. This layout's method is named
                    // updateInnerMargin.
                    case 615:
                        Collage_6_16 col616 = (Collage_6_16) activity.getFragmentManager().findFragmentByTag("Collage_6_16");
                        col616.updateInnerMargin(progress);
                        break;
                    case 616:
                        Collage_6_17 col617 = (Collage_6_17) activity.getFragmentManager().findFragmentByTag("Collage_6_17");
                        col617.applyInnerMargin(progress);
                        break;
                    case 617:
                        Collage_6_18 col618 = (Collage_6_18) activity.getFragmentManager().findFragmentByTag("Collage_6_18");
                        col618.applyInnerMargin(progress);
                        break;

                    // Seven-image layouts. Index 7 selects Collage_7_1, and indexes 71 through 77
                    // select Collage_7_2 through Collage_7_8. All of them call applyInnerMargin.
                    case 7:
                        Collage_7_1 col71 = (Collage_7_1) activity.getFragmentManager().findFragmentByTag("Collage_7_1");
                        col71.applyInnerMargin(progress);
                        break;
                    case 71:
                        Collage_7_2 col72 = (Collage_7_2) activity.getFragmentManager().findFragmentByTag("Collage_7_2");
                        col72.applyInnerMargin(progress);
                        break;
                    case 72:
                        Collage_7_3 col73 = (Collage_7_3) activity.getFragmentManager().findFragmentByTag("Collage_7_3");
                        col73.applyInnerMargin(progress);
                        break;
                    case 73:
                        Collage_7_4 col74 = (Collage_7_4) activity.getFragmentManager().findFragmentByTag("Collage_7_4");
                        col74.applyInnerMargin(progress);
                        break;
                    case 74:
                        Collage_7_5 col75 = (Collage_7_5) activity.getFragmentManager().findFragmentByTag("Collage_7_5");
                        col75.applyInnerMargin(progress);
                        break;
                    case 75:
                        Collage_7_6 col76 = (Collage_7_6) activity.getFragmentManager().findFragmentByTag("Collage_7_6");
                        col76.applyInnerMargin(progress);
                        break;
                    case 76:
                        Collage_7_7 col77 = (Collage_7_7) activity.getFragmentManager().findFragmentByTag("Collage_7_7");
                        col77.applyInnerMargin(progress);
                        break;
                    case 77:
                        Collage_7_8 col78 = (Collage_7_8) activity.getFragmentManager().findFragmentByTag("Collage_7_8");
                        col78.applyInnerMargin(progress);
                        break;

                    // Eight-image layouts. Index 8 selects Collage_8_1, and indexes 81 through 87
                    // select Collage_8_2 through Collage_8_8. The method name varies across these
                    // cases, so check each case before changing a shared name.
                    case 8:
                        Collage_8_1 col81 = (Collage_8_1) activity.getFragmentManager().findFragmentByTag("Collage_8_1");
                        col81.applyInnerMargin(progress);
                        break;
                    // Index 81 selects Collage_8_2. Its method is named setImageMargin.
                    case 81:
                        Collage_8_2 col82 = (Collage_8_2) activity.getFragmentManager().findFragmentByTag("Collage_8_2");
                        col82.setImageMargin(progress);
                        break;
                    case 82:
                        Collage_8_3 col83 = (Collage_8_3) activity.getFragmentManager().findFragmentByTag("Collage_8_3");
                        col83.applyInnerMargin(progress);
                        break;
                    case 83:
                        Collage_8_4 col84 = (Collage_8_4) activity.getFragmentManager().findFragmentByTag("Collage_8_4");
                        col84.applyInnerMargin(progress);
                        break;
                    // Index 84 selects Collage_8_5. Its method is named setInnerMargins, plural.
                    case 84:
                        Collage_8_5 col85 = (Collage_8_5) activity.getFragmentManager().findFragmentByTag("Collage_8_5");
                        col85.setInnerMargins(progress);
                        break;
                    case 85:
                        Collage_8_6 col86 = (Collage_8_6) activity.getFragmentManager().findFragmentByTag("Collage_8_6");
                        col86.applyInnerMargin(progress);
                        break;
                    // Index 86 selects Collage_8_7. Its method is named setImageInnerMargin.
                    case 86:
                        Collage_8_7 col87 = (Collage_8_7) activity.getFragmentManager().findFragmentByTag("Collage_8_7");
                        col87.setImageInnerMargin(progress);
                        break;
                    case 87:
                        Collage_8_8 col88 = (Collage_8_8) activity.getFragmentManager().findFragmentByTag("Collage_8_8");
                        col88.applyInnerMargin(progress);
                        break;

                    // Nine-image layouts. Index 9 selects Collage_9_1, and indexes 91 through 97
                    // select Collage_9_2 through Collage_9_8. All of them call applyInnerMargin.
                    case 9:
                        Collage_9_1 collage_9_1 = (Collage_9_1) activity.getFragmentManager().findFragmentByTag("Collage_9_1");
                        collage_9_1.applyInnerMargin(progress);
                        break;
                    case 91:
                        Collage_9_2 col91 = (Collage_9_2) activity.getFragmentManager().findFragmentByTag("Collage_9_2");
                        col91.applyInnerMargin(progress);
                        break;
                    case 92:
                        Collage_9_3 col92 = (Collage_9_3) activity.getFragmentManager().findFragmentByTag("Collage_9_3");
                        col92.applyInnerMargin(progress);
                        break;
                    case 93:
                        Collage_9_4 col93 = (Collage_9_4) activity.getFragmentManager().findFragmentByTag("Collage_9_4");
                        col93.applyInnerMargin(progress);
                        break;
                    case 94:
                        Collage_9_5 col94 = (Collage_9_5) activity.getFragmentManager().findFragmentByTag("Collage_9_5");
                        col94.applyInnerMargin(progress);
                        break;
                    case 95:
                        Collage_9_6 col95 = (Collage_9_6) activity.getFragmentManager().findFragmentByTag("Collage_9_6");
                        col95.applyInnerMargin(progress);
                        break;
                    case 96:
                        Collage_9_7 col96 = (Collage_9_7) activity.getFragmentManager().findFragmentByTag("Collage_9_7");
                        col96.applyInnerMargin(progress);
                        break;
                    case 97:
                        Collage_9_8 col97 = (Collage_9_8) activity.getFragmentManager().findFragmentByTag("Collage_9_8");
                        col97.applyInnerMargin(progress);
                        break;
                }
                // The inner switch has no default. A frame index matching no case, such as 10 with
                // a collageType of 0, updates no layout, and execution still goes on to the corner
                // reset below.
                break;
        }
        // Runs after every progress event, whether a layout was updated or nothing matched. Moving
        // the margin bar therefore always leaves the activity's cornerSeekBar at 0.
        activity.cornerSeekBar.setProgress(0);

    }

    /**
     * Left empty. The margin is applied on every progress step while the bar moves, not once when
     * a drag starts.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Left empty. Nothing is committed when the drag ends, because each intermediate progress
     * value has already been pushed to the layout.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
