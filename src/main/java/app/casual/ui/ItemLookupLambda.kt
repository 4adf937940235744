/*
 * Turns an item-based lookup into an index-based one by applying itemLookup to items[index].
 */
package app.casual.ui

class ItemLookupLambda(
    private val items: List<Any>,
    private val itemLookup: (Any) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].let(itemLookup)
    }
}
