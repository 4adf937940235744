package app.blur;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.i4;

public final class ViewPagerState {

    public final ViewPager2 pager;
    public final ParcelableSnapshotMutableIntState currentPage;
    public final ParcelableSnapshotMutableIntState initialPage;
    public final ParcelableSnapshotMutableIntState scrollOffset;

    public ViewPagerState(ViewPager2 pager, int initialPage) {
        this.pager = pager;
        this.initialPage = i4.j(initialPage);
        this.currentPage = i4.j(pager.getCurrentItem());
        this.scrollOffset = i4.j(0);
    }
}
