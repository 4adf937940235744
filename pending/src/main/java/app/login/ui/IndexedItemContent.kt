package app.login.ui

/**
 * Item content for a lazy list: draws [OptionItem] for the item at the given index.
 */
class IndexedItemContent(
    private val items: List<BatchGetUserClientStatusRequest>,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Collect which arguments changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // Same check for index in the next bits: 32 changed, 16 unchanged.
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            OptionItem(items[index], composer, ((dirty and 0xe) shr 3) and 0xe)
        }
    }
}
