/*
 * On effect disposal, unregisters the page-change callback from the ViewPager2, so the pager stops
 * writing into the page state.
 */
package app.blur;

import androidx.viewpager2.widget.ViewPager2;

import androidx.compose.runtime.DisposableEffectResult;

public final class ViewPagerDisposable implements DisposableEffectResult {

    public final ViewPager2 pager;
    public final ViewPagerPageCallback listener;

    public ViewPagerDisposable(ViewPager2 pager, ViewPagerPageCallback listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        ViewPager2 viewPager2 = this.pager;
        viewPager2.unregisterOnPageChangeCallback(this.listener);
    }
}
