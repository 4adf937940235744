/*
 * Casts the argument to Number, fetches that list item and returns what mapper gives for it; an
 * index out of range throws.
 */
package app.casual.ui

class IndexedNullMapper(
    val items: List<Any?>,
    val mapper: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val index = (index as Number).toInt()
        val item = items[index]
        return mapper(item)
    }
}
