/*
 * Turns a list index into the ItemKeySelector result for that element; out-of-range indices throw.
 */
package app.relation

class IndexedListMapper(val list: List<*>, val mapper: ItemKeySelector) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
