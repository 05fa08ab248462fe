/*
 * Makes a long press on a cell start a system drag of that cell, using a shadow of the view
 * itself.
 */
package unnamed;

import android.content.ClipData;
import android.view.View;

import imaginary.photogridcollage.Fragment.Collage_1_2;

/** Starts dragging a Collage_1_2 cell on a long press; the drop side reads its DragState. */
public class FragmentLongClickListener implements View.OnLongClickListener {
    public final Collage_1_2 collage;

    public FragmentLongClickListener(Collage_1_2 collage_1_2) {
        this.collage = collage_1_2;
    }

    @Override
    public boolean onLongClick(View v) {
        // The clip data is empty; the dragged view travels as the local DragState, built as an
        // inner instance of this collage. Returning true consumes the long press.
        v.startDrag(ClipData.newPlainText("", ""),
                new View.DragShadowBuilder(v), this.collage.new DragState(v), 0);
        return true;
    }
}
