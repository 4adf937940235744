/*
 * Index adapter whose NullKeySelector yields null for every element.
 */
package app.relation

class SecondaryIndexedListMapper(val list: List<*>, val selector: NullKeySelector) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return selector(list[index])
    }
}
