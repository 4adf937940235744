// Stand-in for MagicIndicator (a tab indicator library the app bundled under this package; not
// served by any registry): the indicator frame that holds one navigator.
package com.dalrarel.live.gift.common.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.CommonNavigator;

import pager.PageChangeListener;

/** Holds the navigator, which also receives the pager's page callbacks as pageListener. */
public class MagicIndicator extends FrameLayout {
    public PageChangeListener pageListener;
    public boolean dragging;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        pageListener = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The page count changed: the navigator rebuilds its titles for it. */
    public void setItemCount(int count) {
        if (pageListener instanceof CommonNavigator) {
            ((CommonNavigator) pageListener).rebuild();
        }
    }
}
