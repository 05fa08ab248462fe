package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Small helpers shared by the picker, the collage layouts and the editors. */
public class CollageUtils {

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void setDrawable(Context context, int drawableId, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
    }

    /** Sets the view's visibility, then hands back Picasso for the next load. */
    public static Picasso startLoad(View view, int visibility, Context context) {
        view.setVisibility(visibility);
        return Picasso.with(context);
    }

    /** Starts the request into the view, then hands back Picasso for the next load. */
    public static Picasso loadIntoAndContinue(RequestCreator request, ImageView imageView, Context context) {
        request.into(imageView);
        return Picasso.with(context);
    }

    public static void setTextColor(Context context, int colorId, android.widget.TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }
}
