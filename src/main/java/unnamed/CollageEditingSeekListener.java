/*
 * Turns movements of a seek bar in the collage editor into spacing changes for the collage layout
 * that is currently shown. Each progress change goes through one long if/else chain. An integer
 * layout code read from the activity picks a single fragment class, and that fragment is fetched
 * from the activity's fragment manager by a tag equal to its class name. The progress is then
 * applied either inline, as four equal margins on a container view, or by passing it to a method
 * on that fragment. After the chain, whether or not a branch matched, the activity's corner seek
 * bar is set back to zero.
 */
package unnamed;

import android.widget.FrameLayout;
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
 * Must be registered on a SeekBar to do anything. Only onProgressChanged does work, and it reads
 * every input from the activity at call time, so one instance keeps working after the user
 * switches layouts.
 */
public class CollageEditingSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The editing activity this listener reads on every change: its collageType, its fragment
     * manager, its selected-frame code (through the static getSelectedFrameIndex) and its
     * cornerSeekBar. Being final, it is fixed for the listener's life; a null here would make the
     * first progress change throw.
     */
    public final CollageEditingActivity activity;

    /**
     * Takes the activity whose collage fragments and corner seek bar are updated. Nothing is read
     * from it until the first progress change, so the fragments and the corner seek bar only need
     * to exist by then.
     */
    public CollageEditingSeekListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every progress change, including changes made from code, because fromUser is never
     * checked; the seekBar argument is not used either. The branches form one if/else chain, so at
     * most one fragment is updated per call. The first nineteen codes are compared with
     * activity.collageType and the rest with getSelectedFrameIndex(activity), so a collageType
     * match wins before the selected-frame code is looked at. If no code matches, no fragment
     * changes, but the corner seek bar reset after the chain still runs.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Codes for the Collage_1 fragments follow a pattern: 1 for the first layout, 11 to 20 for
        // Collage_1_2 to Collage_1_11, then 111 upward for Collage_1_12 on. For example, code 16
        // is 10 + 6 and selects Collage_1_7, and code 114 selects Collage_1_15.
        if(activity.collageType == 1){
            // The fragment must have been added under exactly this tag and must be a Collage_1_1.
            // Otherwise the cast throws ClassCastException, and if no fragment has the tag,
            // findFragmentByTag returns null and the next line throws NullPointerException.
            Collage_1_1 editingFragment = (Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // The cast needs containerLayout's layout params to be FrameLayout.LayoutParams, which
            // holds when its parent is a FrameLayout; any other params type makes this line throw.
            // The params object is edited in place below.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            // Half of the progress goes on each of the four sides, using integer division.
            // Progress 30 gives a margin of 15 on left, top, right and bottom; progress 7 gives 3,
            // so an odd value yields the same margin as the even value just below it. Progress 0
            // removes the margin entirely. setMargins takes pixel values.
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            // Writing the edited params back through setLayoutParams requests a new layout so the
            // container is measured again with the new margins. Changing the margins on the object
            // alone would not by itself trigger that.
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 11){
            // Code 11 selects Collage_1_2, the start of the 11 to 20 run. The inline margin steps
            // match the Collage_1_1 branch, including the halving of progress.
            Collage_1_2 editingFragment = (Collage_1_2) activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 12){
            // For Collage_1_3 to Collage_1_8 (codes 12 to 17), the view whose margins change is
            // read from a field named container rather than containerLayout. The same
            // FrameLayout.LayoutParams requirement applies to it.
            Collage_1_3 editingFragment = (Collage_1_3) activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.container.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            // As in the first branch, assigning the params back is what makes the new margin take
            // effect on container.
            editingFragment.container.setLayoutParams(params);
        }
        else if(activity.collageType == 13){
            // Code 13 is 10 + 3 and selects Collage_1_4.
            Collage_1_4 editingFragment = (Collage_1_4) activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.container.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.container.setLayoutParams(params);
        }
        else if(activity.collageType == 14){
            // Code 14 selects Collage_1_5; progress 40 here puts 20 on every side of its
            // container.
            Collage_1_5 editingFragment = (Collage_1_5) activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.container.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.container.setLayoutParams(params);
        }
        else if(activity.collageType == 15){
            // Code 15 selects Collage_1_6. The lookup and cast fail in the same ways as in the
            // first branch if the tagged fragment is absent or of another class.
            Collage_1_6 editingFragment = (Collage_1_6) activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.container.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.container.setLayoutParams(params);
        }
        else if(activity.collageType == 16){
            // Code 16 selects Collage_1_7.
            Collage_1_7 editingFragment = (Collage_1_7) activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.container.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.container.setLayoutParams(params);
        }
        else if(activity.collageType == 17){
            // Code 17 selects Collage_1_8, the last layout in this run that edits the field named
            // container.
            Collage_1_8 editingFragment = (Collage_1_8) activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.container.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.container.setLayoutParams(params);
        }
        else if(activity.collageType == 18){
            // Code 18 selects Collage_1_9, where the edited view is containerLayout again. Codes
            // 18 to 20 and 111 to 117 all use that field with the same halved-progress margins.
            Collage_1_9 editingFragment = (Collage_1_9) activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 19){
            // Code 19 selects Collage_1_10.
            Collage_1_10 editingFragment = (Collage_1_10) activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 20){
            // Code 20 ends the 11 to 20 run and selects Collage_1_11; the next layout jumps to
            // code 111.
            Collage_1_11 editingFragment = (Collage_1_11) activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 111){
            // Code 111 selects Collage_1_12 and opens the three-digit run. Codes 111 to 118 map to
            // Collage_1_12 through Collage_1_19, so code 111 + k selects layout 12 + k.
            Collage_1_12 editingFragment = (Collage_1_12) activity.getFragmentManager().findFragmentByTag("Collage_1_12");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 112){
            // Code 112 selects Collage_1_13.
            Collage_1_13 editingFragment = (Collage_1_13) activity.getFragmentManager().findFragmentByTag("Collage_1_13");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 113){
            // Code 113 selects Collage_1_14.
            Collage_1_14 editingFragment = (Collage_1_14) activity.getFragmentManager().findFragmentByTag("Collage_1_14");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 114){
            // Code 114 selects Collage_1_15. As everywhere in this group, the chain stops at the
            // match, so none of the selected-frame tests below are evaluated.
            Collage_1_15 editingFragment = (Collage_1_15) activity.getFragmentManager().findFragmentByTag("Collage_1_15");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 115){
            // Code 115 selects Collage_1_16.
            Collage_1_16 editingFragment = (Collage_1_16) activity.getFragmentManager().findFragmentByTag("Collage_1_16");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 116){
            // Code 116 selects Collage_1_17.
            Collage_1_17 editingFragment = (Collage_1_17) activity.getFragmentManager().findFragmentByTag("Collage_1_17");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 117){
            // Code 117 selects Collage_1_18, the last Collage_1 layout whose margins are set
            // inline here.
            Collage_1_18 editingFragment = (Collage_1_18) activity.getFragmentManager().findFragmentByTag("Collage_1_18");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editingFragment.containerLayout.getLayoutParams();
            params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
            editingFragment.containerLayout.setLayoutParams(params);
        }
        else if(activity.collageType == 118){
            // Code 118 selects Collage_1_19. It is still chosen by collageType but, unlike the
            // branches above, it receives the raw progress through its own setContainerMargin. How
            // that value becomes spacing, including any halving, is decided inside the fragment.
            Collage_1_19 editingFragment = (Collage_1_19) activity.getFragmentManager().findFragmentByTag("Collage_1_19");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 2) {
            // From here on, the layout code comes from
            // CollageEditingActivity.getSelectedFrameIndex(activity), and these branches are
            // reached only when collageType matched none of the nineteen codes above. Each else-if
            // calls the method again, so it runs once for every branch tested before the match.
            // Code 2 selects Collage_2_1.
            Collage_2_1 editingFragment = (Collage_2_1) activity.getFragmentManager().findFragmentByTag("Collage_2_1");
            // Every later branch passes the undivided progress to a method on the fragment instead
            // of editing layout params here, so the FrameLayout.LayoutParams cast of the earlier
            // branches plays no part in them.
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 21) {
            // The numbering follows the Collage_1 scheme: the first layout of group n uses code n
            // and the next ones use n*10 + 1 onward. Codes 21 to 25 therefore select Collage_2_2
            // to Collage_2_6, and code 21 selects Collage_2_2.
            Collage_2_2 editingFragment = (Collage_2_2) activity.getFragmentManager().findFragmentByTag("Collage_2_2");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 22) {
            // Code 22 selects Collage_2_3.
            Collage_2_3 editingFragment = (Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 23) {
            // Code 23 selects Collage_2_4.
            Collage_2_4 editingFragment = (Collage_2_4) activity.getFragmentManager().findFragmentByTag("Collage_2_4");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 24) {
            // Code 24 selects Collage_2_5.
            Collage_2_5 editingFragment = (Collage_2_5) activity.getFragmentManager().findFragmentByTag("Collage_2_5");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 25) {
            // Code 25 selects Collage_2_6, the last Collage_2 layout.
            Collage_2_6 editingFragment = (Collage_2_6) activity.getFragmentManager().findFragmentByTag("Collage_2_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 3) {
            // Code 3 selects Collage_3_1. This group uses 3, then 31 to 40 for Collage_3_2 to
            // Collage_3_11, then 311 to 313 for the last three layouts.
            Collage_3_1 editingFragment = (Collage_3_1) activity.getFragmentManager().findFragmentByTag("Collage_3_1");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 31) {
            // Code 31 selects Collage_3_2.
            Collage_3_2 editingFragment = (Collage_3_2) activity.getFragmentManager().findFragmentByTag("Collage_3_2");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 32) {
            Collage_3_3 editingFragment = (Collage_3_3) activity.getFragmentManager().findFragmentByTag("Collage_3_3");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 33) {
            Collage_3_4 editingFragment = (Collage_3_4) activity.getFragmentManager().findFragmentByTag("Collage_3_4");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 34) {
            Collage_3_5 editingFragment = (Collage_3_5) activity.getFragmentManager().findFragmentByTag("Collage_3_5");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 35) {
            // Code 35 is 3*10 + 5 and selects Collage_3_6.
            Collage_3_6 editingFragment = (Collage_3_6) activity.getFragmentManager().findFragmentByTag("Collage_3_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 36) {
            Collage_3_7 editingFragment = (Collage_3_7) activity.getFragmentManager().findFragmentByTag("Collage_3_7");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 37) {
            Collage_3_8 editingFragment = (Collage_3_8) activity.getFragmentManager().findFragmentByTag("Collage_3_8");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 38) {
            Collage_3_9 editingFragment = (Collage_3_9) activity.getFragmentManager().findFragmentByTag("Collage_3_9");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 39) {
            // Code 39 selects Collage_3_10.
            Collage_3_10 editingFragment = (Collage_3_10) activity.getFragmentManager().findFragmentByTag("Collage_3_10");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 40) {
            // Code 40 is 3*10 + 10 and selects Collage_3_11. The group has no code 41, because 41
            // belongs to Collage_4_2.
            Collage_3_11 editingFragment = (Collage_3_11) activity.getFragmentManager().findFragmentByTag("Collage_3_11");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 311) {
            // Code 311 selects Collage_3_12. It is built as n*100 + 11 for n = 3, the same scheme
            // that gave 111 in the first group.
            Collage_3_12 editingFragment = (Collage_3_12) activity.getFragmentManager().findFragmentByTag("Collage_3_12");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 312) {
            // Collage_3_13 (code 312) and Collage_3_14 (code 313) are driven through
            // applyContainerMargin rather than setContainerMargin. The value passed is the same
            // raw progress.
            Collage_3_13 editingFragment = (Collage_3_13) activity.getFragmentManager().findFragmentByTag("Collage_3_13");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 313) {
            Collage_3_14 editingFragment = (Collage_3_14) activity.getFragmentManager().findFragmentByTag("Collage_3_14");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 4) {
            // Code 4 selects Collage_4_1, which takes the progress through applyContainerPadding.
            // This group uses 4, then 41 to 50 for Collage_4_2 to Collage_4_11, then 411 to 423
            // for Collage_4_12 to Collage_4_24.
            Collage_4_1 editingFragment = (Collage_4_1) activity.getFragmentManager().findFragmentByTag("Collage_4_1");
            editingFragment.applyContainerPadding(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 41) {
            // Code 41 selects Collage_4_2, driven through applyContainerMargin.
            Collage_4_2 editingFragment = (Collage_4_2) activity.getFragmentManager().findFragmentByTag("Collage_4_2");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 42) {
            Collage_4_3 editingFragment = (Collage_4_3) activity.getFragmentManager().findFragmentByTag("Collage_4_3");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 43) {
            // Code 43 selects Collage_4_4, driven through setContainerMargin.
            Collage_4_4 editingFragment = (Collage_4_4) activity.getFragmentManager().findFragmentByTag("Collage_4_4");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 44) {
            Collage_4_5 editingFragment = (Collage_4_5) activity.getFragmentManager().findFragmentByTag("Collage_4_5");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 45) {
            Collage_4_6 editingFragment = (Collage_4_6) activity.getFragmentManager().findFragmentByTag("Collage_4_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 46) {
            Collage_4_7 editingFragment = (Collage_4_7) activity.getFragmentManager().findFragmentByTag("Collage_4_7");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 47) {
            // Code 47 selects Collage_4_8.
            Collage_4_8 editingFragment = (Collage_4_8) activity.getFragmentManager().findFragmentByTag("Collage_4_8");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 48) {
            Collage_4_9 editingFragment = (Collage_4_9) activity.getFragmentManager().findFragmentByTag("Collage_4_9");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 49) {
            // Code 49 selects Collage_4_10, another layout driven through applyContainerPadding
            // rather than a margin method.
            Collage_4_10 editingFragment = (Collage_4_10) activity.getFragmentManager().findFragmentByTag("Collage_4_10");
            editingFragment.applyContainerPadding(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 50) {
            // Code 50 closes the two-digit run with Collage_4_11.
            Collage_4_11 editingFragment = (Collage_4_11) activity.getFragmentManager().findFragmentByTag("Collage_4_11");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 411) {
            // Code 411 selects Collage_4_12. For example, 420 is 411 + 9 and selects Collage_4_21.
            Collage_4_12 editingFragment = (Collage_4_12) activity.getFragmentManager().findFragmentByTag("Collage_4_12");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 412) {
            Collage_4_13 editingFragment = (Collage_4_13) activity.getFragmentManager().findFragmentByTag("Collage_4_13");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 413) {
            Collage_4_14 editingFragment = (Collage_4_14) activity.getFragmentManager().findFragmentByTag("Collage_4_14");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 414) {
            // Code 414 selects Collage_4_15.
            Collage_4_15 editingFragment = (Collage_4_15) activity.getFragmentManager().findFragmentByTag("Collage_4_15");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 415) {
            Collage_4_16 editingFragment = (Collage_4_16) activity.getFragmentManager().findFragmentByTag("Collage_4_16");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 416) {
            Collage_4_17 editingFragment = (Collage_4_17) activity.getFragmentManager().findFragmentByTag("Collage_4_17");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 417) {
            Collage_4_18 editingFragment = (Collage_4_18) activity.getFragmentManager().findFragmentByTag("Collage_4_18");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 418) {
            Collage_4_19 editingFragment = (Collage_4_19) activity.getFragmentManager().findFragmentByTag("Collage_4_19");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 419) {
            // Code 419 selects Collage_4_20.
            Collage_4_20 editingFragment = (Collage_4_20) activity.getFragmentManager().findFragmentByTag("Collage_4_20");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 420) {
            Collage_4_21 editingFragment = (Collage_4_21) activity.getFragmentManager().findFragmentByTag("Collage_4_21");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 421) {
            Collage_4_22 editingFragment = (Collage_4_22) activity.getFragmentManager().findFragmentByTag("Collage_4_22");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 422) {
            Collage_4_23 editingFragment = (Collage_4_23) activity.getFragmentManager().findFragmentByTag("Collage_4_23");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 423) {
            // Code 423 selects Collage_4_24, the highest code in the Collage_4 group.
            Collage_4_24 editingFragment = (Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 5) {
            // Code 5 selects Collage_5_1. This group uses 5, then 51 to 60 for Collage_5_2 to
            // Collage_5_11, then 511 to 515 for Collage_5_12 to Collage_5_16.
            Collage_5_1 editingFragment = (Collage_5_1) activity.getFragmentManager().findFragmentByTag("Collage_5_1");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 51) {
            Collage_5_2 editingFragment = (Collage_5_2) activity.getFragmentManager().findFragmentByTag("Collage_5_2");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 52) {
            Collage_5_3 editingFragment = (Collage_5_3) activity.getFragmentManager().findFragmentByTag("Collage_5_3");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 53) {
            Collage_5_4 editingFragment = (Collage_5_4) activity.getFragmentManager().findFragmentByTag("Collage_5_4");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 54) {
            Collage_5_5 editingFragment = (Collage_5_5) activity.getFragmentManager().findFragmentByTag("Collage_5_5");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 55) {
            Collage_5_6 editingFragment = (Collage_5_6) activity.getFragmentManager().findFragmentByTag("Collage_5_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 56) {
            Collage_5_7 editingFragment = (Collage_5_7) activity.getFragmentManager().findFragmentByTag("Collage_5_7");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 57) {
            Collage_5_8 editingFragment = (Collage_5_8) activity.getFragmentManager().findFragmentByTag("Collage_5_8");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 58) {
            Collage_5_9 editingFragment = (Collage_5_9) activity.getFragmentManager().findFragmentByTag("Collage_5_9");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 59) {
            // Code 59 selects Collage_5_10.
            Collage_5_10 editingFragment = (Collage_5_10) activity.getFragmentManager().findFragmentByTag("Collage_5_10");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 60) {
            // Code 60 is 5*10 + 10 and selects Collage_5_11.
            Collage_5_11 editingFragment = (Collage_5_11) activity.getFragmentManager().findFragmentByTag("Collage_5_11");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 511) {
            // Code 511 selects Collage_5_12.
            Collage_5_12 editingFragment = (Collage_5_12) activity.getFragmentManager().findFragmentByTag("Collage_5_12");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 512) {
            Collage_5_13 editingFragment = (Collage_5_13) activity.getFragmentManager().findFragmentByTag("Collage_5_13");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 513) {
            // Code 513 selects Collage_5_14, whose method is setFrameMargin; it still receives the
            // unscaled progress.
            Collage_5_14 editingFragment = (Collage_5_14) activity.getFragmentManager().findFragmentByTag("Collage_5_14");
            editingFragment.setFrameMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 514) {
            // Code 514 selects Collage_5_15, which takes the value through applyPadding.
            Collage_5_15 editingFragment = (Collage_5_15) activity.getFragmentManager().findFragmentByTag("Collage_5_15");
            editingFragment.applyPadding(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 515) {
            // Code 515 selects Collage_5_16, the last Collage_5 layout.
            Collage_5_16 editingFragment = (Collage_5_16) activity.getFragmentManager().findFragmentByTag("Collage_5_16");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 6) {
            // Code 6 selects Collage_6_1. This group uses 6, then 61 to 70 for Collage_6_2 to
            // Collage_6_11, then 611 to 617 for Collage_6_12 to Collage_6_18.
            Collage_6_1 editingFragment = (Collage_6_1) activity.getFragmentManager().findFragmentByTag("Collage_6_1");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 61) {
            Collage_6_2 editingFragment = (Collage_6_2) activity.getFragmentManager().findFragmentByTag("Collage_6_2");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 62) {
            Collage_6_3 editingFragment = (Collage_6_3) activity.getFragmentManager().findFragmentByTag("Collage_6_3");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 63) {
            Collage_6_4 editingFragment = (Collage_6_4) activity.getFragmentManager().findFragmentByTag("Collage_6_4");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 64) {
            Collage_6_5 editingFragment = (Collage_6_5) activity.getFragmentManager().findFragmentByTag("Collage_6_5");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 65) {
            Collage_6_6 editingFragment = (Collage_6_6) activity.getFragmentManager().findFragmentByTag("Collage_6_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 66) {
            Collage_6_7 editingFragment = (Collage_6_7) activity.getFragmentManager().findFragmentByTag("Collage_6_7");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 67) {
            Collage_6_8 editingFragment = (Collage_6_8) activity.getFragmentManager().findFragmentByTag("Collage_6_8");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 68) {
            Collage_6_9 editingFragment = (Collage_6_9) activity.getFragmentManager().findFragmentByTag("Collage_6_9");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 69) {
            Collage_6_10 editingFragment = (Collage_6_10) activity.getFragmentManager().findFragmentByTag("Collage_6_10");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 70) {
            // Code 70 selects Collage_6_11.
            Collage_6_11 editingFragment = (Collage_6_11) activity.getFragmentManager().findFragmentByTag("Collage_6_11");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 611) {
            // Code 611 selects Collage_6_12.
            Collage_6_12 editingFragment = (Collage_6_12) activity.getFragmentManager().findFragmentByTag("Collage_6_12");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 612) {
            // Code 612 selects Collage_6_13, which takes the value through setOuterMargin.
            Collage_6_13 editingFragment = (Collage_6_13) activity.getFragmentManager().findFragmentByTag("Collage_6_13");
            editingFragment.setOuterMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 613) {
            Collage_6_14 editingFragment = (Collage_6_14) activity.getFragmentManager().findFragmentByTag("Collage_6_14");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 614) {
            // Code 614 selects Collage_6_15 through setFrameMargin.
            Collage_6_15 editingFragment = (Collage_6_15) activity.getFragmentManager().findFragmentByTag("Collage_6_15");
            editingFragment.setFrameMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 615) {
            // Code 615 selects Collage_6_16 through updateContainerMargin. These method names
            // differ from branch to branch, so renaming one in a fragment has to be matched in its
            // branch here.
            Collage_6_16 editingFragment = (Collage_6_16) activity.getFragmentManager().findFragmentByTag("Collage_6_16");
            editingFragment.updateContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 616) {
            Collage_6_17 editingFragment = (Collage_6_17) activity.getFragmentManager().findFragmentByTag("Collage_6_17");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 617) {
            // Code 617 selects Collage_6_18, the last Collage_6 layout.
            Collage_6_18 editingFragment = (Collage_6_18) activity.getFragmentManager().findFragmentByTag("Collage_6_18");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 7) {
            // Code 7 selects Collage_7_1. Groups 7, 8 and 9 each have eight layouts, so they use
            // only code n and codes n*10 + 1 to n*10 + 7.
            Collage_7_1 editingFragment = (Collage_7_1) activity.getFragmentManager().findFragmentByTag("Collage_7_1");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 71) {
            Collage_7_2 editingFragment = (Collage_7_2) activity.getFragmentManager().findFragmentByTag("Collage_7_2");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 72) {
            // Code 72 selects Collage_7_3, which takes the value through setContainerPadding.
            Collage_7_3 editingFragment = (Collage_7_3) activity.getFragmentManager().findFragmentByTag("Collage_7_3");
            editingFragment.setContainerPadding(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 73) {
            Collage_7_4 editingFragment = (Collage_7_4) activity.getFragmentManager().findFragmentByTag("Collage_7_4");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 74) {
            Collage_7_5 editingFragment = (Collage_7_5) activity.getFragmentManager().findFragmentByTag("Collage_7_5");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 75) {
            Collage_7_6 editingFragment = (Collage_7_6) activity.getFragmentManager().findFragmentByTag("Collage_7_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 76) {
            Collage_7_7 editingFragment = (Collage_7_7) activity.getFragmentManager().findFragmentByTag("Collage_7_7");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 77) {
            // Code 77 selects Collage_7_8, the last Collage_7 layout.
            Collage_7_8 editingFragment = (Collage_7_8) activity.getFragmentManager().findFragmentByTag("Collage_7_8");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 8) {
            // Code 8 selects Collage_8_1; codes 81 to 87 cover Collage_8_2 to Collage_8_8.
            Collage_8_1 editingFragment = (Collage_8_1) activity.getFragmentManager().findFragmentByTag("Collage_8_1");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 81) {
            Collage_8_2 editingFragment = (Collage_8_2) activity.getFragmentManager().findFragmentByTag("Collage_8_2");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 82) {
            Collage_8_3 editingFragment = (Collage_8_3) activity.getFragmentManager().findFragmentByTag("Collage_8_3");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 83) {
            Collage_8_4 editingFragment = (Collage_8_4) activity.getFragmentManager().findFragmentByTag("Collage_8_4");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 84) {
            Collage_8_5 editingFragment = (Collage_8_5) activity.getFragmentManager().findFragmentByTag("Collage_8_5");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 85) {
            Collage_8_6 editingFragment = (Collage_8_6) activity.getFragmentManager().findFragmentByTag("Collage_8_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 86) {
            Collage_8_7 editingFragment = (Collage_8_7) activity.getFragmentManager().findFragmentByTag("Collage_8_7");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 87) {
            // Code 87 is 8*10 + 7 and selects Collage_8_8.
            Collage_8_8 editingFragment = (Collage_8_8) activity.getFragmentManager().findFragmentByTag("Collage_8_8");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 9) {
            // Code 9 selects Collage_9_1; codes 91 to 97 cover the rest of the group.
            Collage_9_1 editingFragment = (Collage_9_1) activity.getFragmentManager().findFragmentByTag("Collage_9_1");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 91) {
            Collage_9_2 editingFragment = (Collage_9_2) activity.getFragmentManager().findFragmentByTag("Collage_9_2");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 92) {
            Collage_9_3 editingFragment = (Collage_9_3) activity.getFragmentManager().findFragmentByTag("Collage_9_3");
            editingFragment.applyContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 93) {
            Collage_9_4 editingFragment = (Collage_9_4) activity.getFragmentManager().findFragmentByTag("Collage_9_4");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 94) {
            Collage_9_5 editingFragment = (Collage_9_5) activity.getFragmentManager().findFragmentByTag("Collage_9_5");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 95) {
            Collage_9_6 editingFragment = (Collage_9_6) activity.getFragmentManager().findFragmentByTag("Collage_9_6");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 96) {
            Collage_9_7 editingFragment = (Collage_9_7) activity.getFragmentManager().findFragmentByTag("Collage_9_7");
            editingFragment.setContainerMargin(progress);
        }
        else if(CollageEditingActivity.getSelectedFrameIndex(activity) == 97) {
            // Code 97 selects Collage_9_8, the last branch. A code that matches nothing in either
            // the collageType or the selected-frame tests passes this point with no fragment
            // changed, and only the corner seek bar reset below runs.
            Collage_9_8 editingFragment = (Collage_9_8) activity.getFragmentManager().findFragmentByTag("Collage_9_8");
            // Like every branch, this expects the fragment to be attached under its tag when the
            // seek bar moves. Otherwise the lookup above yields null and this call throws.
            editingFragment.setContainerMargin(progress);
        }
        // the other seek bar is reset whenever this one changes
        activity.cornerSeekBar.setProgress(0);
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener. Nothing happens when a drag begins, because
     * each intermediate value is already applied in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also required by the interface. Ending a drag applies nothing further, because every step
     * was applied as it arrived.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
