/*
 * Turns a function that gives the span of an item into one that gives the span at a list position,
 * for a lazy list that only knows indexes.
 */
package app.casual.ui

import com.live.darling.libs.compose.ItemSpan
import lazy.list.LazyItemScope

class ItemStateReducer(
    private val itemState: (LazyItemScope, Any) -> ItemSpan,
    private val items: List<Any>,
) : (LazyItemScope, Int) -> ItemSpan {
    override fun invoke(ls: LazyItemScope, index: Int): ItemSpan {
        // The scope is passed through unchanged, and index must be within items.
        return items[index].let { itemState.invoke(ls, it) }
    }
}
