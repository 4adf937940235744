/*
 * Maps an index to transform applied to the item at that position. An out-of-range index throws.
 */
package app.room.ui4

class IndexedItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return transform(items[it])
    }
}
