package app.webview

import android.webkit.WebView
import input.WebUrlCallbacks

/**
 * Adapts the optional should-override callback into a function that answers false when no callback is set.
 */
internal class ShouldOverrideUrlAdapter(
    private val callbacks: WebUrlCallbacks?
) : (WebView, String) -> Boolean {

    override fun invoke(view: WebView, url: String): Boolean {
        // A null callbacks object and a null onShouldOverride both give false.
        return callbacks?.onShouldOverride?.invoke(view, url) ?: false
    }
}
