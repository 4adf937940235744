// Stand-in for MagicIndicator's IPagerTitleView (bundled library, not served).
package com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
