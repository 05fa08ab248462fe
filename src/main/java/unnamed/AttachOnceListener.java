/*
 * Runs an action once, just before the view's next draw, and then removes itself. attach registers
 * the listener for pre-draw and for window attach state. Each pre-draw detaches first and then
 * runs the action. A window detach removes both listeners without running it. The observer is
 * cached because a view's ViewTreeObserver can die. It is refreshed on each attach, and detach
 * falls back to the view's current observer when the cached one is no longer alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class AttachOnceListener implements ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener
{
    public final View view;
    public ViewTreeObserver observer;
    public final Runnable action;

    public AttachOnceListener(View view, Runnable action)
    {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static AttachOnceListener attach(View view, Runnable action)
    {
        Objects.requireNonNull(view, "view == null");

        final AttachOnceListener listener = new AttachOnceListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
        return listener;
    }

    public void detach()
    {
        final ViewTreeObserver vto = observer.isAlive() ? observer : view.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override public boolean onPreDraw()
    {
        // Listeners are removed before the action runs, so a draw that the action itself triggers
        // cannot run it a second time.
        detach();
        action.run();
        // Returning true lets the pending frame draw as normal.
        return true;
    }

    @Override public void onViewAttachedToWindow(View v)
    {
        this.observer = v.getViewTreeObserver();
    }

    @Override public void onViewDetachedFromWindow(View v)
    {
        detach();
    }
}
