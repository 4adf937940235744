/*
 * Passes the list element at an index to mapItem and returns its result.
 */
package wallet.ui

class ListItemMapper(private val items: List<*>, private val mapItem: NoOpLambda) : Function1<Int, Any?> {
  override fun invoke(id: Int): Any? = mapItem(items[id])
}
