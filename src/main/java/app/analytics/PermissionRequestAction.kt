/*
 * Wraps CallSessionEnder.end in a no-argument callback bound to one context.
 */
package app.analytics

import android.content.Context
import app.result.CallSessionEnder

class PermissionRequestAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        CallSessionEnder.end(context)
    }
}
