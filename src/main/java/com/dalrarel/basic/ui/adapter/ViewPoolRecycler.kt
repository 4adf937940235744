/*
 * Returns a view to the shared pool by appending it to the end of the deque.
 */
package com.dalrarel.basic.ui.adapter

import android.view.View
import java.util.ArrayDeque

internal class ViewPoolRecycler(
    private val viewPool: ArrayDeque<View>
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        viewPool.addLast(view)
    }
}
