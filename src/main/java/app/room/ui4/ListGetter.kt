/*
 * Index function over a list; invoke reads list[index], so an out-of-range index throws.
 */
package app.room.ui4

class ListGetter(
    private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
