/*
 * Static helpers with no state of their own, except that swapTags writes into
 * ImagePickerActivity.selectedImageUris. Two of them together carry out a drag-and-drop between
 * collage cells. swapDrawables exchanges the pictures and returns the target's old tag. The caller
 * then passes that tag to swapTags, which exchanges the tags and updates the picked list at the
 * matching positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Small helpers shared by the picker, the collage layouts and the editors. */
public class CollageUtils {

    /**
     * A null start throws, as the StringBuilder constructor does.
     */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void setDrawable(Context context, int drawableId, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
    }

    /** Sets the view's visibility, then hands back Picasso for the next load. */
    public static Picasso startLoad(View view, int visibility, Context context) {
        view.setVisibility(visibility);
        // Picasso.with returns the process-wide instance, so callers chain the next load onto the
        // same Picasso after changing visibility.
        return Picasso.with(context);
    }

    /** Starts the request into the view, then hands back Picasso for the next load. */
    public static Picasso loadIntoAndContinue(RequestCreator request, ImageView imageView, Context context) {
        // into() only starts the load and the image arrives later, so the returned Picasso lets
        // the caller queue another request at once.
        request.into(imageView);
        return Picasso.with(context);
    }

    /**
     * First half of a drop: the target takes the dragged drawable and the source the target's;
     * returns the target's tag (its Uri) as it was before the drop.
     */
    public static Object swapDrawables(ImageView target, View source, Drawable sourceDrawable,
                                       View targetView) {
        Object targetTag = targetView.getTag();
        ((ImageView) source).setImageDrawable(target.getDrawable());
        target.setImageDrawable(sourceDrawable);
        return targetTag;
    }

    /** The cells in list order: the cell iv_Imagen shows entry n-1 of the picked photos. */
    private static final List<Integer> CELL_IDS = Arrays.asList(R.id.iv_Image1, R.id.iv_Image2,
            R.id.iv_Image3, R.id.iv_Image4, R.id.iv_Image5, R.id.iv_Image6, R.id.iv_Image7,
            R.id.iv_Image8, R.id.iv_Image9);

    /**
     * Second half of a drop: the target takes the source's tag, the source the target's former one,
     * and the picked photos follow, so a layout made from them later keeps the swap.
     */
    public static void swapTags(ImageView source, View target, Uri targetTag) {
        // Order matters: the source's tag is read here before the next line overwrites it, and
        // targetTag must be the value saved before the drop.
        target.setTag(source.getTag());
        source.setTag(targetTag);
        // Example: dragging from iv_Image2 onto iv_Image5 writes the source's Uri to entry 4 and
        // the target's former Uri to entry 1. A view missing from CELL_IDS gives index -1, and
        // List.set then throws.
        ImagePickerActivity.selectedImageUris.set(CELL_IDS.indexOf(target.getId()), (Uri) target.getTag());
        ImagePickerActivity.selectedImageUris.set(CELL_IDS.indexOf(source.getId()), targetTag);
    }

    /** Records a cell in collageImages: entry index becomes (key, effect). */
    public static void setImageSlot(String key, int effect, ArrayList<ImageSlot> images,
                                    int index) {
        // set replaces an existing entry and never grows the list, so index must be below
        // images.size().
        images.set(index, new ImageSlot(key, effect));
    }

    public static void setTextColor(Context context, int colorId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }
}
