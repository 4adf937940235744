/*
 * Maps an index to mapper applied to items at that index. An out-of-range index throws.
 */
package app.room.ui4

class IndexedListMapper(
    val items: List<Any?>,
    val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}
