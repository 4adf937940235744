package app.login.ui

/** Maps a list index to the result of [HashCodeMapper] for the item at that index. */
class IndexedListMapper(
    private val items: List<BatchGetUserClientStatusRequest>,
    mapper: HashCodeMapper,
) : (Int) -> Any? {
    private val mapper: (BatchGetUserClientStatusRequest) -> Any? = mapper

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
