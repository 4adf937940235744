/*
 * Turns a tab index into a page change. The index is capped at the pager's item count, the pager
 * moves using clickScroll, and then the layout's onItemClick runs. Nothing happens when no
 * viewPager is set.
 */
package app.tabs

import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout

internal class TabClickHandler(private val tabLayout: CustomTabLayout) : (Int) -> Unit {
    override fun invoke(newIndex: Int) {
        with(tabLayout) {
            viewPager?.let {
                val adapterCount = it.adapter?.itemCount ?: 0
                val position = newIndex.coerceAtMost(adapterCount)
                it.setCurrentItem(position, clickScroll)
                onItemClick(position)
            }
        }
    }
}
