/*
 * Builds the same view as the load-more header but invisible, so the None and Hide states reserve
 * the header's space.
 */
package com.dalrarel.basic.ui.adapter

import android.content.Context
import android.view.View

internal class HiddenViewFactory(
    private val plugin: LoadMorePlugin
) : (Context) -> View {

    override fun invoke(
        context: Context
    ): View {
        return plugin.itemFactories.headerFactory(context).apply {
            visibility = View.INVISIBLE
        }
    }
}
