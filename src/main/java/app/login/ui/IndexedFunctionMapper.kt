package app.login.ui

/** Maps a list index to the result of [NullMapper] for the item at that index. */
class IndexedFunctionMapper(
    private val items: List<Any?>,
    mapper: NullMapper,
) : (Int) -> Any? {
    private val mapper: (Any?) -> Any? = mapper

    /**
     * The result is always null, but items[index] still throws for an out-of-range index.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
