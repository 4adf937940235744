/*
 * Moves a ViewPager2 to the page whose index matches the selected tab. Reselect and unselect
 * events are ignored.
 */
package com.live.darling.design.view;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerTabListener implements LottieTabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;

    public ViewPagerTabListener(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onTabSelected(LottieTabLayout.Tab tab) {
        if (tab != null) {
            // The false argument jumps straight to the page without a smooth scroll. A null tab is
            // ignored.
            this.viewPager.setCurrentItem(tab.getPosition(), false);
        }
    }

    @Override
    public final void onTabUnselected() {
    }
}
