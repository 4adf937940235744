/*
 * Drops the first string and passes the second to callback.
 */
package app.web

class StringPairCallbackB(
    private val callback: (String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        callback(p2)
    }
}
