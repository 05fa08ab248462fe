/*
 * Reacts to a tap in the collage layout list. It clears the activity's frame container, marks the
 * tapped position as selected in the sticker adapter, and redraws the list. It then adds the
 * matching layout fragment to R.id.iv_frm, stores a layout code in collageType and reloads the
 * background image. Positions 0 to 18 map in order to Collage_1_1 through Collage_1_19. The
 * listener keeps no state of its own: everything it reads and writes lives on the activity passed
 * to its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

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

public class CollageOneItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose container, adapter, fragment manager and collageType are updated on each tap.
     */
    public final CollageEditingActivity activity;

    public CollageOneItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Runs for every position before the branch, so the container is emptied even when the
        // position matches no layout.
        this.activity.frameContainer.removeAllViews();
        this.activity.adapterStickers.setSelectedPosition(position);
        // Rebinds the list rows so the newly selected position is drawn; the selection is set
        // first so the rebind sees it.
        this.activity.adapterStickers.notifyDataSetChanged();
        // Position picks both the fragment and the code. A position outside 0 to 18 adds nothing
        // and leaves collageType as it was. Position 0 is the one case outside the two numeric
        // runs below and gets code 1.
        if (position == 0) {
            // commit() only schedules the transaction, so the fragment is not yet attached when
            // this method returns; its tag equals its class name, so findFragmentByTag with that
            // name finds it once committed.
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_1(), "Collage_1_1").commit();
            this.activity.collageType = 1;
        } else if (position == 1) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_2(), "Collage_1_2").commit();
            this.activity.collageType = 11;
        } else if (position == 2) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_3(), "Collage_1_3").commit();
            this.activity.collageType = 12;
        } else if (position == 3) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_4(), "Collage_1_4").commit();
            this.activity.collageType = 13;
        } else if (position == 4) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_5(), "Collage_1_5").commit();
            this.activity.collageType = 14;
        } else if (position == 5) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_6(), "Collage_1_6").commit();
            this.activity.collageType = 15;
        } else if (position == 6) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_7(), "Collage_1_7").commit();
            this.activity.collageType = 16;
        } else if (position == 7) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_8(), "Collage_1_8").commit();
            this.activity.collageType = 17;
        } else if (position == 8) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_9(), "Collage_1_9").commit();
            this.activity.collageType = 18;
        } else if (position == 9) {
            // Positions 1 to 10 follow code = 10 + position, so position 9 gives 19 and position
            // 10 gives 20.
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_10(), "Collage_1_10").commit();
            this.activity.collageType = 19;
        } else if (position == 10) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_11(), "Collage_1_11").commit();
            this.activity.collageType = 20;
        } else if (position == 11) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_12(), "Collage_1_12").commit();
            // From position 11 the codes follow 100 + position, so 11 gives 111 and 18 gives 118.
            this.activity.collageType = 111;
        } else if (position == 12) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_13(), "Collage_1_13").commit();
            this.activity.collageType = 112;
        } else if (position == 13) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_14(), "Collage_1_14").commit();
            this.activity.collageType = 113;
        } else if (position == 14) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_15(), "Collage_1_15").commit();
            this.activity.collageType = 114;
        } else if (position == 15) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_16(), "Collage_1_16").commit();
            this.activity.collageType = 115;
        } else if (position == 16) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_17(), "Collage_1_17").commit();
            this.activity.collageType = 116;
        } else if (position == 17) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_18(), "Collage_1_18").commit();
            this.activity.collageType = 117;
        } else if (position == 18) {
            this.activity.getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_19(), "Collage_1_19").commit();
            this.activity.collageType = 118;
        }

        // Called after collageType is set, so the new code is already in place when it runs; for
        // an unmatched position it still runs, with the previous code.
        this.activity.loadBackgroundImage();
    }
}
