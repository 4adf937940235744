package app.blur;

import androidx.compose.runtime.MutableIntState;
import androidx.viewpager2.widget.ViewPager2;

import androidx.compose.runtime.SnapshotIntStateKt;

public final class ViewPagerState {

    public final ViewPager2 pager;
    public final MutableIntState currentPage;
    public final MutableIntState initialPage;
    public final MutableIntState scrollOffset;
    /** The pages the tab row shows (its owner sets it from its tab list). */
    public final MutableIntState pageCount;

    public ViewPagerState(ViewPager2 pager, int initialPage) {
        this.pager = pager;
        this.initialPage = SnapshotIntStateKt.mutableIntStateOf(initialPage);
        this.currentPage = SnapshotIntStateKt.mutableIntStateOf(pager.getCurrentItem());
        this.scrollOffset = SnapshotIntStateKt.mutableIntStateOf(0);
        this.pageCount = SnapshotIntStateKt.mutableIntStateOf(0);
    }

    /** The number of pages (the tab row's item count). */
    public int m() {
        return pageCount.getIntValue();
    }

    /** The page shown. */
    public int j() {
        return currentPage.getIntValue();
    }

    /** Marks [page] as the page shown (after the pager was asked to show it). */
    public void u(int page) {
        currentPage.setIntValue(page);
    }
}
