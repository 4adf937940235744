/*
 * Turns a per-item action into an index-based function by looking up the item first.
 */
package app.room.ui4

class IndexedItemAction(
    private val items: List<*>,
    private val itemAction: (Any?) -> Any?
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return itemAction(item)
    }
}
