/*
 * On a long press it starts a drag of the pressed view. The drag carries an empty plain-text
 * ClipData and a shadow drawn from the view. Its local state is a DragState instance bound to the
 * held Collage_1_1.
 */
package unnamed;

import android.content.ClipData;
import android.view.View;

import imaginary.photogridcollage.Fragment.Collage_1_1;

public class DragStartLongClickListener implements View.OnLongClickListener{
    public final Collage_1_1 collage;

    public DragStartLongClickListener (Collage_1_1 collage_1_1){
        this.collage=collage_1_1;
    }
    @Override
    public boolean onLongClick(View v) {
        v.startDrag(ClipData.newPlainText("", ""),
                new View.DragShadowBuilder(v), this.collage.new DragState(v), 0);

        // Returning true consumes the long press.
        return true;
    }
}
