package app.functions;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every item change is applied at once, with no animation.
 */
public final class NoOpItemAnimator extends RecyclerView.ItemAnimator {
    /**
     * Returning false from each animate method reports that nothing was scheduled, so RecyclerView
     * has no pending animation to run. Each one still reports its holders finished, so RecyclerView
     * recycles them and drops a removed view at once.
     */
    @Override
    public final boolean animateAppearance(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo2) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo2) {
        dispatchAnimationFinished(viewHolder);
        if (viewHolder2 != viewHolder) {
            dispatchAnimationFinished(viewHolder2);
        }
        return false;
    }

    @Override
    public final boolean animateDisappearance(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo2) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public final boolean animatePersistence(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo2) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final void endAnimations() {
    }

    /**
     * Always false, because no animation is ever started.
     */
    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final void runPendingAnimations() {
    }
}
