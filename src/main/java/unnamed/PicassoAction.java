/*
 * Base for a single image load request in Picasso. It keeps the request, the target size, the
 * error fallbacks, a cache key and a tag, and it holds the target only weakly, through
 * ActionReference. Subclasses receive the outcome through onBitmapLoaded or onError. cancel only
 * sets a flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class PicassoAction<T> {
    public final Picasso picasso;
    public final LoadRequest request;
    public final WeakReference<T> target;
    public final boolean noFade;
    public final int targetWidth;
    public final int targetHeight;
    public final int errorResId;
    public final Drawable errorDrawable;
    public final String key;
    public final Object tag;

    public boolean cancelled;
    public boolean paused;

    public PicassoAction(Picasso picasso, T target, LoadRequest request, int targetWidth, int targetHeight, int errorResId,
                  Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.picasso = picasso;
        this.request = request;
        // The weak reference is registered with the queue in picasso.k. A target that is garbage
        // collected is then enqueued, and the ActionReference still leads back to this action. A
        // null target gives a null reference.
        this.target = target == null ? null : new ActionReference<T>(this, target, picasso.k);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.noFade = noFade;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
        // Without a tag, the action tags itself, so tag is never null.
        this.tag = (tag != null ? tag : this);
    }

    public abstract void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    public abstract void onError();

    public void cancel() {
        // Only flags the action; nothing here stops a load already under way.
        cancelled = true;
    }

    public T getTarget() {
        // Returns null when no target was given or the target has already been collected.
        return target == null ? null : target.get();
    }

    /**
     * A weak reference that also remembers which action created it.
     */
    public static class ActionReference<M> extends WeakReference<M> {
        public final PicassoAction action;

        public ActionReference(PicassoAction action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.action = action;
        }
    }
}
