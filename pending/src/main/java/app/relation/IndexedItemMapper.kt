/*
 * Maps a list position to the mapper's result for the item stored at that position.
 */
package app.relation

class IndexedItemMapper(private val items: List<Any?>, mapper: LikesMapper) : (Int) -> Any? {
    private val mapper: (Any?) -> Any? = mapper

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}
