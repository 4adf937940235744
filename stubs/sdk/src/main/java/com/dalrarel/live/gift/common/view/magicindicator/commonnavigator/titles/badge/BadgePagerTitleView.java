// Stand-in for MagicIndicator's BadgePagerTitleView (bundled library, not served): a title with
// room for a badge over it.
package com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private final View title;
    private View badgeView;

    public BadgePagerTitleView(Context context, View title) {
        super(context);
        this.title = title;
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    /** The badge over the title; null when none is shown. */
    public View getBadgeView() {
        return badgeView;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (title instanceof IPagerTitleView) {
            ((IPagerTitleView) title).onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (title instanceof IPagerTitleView) {
            ((IPagerTitleView) title).onDeselected(index, totalCount);
        }
    }
}
