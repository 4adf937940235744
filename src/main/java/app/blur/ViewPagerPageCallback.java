/*
 * Feeds ViewPager2 page events into ViewPagerState's snapshot ints. A selection writes the page to
 * currentPage, and each scroll event is logged and writes its pixel offset to scrollOffset.
 * Scroll-state changes only reach the superclass.
 */
package app.blur;

import androidx.viewpager2.widget.ViewPager2;

import app.logging.AppLogger;

public final class ViewPagerPageCallback extends ViewPager2.OnPageChangeCallback {

    public final ViewPagerState state;

    public ViewPagerPageCallback(ViewPagerState state) {
        super();
        this.state = state;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        String message = "onPageScrolled " + position + " " + positionOffset + " " + positionOffsetPixels;
        AppLogger.instance.d("ViewPagerState", message);
        // Only the pixel offset is stored; the position and fractional offset are only logged.
        this.state.scrollOffset.setIntValue(positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int page) {
        super.onPageSelected(page);
        this.state.currentPage.setIntValue(page);
    }
}
