/*
 * Builds an IllegalArgumentException whose message is the localized string R.string.n2, read from
 * the given Context.
 */
package app.ui4

import android.content.Context
import com.live.darling.R

object IllegalArgumentExceptionFactory :
    (Context) -> IllegalArgumentException {
    override fun invoke(context: Context): IllegalArgumentException {
        return IllegalArgumentException(context.getString(R.string.n2))
    }
}
