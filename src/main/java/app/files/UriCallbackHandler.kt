/*
 * Routes a nullable URI to one of two callbacks: onNull when it is absent, otherwise onResult with
 * the non-null URI.
 */
package app.files

import android.net.Uri

class UriCallbackHandler(
    private val onNull: () -> Unit,
    private val onResult: (Uri) -> Unit
) : (Uri?) -> Unit {

    override fun invoke(uri2: Uri?) {
        if (uri2 == null) {
            onNull()
        } else {
            onResult(uri2)
        }
    }
}
