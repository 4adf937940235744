/*
 * Runs when the first view holder is created after attach. It marks the span setup as done and,
 * for a grid, wraps the span lookup so the load-more cell spans the full row.
 */
package com.dalrarel.basic.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreAttachAction(
    private val plugin: LoadMorePlugin,
    private val recyclerView: RecyclerView
) : () -> Unit {

    override fun invoke() {
        // The flag is set even for non-grid managers, so this runs once per attach.
        plugin.spanLookupSet = true

        val manager = recyclerView.layoutManager as? GridLayoutManager
        if (manager != null) {
            manager.spanSizeLookup = LoadMorePlugin.LoadSpanSizeLookup(manager)
        }
    }
}
