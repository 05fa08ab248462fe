/*
 * Routes a tap on a background list item to the collage layout fragment currently on screen. The
 * listener is built with the editing activity it serves. On each click it stores the tapped
 * entry's mode in a static field of that activity class. It then picks one layout fragment by
 * comparing a numeric code against fixed values: the first three families are keyed by the
 * activity's collageType field, and the rest by the value returned from
 * CollageEditingActivity.getSelectedFrameIndex. The chosen fragment is found by its string tag and
 * asked to apply the stored mode, with 0 as a second argument; the method it calls differs from
 * layout to layout.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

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
 * Item click listener for an AdapterView whose positions line up with the entries of
 * activity.backgroundList. It keeps no state of its own apart from the activity reference. Every
 * effect of a click therefore lands in the static mode field and in whichever layout fragment
 * receives the call, and one instance can handle every click for as long as it is registered.
 */
public class CollageItemClickListener2 implements AdapterView.OnItemClickListener {
    /**
     * The editing activity whose background list, layout code and fragment manager each click
     * reads. It is final and set only in the constructor, so it points at the same activity for
     * the listener's whole life, and the listener keeps that activity reachable while it stays
     * registered on a view.
     */
    public final CollageEditingActivity activity;

    /**
     * Reads the entry at position from backgroundList, copies its mode into the static
     * CollageEditingActivity.currentMode, then passes that value to one layout fragment. The
     * assignment comes before any branch, so currentMode changes even when no layout code matches
     * and the click does nothing else. position must be a valid index into backgroundList, or
     * List.get throws. The matching fragment must already be added under exactly the tag its
     * branch uses and be of the cast class. Otherwise findFragmentByTag returns null and the call
     * throws NullPointerException, or the cast throws ClassCastException. The parent, view and id
     * arguments are not read.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hand the picked item to the fragment of the collage layout currently shown
        CollageEditingActivity.currentMode = activity.backgroundList.get(position).mode;

        // Each family's codes follow one pattern, traced from the branches below. The family digit
        // alone selects its first layout. Up to ten more run upward from ten times the digit plus
        // one, and further layouts use three-digit codes starting at the digit followed by 11. For
        // example, collageType 14 reaches tag Collage_1_5, 20 reaches Collage_1_11, and 111
        // reaches Collage_1_12; a frame index of 41 reaches Collage_4_2, and 415 reaches
        // Collage_4_16. collageType is tested first, for families 1 to 3. Only if none of those
        // match is getSelectedFrameIndex called, once per comparison, up to 82 times on a miss.
        // Unlisted codes do nothing.
        if (activity.collageType == 1) {
            ((Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 11) {
            ((Collage_1_2) activity.getFragmentManager().findFragmentByTag("Collage_1_2")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 12) {
            ((Collage_1_3) activity.getFragmentManager().findFragmentByTag("Collage_1_3")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 13) {
            ((Collage_1_4) activity.getFragmentManager().findFragmentByTag("Collage_1_4")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 14) {
            ((Collage_1_5) activity.getFragmentManager().findFragmentByTag("Collage_1_5")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 15) {
            ((Collage_1_6) activity.getFragmentManager().findFragmentByTag("Collage_1_6")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 16) {
            ((Collage_1_7) activity.getFragmentManager().findFragmentByTag("Collage_1_7")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 17) {
            ((Collage_1_8) activity.getFragmentManager().findFragmentByTag("Collage_1_8")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 18) {
            ((Collage_1_9) activity.getFragmentManager().findFragmentByTag("Collage_1_9")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 19) {
            ((Collage_1_10) activity.getFragmentManager().findFragmentByTag("Collage_1_10")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 20) {
            ((Collage_1_11) activity.getFragmentManager().findFragmentByTag("Collage_1_11")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 111) {
            ((Collage_1_12) activity.getFragmentManager().findFragmentByTag("Collage_1_12")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 112) {
            ((Collage_1_13) activity.getFragmentManager().findFragmentByTag("Collage_1_13")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 113) {
            ((Collage_1_14) activity.getFragmentManager().findFragmentByTag("Collage_1_14")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 114) {
            ((Collage_1_15) activity.getFragmentManager().findFragmentByTag("Collage_1_15")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 115) {
            ((Collage_1_16) activity.getFragmentManager().findFragmentByTag("Collage_1_16")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 116) {
            ((Collage_1_17) activity.getFragmentManager().findFragmentByTag("Collage_1_17")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 117) {
            ((Collage_1_18) activity.getFragmentManager().findFragmentByTag("Collage_1_18")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 118) {
            ((Collage_1_19) activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 2) {
            ((Collage_2_1) activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 21) {
            ((Collage_2_2) activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 22) {
            ((Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 23) {
            ((Collage_2_4) activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 24) {
            ((Collage_2_5) activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 25) {
            ((Collage_2_6) activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 3) {
            ((Collage_3_1) activity.getFragmentManager().findFragmentByTag("Collage_3_1")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 31) {
            ((Collage_3_2) activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 32) {
            ((Collage_3_3) activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 33) {
            ((Collage_3_4) activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 34) {
            ((Collage_3_5) activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 35) {
            ((Collage_3_6) activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 36) {
            ((Collage_3_7) activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 37) {
            ((Collage_3_8) activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 38) {
            ((Collage_3_9) activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 39) {
            ((Collage_3_10) activity.getFragmentManager().findFragmentByTag("Collage_3_10")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 40) {
            ((Collage_3_11) activity.getFragmentManager().findFragmentByTag("Collage_3_11")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 311) {
            ((Collage_3_12) activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 312) {
            ((Collage_3_13) activity.getFragmentManager().findFragmentByTag("Collage_3_13")).applyBackground(CollageEditingActivity.currentMode, 0);
        } else if (activity.collageType == 313) {
            ((Collage_3_14) activity.getFragmentManager().findFragmentByTag("Collage_3_14")).applyBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 4) {
            ((Collage_4_1) activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 41) {
            ((Collage_4_2) activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 42) {
            ((Collage_4_3) activity.getFragmentManager().findFragmentByTag("Collage_4_3")).applyBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 43) {
            ((Collage_4_4) activity.getFragmentManager().findFragmentByTag("Collage_4_4")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 44) {
            ((Collage_4_5) activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 45) {
            ((Collage_4_6) activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 46) {
            ((Collage_4_7) activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 47) {
            ((Collage_4_8) activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 48) {
            ((Collage_4_9) activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 49) {
            ((Collage_4_10) activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 50) {
            ((Collage_4_11) activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 411) {
            ((Collage_4_12) activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 412) {
            ((Collage_4_13) activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 413) {
            ((Collage_4_14) activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 414) {
            ((Collage_4_15) activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 415) {
            ((Collage_4_16) activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 416) {
            ((Collage_4_17) activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 417) {
            ((Collage_4_18) activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 418) {
            ((Collage_4_19) activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 419) {
            ((Collage_4_20) activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 420) {
            ((Collage_4_21) activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 421) {
            ((Collage_4_22) activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 422) {
            ((Collage_4_23) activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 423) {
            ((Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24")).applyBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 5) {
            ((Collage_5_1) activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 51) {
            ((Collage_5_2) activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 52) {
            ((Collage_5_3) activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 53) {
            ((Collage_5_4) activity.getFragmentManager().findFragmentByTag("Collage_5_4")).applyBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 54) {
            ((Collage_5_5) activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 55) {
            ((Collage_5_6) activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setImageAndBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 56) {
            ((Collage_5_7) activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 57) {
            ((Collage_5_8) activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 58) {
            ((Collage_5_9) activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setImageAndBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 59) {
            ((Collage_5_10) activity.getFragmentManager().findFragmentByTag("Collage_5_10")).applyBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 60) {
            ((Collage_5_11) activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 511) {
            ((Collage_5_12) activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 512) {
            ((Collage_5_13) activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 513) {
            ((Collage_5_14) activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setImageResourceAndBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 514) {
            ((Collage_5_15) activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 515) {
            ((Collage_5_16) activity.getFragmentManager().findFragmentByTag("Collage_5_16")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 6) {
            ((Collage_6_1) activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 61) {
            ((Collage_6_2) activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 62) {
            ((Collage_6_3) activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 63) {
            ((Collage_6_4) activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 64) {
            ((Collage_6_5) activity.getFragmentManager().findFragmentByTag("Collage_6_5")).applyBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 65) {
            ((Collage_6_6) activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 66) {
            ((Collage_6_7) activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 67) {
            ((Collage_6_8) activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 68) {
            ((Collage_6_9) activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 69) {
            ((Collage_6_10) activity.getFragmentManager().findFragmentByTag("Collage_6_10")).applyBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 70) {
            ((Collage_6_11) activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 611) {
            ((Collage_6_12) activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 612) {
            ((Collage_6_13) activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setBackImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 613) {
            ((Collage_6_14) activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 614) {
            ((Collage_6_15) activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 615) {
            ((Collage_6_16) activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 616) {
            ((Collage_6_17) activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setBackdrop(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 617) {
            ((Collage_6_18) activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 7) {
            ((Collage_7_1) activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 71) {
            ((Collage_7_2) activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setPlaceholder(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 72) {
            ((Collage_7_3) activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 73) {
            ((Collage_7_4) activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 74) {
            ((Collage_7_5) activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 75) {
            ((Collage_7_6) activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 76) {
            ((Collage_7_7) activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 77) {
            ((Collage_7_8) activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setBackgroundColorAndResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 8) {
            ((Collage_8_1) activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setBackgroundStyle(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 81) {
            ((Collage_8_2) activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 82) {
            ((Collage_8_3) activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 83) {
            ((Collage_8_4) activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setBackgroundResource(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 84) {
            ((Collage_8_5) activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 85) {
            ((Collage_8_6) activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 86) {
            ((Collage_8_7) activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 87) {
            ((Collage_8_8) activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 9) {
            ((Collage_9_1) activity.getFragmentManager().findFragmentByTag("Collage_9_1")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 91) {
            ((Collage_9_2) activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 92) {
            ((Collage_9_3) activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 93) {
            ((Collage_9_4) activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setBackground(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 94) {
            ((Collage_9_5) activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setBackgroundImageAndColor(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 95) {
            ((Collage_9_6) activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 96) {
            ((Collage_9_7) activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 97) {
            ((Collage_9_8) activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setBackgroundImage(CollageEditingActivity.currentMode, 0);
        }
    }

    /**
     * Stores the activity that every later click will read; no other setup is done, so the
     * listener is ready to receive clicks as soon as it is constructed.
     */
    public CollageItemClickListener2(CollageEditingActivity activity) {
        // No null check is made here; a null activity only shows up at the first click, when
        // reading backgroundList throws NullPointerException.
        this.activity = activity;
    }
}
