/*
 * Sets up change animations for list items. When the old and new holders are the same object, it
 * hands off to the abstract animateSameHolderChange. Otherwise it clears both holders through
 * SlideItemAnimator, keeps the old holder's translation and alpha, places the new holder where the
 * old one shows at alpha 0, and queues a ChangeInfo in pendingChanges. The casts require every
 * subclass to be a SlideItemAnimator.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseChangeAnimator extends RecyclerView.i {
    public boolean supportsChangeAnimations = true;

    @Override
    public boolean a(RecyclerView.z viewHolder, RecyclerView.z viewHolder2, RecyclerView.i.c itemHolderInfo, RecyclerView.i.c itemHolderInfo2) {
        int fromLeft = itemHolderInfo.a;
        int fromTop = itemHolderInfo.b;
        int toLeft;
        int toTop;
        // If viewHolder2.u() is true, the end point equals the start, so the queued change has no
        // movement.
        if (viewHolder2.u()) {
            toLeft = itemHolderInfo.a;
            toTop = itemHolderInfo.b;
        } else {
            toLeft = itemHolderInfo2.a;
            toTop = itemHolderInfo2.b;
        }
        if (viewHolder == viewHolder2) {
            return animateSameHolderChange(viewHolder, fromLeft, fromTop, toLeft, toTop);
        }
        float translationX = viewHolder.a.getTranslationX();
        float translationY = viewHolder.a.getTranslationY();


        float alpha = viewHolder.a.getAlpha();

        ((SlideItemAnimator) this).clearHolder(viewHolder);
        viewHolder.a.setTranslationX(translationX);
        viewHolder.a.setTranslationY(translationY);
        viewHolder.a.setAlpha(alpha);



        ((SlideItemAnimator) this).clearHolder(viewHolder2);
        // Example: fromLeft 0, toLeft 100 and old translationX 10 give -(100 - 10) = -90, so the
        // new holder shows at x 10 like the old one; the int cast drops fractions.
        viewHolder2.a.setTranslationX((float) (-((int) (((float) (toLeft - fromLeft)) - translationX))));
        viewHolder2.a.setTranslationY((float) (-((int) (((float) (toTop - fromTop)) - translationY))));
        viewHolder2.a.setAlpha(0.0f);


        ((SlideItemAnimator) this).pendingChanges.add(new SlideItemAnimator.ChangeInfo(viewHolder, viewHolder2, fromLeft, fromTop, toLeft, toTop));
        return true;
    }

    public abstract boolean animateSameHolderChange(RecyclerView.z holder, int fromX, int fromY, int toX, int toY);
}
