package app.room.mine;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change listener that updates selected page state.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * The callback writes into this fragment's selectedPage, so it must not outlive the fragment's
     * pager.
     */
    public final RoomCategoryFragment2 fragment;

    /**
     * Creates a new PageChangeListener.
     *
     * @param fragment the parent fragment
     */
    public PageChangeListener(RoomCategoryFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when a page is selected.
     * Updates the selected page state.
     *
     * @param position the selected page position
     */
    @Override
    public final void onPageSelected(int position) {
        // Runs for user swipes and for setCurrentItem calls alike, so selectedPage follows both.
        super.onPageSelected(position);
        fragment.selectedPage.setValue(position);
    }
}
