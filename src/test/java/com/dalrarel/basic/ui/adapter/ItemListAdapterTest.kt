/*
 * Tests ItemListAdapter through a real RecyclerView. Rows is a minimal subclass with fixed-height
 * rows. One test fills a two-span staggered grid, lays it out, inserts two items at the top and
 * checks that the first visible position is 0. The other sets an adapter and then clears it, and
 * expects no observer left on the adapter.
 */
package com.dalrarel.basic.ui.adapter

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list adapter's observer: an insert at the top of a list that shows its top scrolls to it; a list that lets go of the adapter leaves no observer. */
@RunWith(RobolectricTestRunner::class)
class ItemListAdapterTest {
    /**
     * Each view is 100 px tall and binding does nothing, so the layout depends only on the item
     * count.
     */
    private class Rows : ItemListAdapter<RecyclerView.ViewHolder, Int>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
        override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: Int) {}
    }

    @Test
    fun anInsertAtTheTopOfAStaggeredGridShowsTheNewItems() {
        val grid = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply { layoutManager = grid }
        val rows = Rows()
        list.adapter = rows
        // Loads 28 items (2 to 29) with a full refresh.
        rows.updateItems((2 until 30).toList(), listOf({ a: RecyclerView.Adapter<*> -> a.notifyDataSetChanged() }))
        layOut(list)
        // The new list starts with 0 and 1, reported as two items inserted at position 0.
        rows.updateItems((0 until 30).toList(), listOf({ a: RecyclerView.Adapter<*> -> a.notifyItemRangeInserted(0, 2) }))
        layOut(list)
        // The call gives one position per span, two here. A minimum of 0 means the inserted top
        // item is on screen; 1000 px ÷ 100 px makes about 10 rows per column.
        assertEquals(0, grid.findFirstVisibleItemPositions(null).min())
    }

    @Test
    fun aListThatLetsGoOfTheAdapterLeavesNoObserverOnIt() {
        val rows = Rows()
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.adapter = rows
        list.adapter = null
        assertFalse(rows.hasObservers())
    }

    private fun layOut(list: RecyclerView) {
        // Exact 400 × 1000 px specs, so the layout runs without a parent window.
        list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 1000)
    }
}
