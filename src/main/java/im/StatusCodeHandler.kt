/*
 * Forwards a status code unchanged to the manager's onStatusCode.
 */
package im


internal class StatusCodeHandler(private val manager: BaseImManager<*>) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        manager.onStatusCode(statusCode = p1)
    }
}
