/*
 * Coordinator layout that claims a gesture from its parent once the finger moves vertically past
 * the touch slop from its down point. It hands the gesture back when the gesture ends.
 */
package com.dalrarel.basic.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CustomCoordinatorLayout extends CoordinatorLayout {
    public final int touchSlop;

    public float lastTouchY;

    public CustomCoordinatorLayout(Context context, AttributeSet attr) {
        super(context, attr, 0);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Pointer down and up events match none of these actions.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down point is stored, so distance is measured from the gesture start, not
            // from the previous move.
            lastTouchY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY = ev.getY() - lastTouchY;
            // Either direction counts: with a slop of 24, down at y=100 and a move to y=130 gives
            // 30, so the parent may no longer intercept.
            if (Math.abs(deltaY) > this.touchSlop) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
