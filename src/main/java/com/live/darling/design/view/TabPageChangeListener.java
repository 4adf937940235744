/*
 * Keeps a LottieTabLayout in step with a ViewPager2 by selecting the tab that matches each newly
 * selected page. Paired with ViewPagerTabListener, which moves the pager when a tab is selected,
 * this gives two-way syncing.
 */
package com.live.darling.design.view;

import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Held weakly, so this callback does not keep the layout alive. Once the layout is collected,
     * page changes are ignored.
     */
    public final WeakReference<LottieTabLayout> layoutRef;

    public TabPageChangeListener(LottieTabLayout fixedHeightTabLayout) {
        this.layoutRef = new WeakReference<>(fixedHeightTabLayout);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        LottieTabLayout fixedHeightTabLayout = this.layoutRef.get();
        if (fixedHeightTabLayout != null) {
            Integer num = fixedHeightTabLayout.getSelectedTabPosition();
            // Returning when the tab already matches avoids selecting it again. Without this
            // check, the tab listener would set the pager's current item back to the same page.
            if (num != null && num.intValue() == i) {
                return;
            }
            // Pages beyond the last tab are ignored instead of asking for a tab that does not
            // exist.
            if (i < fixedHeightTabLayout.getTabCount()) {
                fixedHeightTabLayout.selectTab(fixedHeightTabLayout.getTab(i));
            }
        }
    }
}
