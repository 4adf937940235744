/*
 * Lets a RecyclerView turn off its top or bottom fading edge separately: each strength override
 * returns the platform's strength while its flag is true and 0 otherwise, and both flags start
 * true.
 */
package com.dalrarel.live.gift.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class FadingEdgeRecyclerView extends RecyclerView {
    public boolean topFading;
    public boolean bottomFading;

    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        topFading = true;
        bottomFading = true;
    }

    public final boolean getBottomFading() {
        return this.bottomFading;
    }

    /**
     * The flags can only mute a fade that the view's vertical fading edge settings already draw.
     * The setters don't invalidate, so a change shows on the next redraw, such as the next scroll.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return this.bottomFading ? super.getBottomFadingEdgeStrength() : 0.0f;
    }

    public final boolean getTopFading() {
        return this.topFading;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return this.topFading ? super.getTopFadingEdgeStrength() : 0.0f;
    }

    public final void setBottomFading(boolean bottomFading) {
        this.bottomFading = bottomFading;
    }

    public final void setTopFading(boolean topFading) {
        this.topFading = topFading;
    }
}
