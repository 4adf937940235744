/*
 * Completes a pick: a true result with a stored URI goes to onResult, while false, null or a
 * missing URI goes to onNull.
 */
package app.files

class UriResultHandler(
    private val state: PickCallbacks
) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        // Reading uri once into a local lets the null check smart-cast it and pass on the same
        // value.
        val uri = state.uri
        if ((result ?: false) && uri != null) {
            state.onResult(uri)
        } else {
            state.onNull()
        }
    }
}
