// Stand-in for MagicIndicator's IPagerIndicator (bundled library, not served).
package com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the titles; it follows the pager between the titles' bounds. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The titles' bounds in the navigator, one per page. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
