/*
 * Wraps a ViewPager2, built from the same attributes, in a frame and decides per gesture when the
 * parent may take touches. While input is enabled, a down asks the parent not to intercept. A move
 * past the touch slop that drags beyond the first or last page lets the parent intercept again,
 * and so does up or cancel. A descendant's disallow request, seen through the overridden
 * requestDisallowInterceptTouchEvent, turns this logic off for the rest of the gesture. touchDown
 * lets this view claim the gesture back when the descendant lets go.
 */
package com.dalrarel.basic.ui.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class CustomViewPager2 extends FrameLayout {
    public final int touchSlop;

    /**
     * When false, this view makes no intercept requests of its own in dispatchTouchEvent.
     */
    public boolean userInputEnabled;

    public Point startPoint;

    /**
     * False while a descendant has asked the ancestors not to intercept; it is reset to true at
     * each up or cancel.
     */
    public boolean interceptEnabled;

    public final ViewPager2 viewPager;

    public CustomViewPager2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.startPoint = new Point();

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.userInputEnabled = true;
        this.interceptEnabled = true;

        this.viewPager = new ViewPager2(context, attrs);

        ViewPager2 viewPager = this.viewPager;

        // Disable the overscroll glow of the pager's inner RecyclerView
        int i = 0;
        int max = viewPager.getChildCount();
        while (i < max) {
            int index = i++;
            View childAt = viewPager.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }

            View ch = childAt;
            if (ch instanceof RecyclerView) {
                ((RecyclerView) ch).setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }

        // The pager fills this frame in both directions.
        this.addView(this.viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchDown = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The reset comes before the check below, so every up or cancel still reaches the
            // release branch, even after a descendant turned the logic off.
            this.interceptEnabled = true;
            this.touchDown = false;
        }

        if (this.userInputEnabled && this.interceptEnabled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.startPoint = new Point((int) event.getX(), (int) event.getY());
                this.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float xMoved = event.getX() - (float) this.startPoint.x;
                float yMoved = event.getY() - (float) this.startPoint.y;
                boolean isHorizontal = this.viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
                RecyclerView.Adapter adapter = this.viewPager.getAdapter();
                // Despite its name, this holds the adapter's item count, which is 0 without an
                // adapter, so an empty pager also counts as being at its end.
                int currentItem = adapter != null ? adapter.getItemCount() : 0;
                // Let the parent intercept once the pager is dragged past its first or last page
                if (!isHorizontal) {
                    // Vertical: dragging up by at least the slop on the last page releases the
                    // parent, and so does dragging down on the first page. For example, with 5
                    // items, page 4 and a slop of 24, a move of -30 qualifies.
                    if (yMoved < 0.0F && yMoved <= (float) -this.touchSlop && (this.viewPager.getCurrentItem() == currentItem - 1 || currentItem == 0)) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (yMoved > 0.0F && yMoved >= (float) this.touchSlop && this.viewPager.getCurrentItem() == 0) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    // Left to right: a left drag on the last page or a right drag on the first
                    // page releases the parent.
                    if (xMoved < 0.0F && xMoved <= (float) -this.touchSlop && (this.viewPager.getCurrentItem() == currentItem - 1 || currentItem == 0)) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (xMoved > 0.0F && xMoved >= (float) this.touchSlop && this.viewPager.getCurrentItem() == 0) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (xMoved < 0.0F && xMoved <= (float) -this.touchSlop && this.viewPager.getCurrentItem() == 0) {
                    // Right to left mirrors this: a left drag on the first page, or a right drag
                    // on the last page, releases the parent.
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (xMoved > 0.0F && xMoved >= (float) this.touchSlop && (this.viewPager.getCurrentItem() == currentItem - 1 || currentItem == 0)) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    public final int getCurrentItem() {
        return this.viewPager.getCurrentItem();
    }

    public final ViewPager2 getViewPager2() {
        return this.viewPager;
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // super still forwards the request upward. A disallow stops this view's logic for the
        // gesture. A later allow during a touch is answered by asking the parent again not to
        // intercept.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        this.interceptEnabled = !disallowIntercept;
        if (this.interceptEnabled && this.touchDown) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

    }

    public final void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.viewPager.setAdapter(adapter);
    }

    public final void setUserInputEnabled(boolean enabled) {
        // The flag is kept here for dispatchTouchEvent and also passed to the pager, so disabling
        // input stops swipes inside it too.
        this.userInputEnabled = enabled;
        this.viewPager.setUserInputEnabled(enabled);
    }

    /**
     * True from a down until the matching up or cancel; read by
     * requestDisallowInterceptTouchEvent.
     */
    public boolean touchDown;

    static {
        DEFAULT_VALUE = 0;
    }

    public static final int DEFAULT_VALUE;
}
