package app.result

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Ends the screen a context belongs to (the permission fallbacks' "cancel", a call's dismissal): its activity finishes. */
object CallSessionEnder {
    @JvmStatic
    fun end(context: Context) {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        (c as? Activity)?.finish()
    }
}
