/*
 * RecyclerView whose top and bottom fades can each be switched off. The strength overrides return
 * 0 for a disabled edge and the RecyclerView's own value otherwise. Both edges start enabled, and
 * the flags are read while drawing, so a change shows at the next draw. A fade still appears only
 * where the view has fading edges turned on.
 */
package com.dalrarel.basic.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可配置是否需要顶边渐变、底边渐变的RecyclerView
 */
public final class FadingEdgeRecyclerView extends RecyclerView {

    public boolean topFadingEnabled = true;
    public boolean bottomFadingEnabled = true;

    public final boolean getBottomFading() {
        return this.bottomFadingEnabled;
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return this.bottomFadingEnabled ? super.getBottomFadingEdgeStrength() : 0.0F;
    }

    public final boolean getTopFading() {
        return this.topFadingEnabled;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return this.topFadingEnabled ? super.getTopFadingEdgeStrength() : 0.0F;
    }

    public final void setBottomFading(boolean enabled) {
        this.bottomFadingEnabled = enabled;
    }

    public final void setTopFading(boolean enabled) {
        this.topFadingEnabled = enabled;
    }

    public FadingEdgeRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeRecyclerView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
