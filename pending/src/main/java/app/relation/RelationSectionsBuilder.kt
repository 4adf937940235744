/*
 * Lays out the visitors section, then a title entry, then the likes section. Each section passes
 * its list size, an index-to-key helper, an index-to-item mapper and a tracked composable row, all
 * built over the same list.
 */
package app.relation

import com.live.darling.data.model.user.BizVisitorInfo
import androidx.compose.foundation.lazy.LazyListScope as d0_2

class RelationSectionsBuilder(private val flags: Int, private val renderer: VisitorPage, private val visitors: List<BizVisitorInfo>, private val likes: List<BizVisitorInfo>) : (d0_2) -> Unit {
    override fun invoke(placer: d0_2) {
        val size = visitors.size
        val hasVisitors = visitors.isNotEmpty()
        // This runs even for an empty visitors list, passing a size of zero.
        placer.b(size, IndexedListMapper(visitors, VisitorKeyMapper), SecondaryIndexedListMapper(visitors, NullKeySelector), androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, VisitorListItemContent(visitors, renderer, flags)))
        // The title entry appears only when both lists have items.
        if (hasVisitors && likes.isNotEmpty()) {
            placer.c(null, null, TitleComposables.content)
        }
        if (likes.isNotEmpty()) {
            val size1 = likes.size
            placer.b(size1, IndexedVisitorKeyMapper(likes, VisitorKeySelector), IndexedItemMapper(likes, LikesMapper), androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, RelationRowContent(likes, renderer, flags)))
        }
    }
}
