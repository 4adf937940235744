package chat.gift

// Maps a list index to the value the mapper gives for the item at that index
public class ListItemMapper(
    items: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    mapper: NullLambda,
) : Function1<Int, Any?> {
    public val mapper: Function1<Any?, Any?> = mapper
    public val items: List<Any?> = items

    /**
     * An index outside the list throws IndexOutOfBoundsException. With NullLambda as the mapper
     * the result is always null.
     */
    public override operator fun invoke(index: Int): Any? = mapper(items[index])
}
