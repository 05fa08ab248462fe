/*
 * Turns a SeekBar position into a corner-radius setting for whichever collage layout fragment the
 * editing activity is showing. Each progress change is first stored in the activity through its
 * static setSelectedIndex helper. The activity's frame code then selects one fragment tag, the
 * fragment is fetched from the activity's FragmentManager, and it is handed the stored value. Both
 * pieces of shared state, the selected index and the frame code, live in the activity; this
 * listener only reads and writes them through static accessors. When the finger lifts, the
 * activity's cornerSeekBar is set to the activity's canvasHeight value.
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
 * Holds one activity reference and no other state, so one instance can serve every callback for
 * that activity. The seekBar argument is never examined, so every bar this listener is attached to
 * feeds the same selected index and the same dispatch.
 */
public class CollageProgressListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set once in the constructor and read by every callback. If it were null, onStopTrackingTouch
     * would fail at activity.cornerSeekBar, and any matched branch would fail at
     * getFragmentManager.
     */
    public final CollageEditingActivity activity;

    /**
     * Only stores the reference and touches no views or fragments, so the listener can be built
     * before the seek bar or any collage fragment exists; all lookups wait until a callback fires.
     */
    public CollageProgressListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for user drags and for programmatic setProgress calls alike, because fromUser is
     * ignored. The new position is written to the activity first, and every branch then reads it
     * back through getSelectedIndex instead of using the progress argument. The frame code is
     * fetched again for each test, so reaching code 97 costs one getSelectedFrameIndex call per
     * earlier branch, and the chain relies on that value staying the same during one call. A code
     * that no test lists leaves the method after the single write.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // This write has to come before the dispatch. Each branch passes
        // getSelectedIndex(activity) to its fragment, so with the order reversed the fragment
        // would get whatever the activity held before this callback rather than this position.
        CollageEditingActivity.setSelectedIndex(activity, progress);

        // 1_1 프레임과 관련된 처리

        if (CollageEditingActivity.getSelectedFrameIndex(activity) == 1) {
            // Code 1 is the only single-digit code in group 1. findFragmentByTag returns null when
            // no fragment carries the tag, and the cast lets null through, so the call on the next
            // line would then throw a NullPointerException. A fragment of another class under this
            // tag fails here with a ClassCastException instead. The tag must therefore be
            // registered with this same getFragmentManager() whenever this frame code is current.
            Collage_1_1 c = (Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // The radius method name differs from class to class: setCornerRadius,
            // applyCornerRadius or updateCornerRadius. A new branch must call whatever name its
            // own fragment class declares, since the three are not interchangeable.
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 11) {
            // Codes follow one rule across every group n. Layout 1 uses n itself. Layouts 2 to 11
            // use n*10 + k - 1. Layouts from 12 on use n*100 + k - 1. Here 10 + 2 - 1 = 11 selects
            // Collage_1_2.
            Collage_1_2 c = (Collage_1_2) activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            // Same stored value as the Collage_1_1 branch, but passed through applyCornerRadius.
            // Within group 1 the name switches back and forth, so it cannot be inferred from the
            // neighbouring branches.
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 12) {
            // 10 + 3 - 1 = 12, so Collage_1_3 answers to code 12 and takes setCornerRadius.
            Collage_1_3 c = (Collage_1_3) activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 13) {
            // Code 13 reaches Collage_1_4, whose tag string is exactly the class name, like every
            // other tag in this chain.
            Collage_1_4 c = (Collage_1_4) activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 14) {
            Collage_1_5 c = (Collage_1_5) activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 15) {
            Collage_1_6 c = (Collage_1_6) activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 16) {
            // Code 16 is 10 + 7 - 1, giving Collage_1_7; as before, a missing fragment under this
            // tag makes the next call throw.
            Collage_1_7 c = (Collage_1_7) activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 17) {
            Collage_1_8 c = (Collage_1_8) activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 18) {
            // Collage_1_9 at code 18 uses applyCornerRadius, while its neighbours Collage_1_8 and
            // Collage_1_10 use setCornerRadius.
            Collage_1_9 c = (Collage_1_9) activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 19) {
            // Code 19 = 10 + 10 - 1 selects Collage_1_10. The tenth layout still has a two-digit
            // code, only one below the last two-digit code of the group.
            Collage_1_10 c = (Collage_1_10) activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 20) {
            // Code 20 ends the two-digit run of group 1 with Collage_1_11. It is not a group 2
            // code; group 2 starts at 2 and continues at 21.
            Collage_1_11 c = (Collage_1_11) activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 111) {
            // After the eleventh layout the codes switch to three digits: 100 + 12 - 1 = 111 for
            // Collage_1_12, followed by 112 to 118 for Collage_1_13 to Collage_1_19.
            Collage_1_12 c = (Collage_1_12) activity.getFragmentManager().findFragmentByTag("Collage_1_12");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 112) {
            Collage_1_13 c = (Collage_1_13) activity.getFragmentManager().findFragmentByTag("Collage_1_13");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 113) {
            // Code 113 = 100 + 14 - 1 gives Collage_1_14, the last class in group 1 that takes
            // setCornerRadius.
            Collage_1_14 c = (Collage_1_14) activity.getFragmentManager().findFragmentByTag("Collage_1_14");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 114) {
            // From Collage_1_15 at code 114 to the end of group 1, every class takes
            // applyCornerRadius.
            Collage_1_15 c = (Collage_1_15) activity.getFragmentManager().findFragmentByTag("Collage_1_15");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 115) {
            Collage_1_16 c = (Collage_1_16) activity.getFragmentManager().findFragmentByTag("Collage_1_16");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 116) {
            Collage_1_17 c = (Collage_1_17) activity.getFragmentManager().findFragmentByTag("Collage_1_17");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 117) {
            Collage_1_18 c = (Collage_1_18) activity.getFragmentManager().findFragmentByTag("Collage_1_18");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 118) {
            // Code 118 = 100 + 19 - 1 closes group 1. Values such as 119 or 211 appear in no test
            // and fall through the whole chain.
            Collage_1_19 c = (Collage_1_19) activity.getFragmentManager().findFragmentByTag("Collage_1_19");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }

        //2_1 프레임과 관련된 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 2) {
            // Group 2 uses only code 2 and codes 21 to 25, and all six of its classes take
            // applyCornerRadius. No Collage_2 class has a three-digit code.
            Collage_2_1 c = (Collage_2_1) activity.getFragmentManager().findFragmentByTag("Collage_2_1");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 21) {
            Collage_2_2 c = (Collage_2_2) activity.getFragmentManager().findFragmentByTag("Collage_2_2");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 22) {
            // 20 + 3 - 1 = 22 selects Collage_2_3; the lookup and cast follow the same null and
            // class rules as in group 1.
            Collage_2_3 c = (Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 23) {
            Collage_2_4 c = (Collage_2_4) activity.getFragmentManager().findFragmentByTag("Collage_2_4");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 24) {
            Collage_2_5 c = (Collage_2_5) activity.getFragmentManager().findFragmentByTag("Collage_2_5");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 25) {
            // Code 25 = 20 + 6 - 1 closes group 2. Codes 26 to 30 match no branch, so with such a
            // frame code the slider only updates the stored index and no fragment changes.
            Collage_2_6 c = (Collage_2_6) activity.getFragmentManager().findFragmentByTag("Collage_2_6");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }

        //3_1 프레임과 관련된 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 3) {
            // Group 3 mixes all three method names. Collage_3_1 to Collage_3_5 use
            // applyCornerRadius, Collage_3_6 and Collage_3_7 use setCornerRadius, Collage_3_8 and
            // Collage_3_9 use updateCornerRadius, and applyCornerRadius returns from Collage_3_10
            // on.
            Collage_3_1 c = (Collage_3_1) activity.getFragmentManager().findFragmentByTag("Collage_3_1");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 31) {
            Collage_3_2 c = (Collage_3_2) activity.getFragmentManager().findFragmentByTag("Collage_3_2");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 32) {
            Collage_3_3 c = (Collage_3_3) activity.getFragmentManager().findFragmentByTag("Collage_3_3");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 33) {
            // Code 33 = 30 + 4 - 1 picks Collage_3_4.
            Collage_3_4 c = (Collage_3_4) activity.getFragmentManager().findFragmentByTag("Collage_3_4");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 34) {
            Collage_3_5 c = (Collage_3_5) activity.getFragmentManager().findFragmentByTag("Collage_3_5");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 35) {
            // Code 35 reaches Collage_3_6, the first class in group 3 that is called through
            // setCornerRadius.
            Collage_3_6 c = (Collage_3_6) activity.getFragmentManager().findFragmentByTag("Collage_3_6");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 36) {
            Collage_3_7 c = (Collage_3_7) activity.getFragmentManager().findFragmentByTag("Collage_3_7");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 37) {
            Collage_3_8 c = (Collage_3_8) activity.getFragmentManager().findFragmentByTag("Collage_3_8");
            // updateCornerRadius is called for only three classes in this chain: Collage_3_8,
            // Collage_3_9 and Collage_6_16. It receives the same stored index as the other two
            // method names.
            c.updateCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 38) {
            Collage_3_9 c = (Collage_3_9) activity.getFragmentManager().findFragmentByTag("Collage_3_9");
            c.updateCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 39) {
            // 30 + 10 - 1 = 39 selects Collage_3_10, and group 3 goes back to applyCornerRadius.
            Collage_3_10 c = (Collage_3_10) activity.getFragmentManager().findFragmentByTag("Collage_3_10");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 40) {
            // Code 40 = 30 + 11 - 1 belongs to Collage_3_11, so the first code in the forties is
            // not a group 4 layout. Group 4 begins at code 4 and continues at 41.
            Collage_3_11 c = (Collage_3_11) activity.getFragmentManager().findFragmentByTag("Collage_3_11");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 311) {
            // 300 + 12 - 1 = 311 starts the three-digit codes of group 3, which run only up to
            // 313.
            Collage_3_12 c = (Collage_3_12) activity.getFragmentManager().findFragmentByTag("Collage_3_12");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 312) {
            Collage_3_13 c = (Collage_3_13) activity.getFragmentManager().findFragmentByTag("Collage_3_13");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 313) {
            // Code 313 = 300 + 14 - 1 is the last group 3 code. Codes 314 to 410 match nothing.
            Collage_3_14 c = (Collage_3_14) activity.getFragmentManager().findFragmentByTag("Collage_3_14");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }

        //4_1 프레임과 관련된 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 4) {
            // Group 4 has 24 layouts, the most of any group: code 4, then 41 to 50, then 411 to
            // 423. Only Collage_4_4 and Collage_4_5 take setCornerRadius; all the others use
            // applyCornerRadius.
            Collage_4_1 c = (Collage_4_1) activity.getFragmentManager().findFragmentByTag("Collage_4_1");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 41) {
            Collage_4_2 c = (Collage_4_2) activity.getFragmentManager().findFragmentByTag("Collage_4_2");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 42) {
            Collage_4_3 c = (Collage_4_3) activity.getFragmentManager().findFragmentByTag("Collage_4_3");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 43) {
            // Code 43 = 40 + 4 - 1 reaches Collage_4_4, the first of the two setCornerRadius
            // classes in group 4.
            Collage_4_4 c = (Collage_4_4) activity.getFragmentManager().findFragmentByTag("Collage_4_4");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 44) {
            Collage_4_5 c = (Collage_4_5) activity.getFragmentManager().findFragmentByTag("Collage_4_5");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 45) {
            // From code 45, which selects Collage_4_6, onward, group 4 uses only
            // applyCornerRadius.
            Collage_4_6 c = (Collage_4_6) activity.getFragmentManager().findFragmentByTag("Collage_4_6");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 46) {
            Collage_4_7 c = (Collage_4_7) activity.getFragmentManager().findFragmentByTag("Collage_4_7");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 47) {
            Collage_4_8 c = (Collage_4_8) activity.getFragmentManager().findFragmentByTag("Collage_4_8");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 48) {
            Collage_4_9 c = (Collage_4_9) activity.getFragmentManager().findFragmentByTag("Collage_4_9");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 49) {
            // Code 49 = 40 + 10 - 1 gives Collage_4_10.
            Collage_4_10 c = (Collage_4_10) activity.getFragmentManager().findFragmentByTag("Collage_4_10");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 50) {
            // Code 50 = 40 + 11 - 1 is Collage_4_11, not a group 5 layout; group 5 uses 5 and 51
            // onward.
            Collage_4_11 c = (Collage_4_11) activity.getFragmentManager().findFragmentByTag("Collage_4_11");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 411) {
            // 400 + 12 - 1 = 411 opens the three-digit range of group 4, which continues one code
            // per layout up to 423.
            Collage_4_12 c = (Collage_4_12) activity.getFragmentManager().findFragmentByTag("Collage_4_12");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 412) {
            Collage_4_13 c = (Collage_4_13) activity.getFragmentManager().findFragmentByTag("Collage_4_13");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 413) {
            Collage_4_14 c = (Collage_4_14) activity.getFragmentManager().findFragmentByTag("Collage_4_14");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 414) {
            // Code 414 = 400 + 15 - 1 gives Collage_4_15.
            Collage_4_15 c = (Collage_4_15) activity.getFragmentManager().findFragmentByTag("Collage_4_15");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 415) {
            Collage_4_16 c = (Collage_4_16) activity.getFragmentManager().findFragmentByTag("Collage_4_16");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 416) {
            Collage_4_17 c = (Collage_4_17) activity.getFragmentManager().findFragmentByTag("Collage_4_17");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 417) {
            Collage_4_18 c = (Collage_4_18) activity.getFragmentManager().findFragmentByTag("Collage_4_18");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 418) {
            Collage_4_19 c = (Collage_4_19) activity.getFragmentManager().findFragmentByTag("Collage_4_19");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 419) {
            // Code 419 = 400 + 20 - 1 gives Collage_4_20; the twentieth layout of the group is
            // still well inside its three-digit range.
            Collage_4_20 c = (Collage_4_20) activity.getFragmentManager().findFragmentByTag("Collage_4_20");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 420) {
            Collage_4_21 c = (Collage_4_21) activity.getFragmentManager().findFragmentByTag("Collage_4_21");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 421) {
            Collage_4_22 c = (Collage_4_22) activity.getFragmentManager().findFragmentByTag("Collage_4_22");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 422) {
            Collage_4_23 c = (Collage_4_23) activity.getFragmentManager().findFragmentByTag("Collage_4_23");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 423 || CollageEditingActivity.getSelectedFrameIndex(activity) == 423) {
            // 400 + 24 - 1 = 423 selects Collage_4_24, the last code of group 4. Codes 424 to 510
            // reach no branch.
            Collage_4_24 c = (Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }

        //5_1 프레임과 관련된 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 5) {
            // Group 5 covers code 5, codes 51 to 60 and codes 511 to 515. Only Collage_5_9 at code
            // 58 takes setCornerRadius; the rest use applyCornerRadius.
            Collage_5_1 c = (Collage_5_1) activity.getFragmentManager().findFragmentByTag("Collage_5_1");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        } else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 51) {
            Collage_5_2 c = (Collage_5_2) activity.getFragmentManager().findFragmentByTag("Collage_5_2");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 52) {
            Collage_5_3 c = (Collage_5_3) activity.getFragmentManager().findFragmentByTag("Collage_5_3");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 53) {
            // Code 53 = 50 + 4 - 1 selects Collage_5_4.
            Collage_5_4 c = (Collage_5_4) activity.getFragmentManager().findFragmentByTag("Collage_5_4");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 54) {
            Collage_5_5 c = (Collage_5_5) activity.getFragmentManager().findFragmentByTag("Collage_5_5");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 55) {
            Collage_5_6 c = (Collage_5_6) activity.getFragmentManager().findFragmentByTag("Collage_5_6");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 56) {
            Collage_5_7 c = (Collage_5_7) activity.getFragmentManager().findFragmentByTag("Collage_5_7");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 57) {
            Collage_5_8 c = (Collage_5_8) activity.getFragmentManager().findFragmentByTag("Collage_5_8");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 58) {
            // Collage_5_9 is reached by 50 + 9 - 1 = 58 and is the only setCornerRadius call in
            // group 5.
            Collage_5_9 c = (Collage_5_9) activity.getFragmentManager().findFragmentByTag("Collage_5_9");
            c.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 59) {
            Collage_5_10 c = (Collage_5_10) activity.getFragmentManager().findFragmentByTag("Collage_5_10");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 60) {
            // Code 60 = 50 + 11 - 1 belongs to Collage_5_11; group 6 starts at 6 and then 61.
            Collage_5_11 c = (Collage_5_11) activity.getFragmentManager().findFragmentByTag("Collage_5_11");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 511) {
            // 500 + 12 - 1 = 511 begins the three-digit codes of group 5.
            Collage_5_12 c = (Collage_5_12) activity.getFragmentManager().findFragmentByTag("Collage_5_12");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 512) {
            Collage_5_13 c = (Collage_5_13) activity.getFragmentManager().findFragmentByTag("Collage_5_13");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 513) {
            Collage_5_14 c = (Collage_5_14) activity.getFragmentManager().findFragmentByTag("Collage_5_14");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 514) {
            Collage_5_15 c = (Collage_5_15) activity.getFragmentManager().findFragmentByTag("Collage_5_15");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 515) {
            // Code 515 = 500 + 16 - 1 closes group 5. Nothing from 516 up to 610 is matched.
            Collage_5_16 c = (Collage_5_16) activity.getFragmentManager().findFragmentByTag("Collage_5_16");
            c.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }

        // Collage_6 관련 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 6) {
            // Group 6 uses code 6, codes 61 to 70 and codes 611 to 617. Collage_6_8 at 67 and
            // Collage_6_13 at 612 take setCornerRadius, and Collage_6_16 at 615 takes
            // updateCornerRadius. The rest of the group uses applyCornerRadius. From here on the
            // local is named after its class, which only affects this block.
            Collage_6_1 collage_6_1 = (Collage_6_1) activity.getFragmentManager().findFragmentByTag("Collage_6_1");
            collage_6_1.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 61) {
            Collage_6_2 collage_6_2 = (Collage_6_2) activity.getFragmentManager().findFragmentByTag("Collage_6_2");
            collage_6_2.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 62) {
            Collage_6_3 collage_6_3 = (Collage_6_3) activity.getFragmentManager().findFragmentByTag("Collage_6_3");
            collage_6_3.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 63) {
            // Code 63 = 60 + 4 - 1 gives Collage_6_4.
            Collage_6_4 collage_6_4 = (Collage_6_4) activity.getFragmentManager().findFragmentByTag("Collage_6_4");
            collage_6_4.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 64) {
            Collage_6_5 collage_6_5 = (Collage_6_5) activity.getFragmentManager().findFragmentByTag("Collage_6_5");
            collage_6_5.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 65) {
            Collage_6_6 collage_6_6 = (Collage_6_6) activity.getFragmentManager().findFragmentByTag("Collage_6_6");
            collage_6_6.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 66) {
            Collage_6_7 collage_6_7 = (Collage_6_7) activity.getFragmentManager().findFragmentByTag("Collage_6_7");
            collage_6_7.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 67) {
            // 60 + 8 - 1 = 67 reaches Collage_6_8, the first exception to applyCornerRadius in
            // group 6.
            Collage_6_8 collage_6_8 = (Collage_6_8) activity.getFragmentManager().findFragmentByTag("Collage_6_8");
            collage_6_8.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 68) {
            Collage_6_9 collage_6_9 = (Collage_6_9) activity.getFragmentManager().findFragmentByTag("Collage_6_9");
            collage_6_9.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 69) {
            Collage_6_10 collage_6_10 = (Collage_6_10) activity.getFragmentManager().findFragmentByTag("Collage_6_10");
            collage_6_10.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 70) {
            // Code 70 = 60 + 11 - 1 is Collage_6_11 and is not a group 7 code; group 7 uses 7 and
            // 71 onward.
            Collage_6_11 collage_6_11 = (Collage_6_11) activity.getFragmentManager().findFragmentByTag("Collage_6_11");
            collage_6_11.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 611) {
            // 600 + 12 - 1 = 611 starts the three-digit run of group 6.
            Collage_6_12 collage_6_12 = (Collage_6_12) activity.getFragmentManager().findFragmentByTag("Collage_6_12");
            collage_6_12.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 612) {
            // Code 612 leads to Collage_6_13, which takes setCornerRadius even though its
            // neighbours on both sides use applyCornerRadius.
            Collage_6_13 collage_6_13 = (Collage_6_13) activity.getFragmentManager().findFragmentByTag("Collage_6_13");
            collage_6_13.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 613) {
            Collage_6_14 collage_6_14 = (Collage_6_14) activity.getFragmentManager().findFragmentByTag("Collage_6_14");
            collage_6_14.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 614) {
            Collage_6_15 collage_6_15 = (Collage_6_15) activity.getFragmentManager().findFragmentByTag("Collage_6_15");
            collage_6_15.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 615) {
            // Code 615 = 600 + 16 - 1 gives Collage_6_16, the only class outside group 3 that
            // takes updateCornerRadius.
            Collage_6_16 collage_6_16 = (Collage_6_16) activity.getFragmentManager().findFragmentByTag("Collage_6_16");
            collage_6_16.updateCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 616) {
            Collage_6_17 collage_6_17 = (Collage_6_17) activity.getFragmentManager().findFragmentByTag("Collage_6_17");
            collage_6_17.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 617) {
            // Code 617 = 600 + 18 - 1 is the last group 6 code.
            Collage_6_18 collage_6_18 = (Collage_6_18) activity.getFragmentManager().findFragmentByTag("Collage_6_18");
            collage_6_18.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        // Collage_7 관련 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 7) {
            // Group 7 stops at its eighth layout, so it uses only code 7 and codes 71 to 77, all
            // through applyCornerRadius. Codes 78 to 80 match nothing.
            Collage_7_1 collage_7_1 = (Collage_7_1) activity.getFragmentManager().findFragmentByTag("Collage_7_1");
            collage_7_1.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 71) {
            Collage_7_2 collage_7_2 = (Collage_7_2) activity.getFragmentManager().findFragmentByTag("Collage_7_2");
            collage_7_2.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 72) {
            Collage_7_3 collage_7_3 = (Collage_7_3) activity.getFragmentManager().findFragmentByTag("Collage_7_3");
            collage_7_3.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 73) {
            // Code 73 = 70 + 4 - 1 gives Collage_7_4.
            Collage_7_4 collage_7_4 = (Collage_7_4) activity.getFragmentManager().findFragmentByTag("Collage_7_4");
            collage_7_4.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 74) {
            Collage_7_5 collage_7_5 = (Collage_7_5) activity.getFragmentManager().findFragmentByTag("Collage_7_5");
            collage_7_5.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 75) {
            Collage_7_6 collage_7_6 = (Collage_7_6) activity.getFragmentManager().findFragmentByTag("Collage_7_6");
            collage_7_6.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 76) {
            Collage_7_7 collage_7_7 = (Collage_7_7) activity.getFragmentManager().findFragmentByTag("Collage_7_7");
            collage_7_7.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 77) {
            // Code 77 = 70 + 8 - 1 closes group 7 with Collage_7_8.
            Collage_7_8 collage_7_8 = (Collage_7_8) activity.getFragmentManager().findFragmentByTag("Collage_7_8");
            collage_7_8.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        // Collage_8 관련 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 8) {
            // Group 8 is numbered like group 7: code 8 and codes 81 to 87. Collage_8_7 at 86 is
            // its only setCornerRadius call; all the others use applyCornerRadius.
            Collage_8_1 collage_8_1 = (Collage_8_1) activity.getFragmentManager().findFragmentByTag("Collage_8_1");
            collage_8_1.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 81) {
            Collage_8_2 collage_8_2 = (Collage_8_2) activity.getFragmentManager().findFragmentByTag("Collage_8_2");
            collage_8_2.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 82) {
            Collage_8_3 collage_8_3 = (Collage_8_3) activity.getFragmentManager().findFragmentByTag("Collage_8_3");
            collage_8_3.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 83) {
            Collage_8_4 collage_8_4 = (Collage_8_4) activity.getFragmentManager().findFragmentByTag("Collage_8_4");
            collage_8_4.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 84) {
            // Code 84 = 80 + 5 - 1 gives Collage_8_5.
            Collage_8_5 collage_8_5 = (Collage_8_5) activity.getFragmentManager().findFragmentByTag("Collage_8_5");
            collage_8_5.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 85) {
            Collage_8_6 collage_8_6 = (Collage_8_6) activity.getFragmentManager().findFragmentByTag("Collage_8_6");
            collage_8_6.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 86) {
            // 80 + 7 - 1 = 86 reaches Collage_8_7, the setCornerRadius exception in group 8.
            Collage_8_7 collage_8_7 = (Collage_8_7) activity.getFragmentManager().findFragmentByTag("Collage_8_7");
            collage_8_7.setCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 87) {
            // Code 87 ends group 8. Codes 88 to 90 reach no branch.
            Collage_8_8 collage_8_8 = (Collage_8_8) activity.getFragmentManager().findFragmentByTag("Collage_8_8");
            collage_8_8.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        // Collage_9 관련 처리
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 9) {
            // Group 9 uses code 9 and codes 91 to 97, and each of its eight classes takes
            // applyCornerRadius. No group is numbered 10, so code 10 appears in no test.
            Collage_9_1 collage_9_1 = (Collage_9_1) activity.getFragmentManager().findFragmentByTag("Collage_9_1");
            collage_9_1.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 91) {
            Collage_9_2 collage_9_2 = (Collage_9_2) activity.getFragmentManager().findFragmentByTag("Collage_9_2");
            collage_9_2.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 92) {
            Collage_9_3 collage_9_3 = (Collage_9_3) activity.getFragmentManager().findFragmentByTag("Collage_9_3");
            collage_9_3.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 93) {
            // Code 93 = 90 + 4 - 1 gives Collage_9_4.
            Collage_9_4 collage_9_4 = (Collage_9_4) activity.getFragmentManager().findFragmentByTag("Collage_9_4");
            collage_9_4.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 94) {
            Collage_9_5 collage_9_5 = (Collage_9_5) activity.getFragmentManager().findFragmentByTag("Collage_9_5");
            collage_9_5.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 95) {
            Collage_9_6 collage_9_6 = (Collage_9_6) activity.getFragmentManager().findFragmentByTag("Collage_9_6");
            collage_9_6.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 96) {
            Collage_9_7 collage_9_7 = (Collage_9_7) activity.getFragmentManager().findFragmentByTag("Collage_9_7");
            collage_9_7.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }
        else if (CollageEditingActivity.getSelectedFrameIndex(activity) == 97) {
            // Code 97 is the last test. With no final else, any other code, including 0 or a
            // negative value, ends the method after only the setSelectedIndex write.
            Collage_9_8 collage_9_8 = (Collage_9_8) activity.getFragmentManager().findFragmentByTag("Collage_9_8");
            collage_9_8.applyCornerRadius(CollageEditingActivity.getSelectedIndex(activity));
        }


    }



    /**
     * Nothing happens when a touch starts. All work is done per progress change, so the radius
     * follows the thumb while the user drags.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    /**
     * Called once when the finger lifts, after the last onProgressChanged of the drag has already
     * pushed its value to the fragment.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // setProgress clamps its argument to the bar's range, so a canvasHeight above the bar's
        // max leaves the thumb at max. If this listener is attached to cornerSeekBar and the value
        // actually changes, setProgress calls onProgressChanged again with fromUser false. That
        // call stores the clamped value as the selected index and sends it to the current
        // fragment, replacing the value the user just dragged to.
        activity.cornerSeekBar.setProgress(activity.canvasHeight);
    }
}
