package app.http

import android.content.ContentResolver
import android.net.Uri
import java.io.InputStream

/**
 * function used to feed contents from a content uri into a consumer
 */
internal class ContentUriReader(
    private val resolver: ContentResolver,
    private val uri: Uri
) : Function1<(InputStream) -> Unit, Unit> {
    override fun invoke(block: (InputStream) -> Unit) {
        // A null stream throws NullPointerException; use closes the stream even if block throws.
        resolver.openInputStream(uri)!!.use(block)
    }
}
