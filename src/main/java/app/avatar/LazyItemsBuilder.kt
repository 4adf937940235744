/*
 * Lazy-list builder for language rows that registers one item per option and renders index i
 * through a shared ItemsListContent.
 */
package app.avatar

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyItemsBuilder(
    private val items: Array<out LanguageOption>,
    private val itemContent: (LanguageOption, Boolean) -> Unit,
    private val flags: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Built once per invocation and shared by every slot, so all rows read the same array and
        // callback.
        val content = ItemsListContent(items, itemContent)
        // With a null key, Compose keys items by position, so rows follow indices rather than
        // option identity.
        scope.items(
            count = items.size,
            key = null,
            contentType = { index ->
                items[index]
                null
            },
            itemContent = { index ->
                content.Content(index)
            }
        )
    }
}
