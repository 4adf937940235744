/*
 * Callbacks a pager reports: scroll progress with fractional and pixel offsets, drag start and
 * end, page selection and scroll-state changes.
 */
package pager;

public interface PageChangeListener {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public void onPageDragStart();

    public void onPageDragEnd();

    public void onPageSelected(int position);

    public void onPageScrollStateChanged(int state);
}
