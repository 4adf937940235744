/*
 * Adapts a tagged value holding a nullable (View, Int) callback into a click handler that forwards
 * view and position to it.
 */
package app.ui.callback

import android.view.View
import view.tools.TaggedValue

class ItemClickDispatcher(
    val listener: TaggedValue?,
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        listener?.let { l ->
            @Suppress("UNCHECKED_CAST")
            val callback = l.value as ((View, Int) -> Unit)?
            callback?.invoke(view, position)
        }
    }
}
