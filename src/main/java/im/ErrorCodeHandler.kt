/*
 * Forwards an error code unchanged to the manager's onErrorCode.
 */
package im


internal class ErrorCodeHandler(private val manager: BaseImManager<*>) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        manager.onErrorCode(errorCode = p1)
    }
}
