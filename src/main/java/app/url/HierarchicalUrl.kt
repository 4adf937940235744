/*
 * Holds a scheme, host and path and lazily joins them into a URL string and a parsed Uri.
 */
package app.url

import android.net.Uri

data class HierarchicalUrl @JvmOverloads constructor(
    val scheme: String,
    val host: String,
    val path: String = "",
) {
    val url: String by lazy {
        "$scheme://$host".let {
            it + if (it.endsWith("/") || path.isBlank() || path.startsWith("/")) {
                ""
            } else {
                "/"
            } + path
        }
    }

    val uri: Uri by lazy { Uri.parse(url) }

    fun withPath(path: String): HierarchicalUrl {
        return copy(path = path)
    }
}
