package com.dalrarel.live.app.ui.discover.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for the swipe cards that records the Canvas from its latest onDraw so other code
 * can fetch it through getCanvas. Touch interception is left to RecyclerView.
 */
public final class SwipeCardRecyclerView extends RecyclerView {
    /**
     * Null until onDraw has run at least once. After that it holds the canvas from the most recent
     * draw.
     */
    public Canvas canvas;

    public SwipeCardRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Canvas getCanvas() {
        return this.canvas;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.canvas = canvas;
        super.onDraw(canvas);
    }
}
