/*
 * Maps a list index to the transformed item at that position; an index outside the list throws.
 */
package app.room.ui4

internal class ListIndexRenderer(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
