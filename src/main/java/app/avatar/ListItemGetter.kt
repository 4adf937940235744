/*
 * Returns null for every index, though list[index] still throws when out of range.
 */
package app.avatar

internal class ListItemGetter(
    private val list: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
