/*
 * Passes each title unchanged to callbacks.keyPredicate and returns its result.
 */
package app.webview

import input.KeyCommandMapper

internal class TitleCallbackAdapter(
    private val callbacks: KeyCommandMapper
) : (String) -> Unit {
    override fun invoke(title: String) = callbacks.keyPredicate.invoke(title)

}
