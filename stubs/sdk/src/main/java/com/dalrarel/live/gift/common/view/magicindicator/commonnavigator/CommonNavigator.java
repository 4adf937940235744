// Stand-in for MagicIndicator's CommonNavigator (bundled library, not served): a row of titles
// with an indicator under them, scrolling sideways when they don't fit.
package com.dalrarel.live.gift.common.view.magicindicator.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs.CommonNavigatorAdapter;
import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs.IPagerIndicator;
import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import pager.PageChangeListener;

/**
 * Lays the adapter's titles in a sideways-scrolling row with the indicator over them, and passes
 * pager callbacks to both. In this stub the title bounds are measured once, in a post after each
 * rebuild. The library's CommonNavigator measures them again on every layout, so here the bounds
 * go stale if the titles are laid out anew without a rebuild.
 */
public class CommonNavigator extends FrameLayout implements PageChangeListener {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int current;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        content.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Titles share the width evenly (true) or take their own width (false). */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    /** Makes the titles and the indicator anew from the adapter. */
    public void rebuild() {
        titles.removeAllViews();
        if (indicator instanceof View) {
            content.removeView((View) indicator);
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = adapter.getTitleView(context, i);
            titles.addView(title, adjustMode
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        current = adapter.getCurrentIndex();
        post(() -> {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < titles.getChildCount(); i++) {
                View title = titles.getChildAt(i);
                bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
            }
            if (indicator != null) {
                indicator.onPositionDataProvide(bounds);
            }
            onPageSelected(current);
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        View title = titles.getChildAt(position);
        if (!adjustMode && title != null) {
            scrollView.scrollTo(title.getLeft() + (int) (title.getWidth() * positionOffset) - (getWidth() - title.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            View title = titles.getChildAt(i);
            if (title instanceof IPagerTitleView) {
                if (i == position) {
                    ((IPagerTitleView) title).onSelected(i, count);
                } else {
                    ((IPagerTitleView) title).onDeselected(i, count);
                }
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    /**
     * The state is dropped in this stub, while the library's CommonNavigator passes it on to its
     * indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageDragStart() {
    }

    @Override
    public void onPageDragEnd() {
    }
}
