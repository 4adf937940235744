/*
 * Lets a linear list be locked in place. With scrollEnabled false, both axes report no scrolling,
 * so the RecyclerView does not scroll; with true, the usual orientation check decides.
 */
package com.dalrarel.basic.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A LinearLayoutManager whose list scrolls only when [scrollEnabled]. */
class FixLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val scrollEnabled: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
}
