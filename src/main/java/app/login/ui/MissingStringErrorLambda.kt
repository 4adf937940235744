/*
 * Builds an IllegalArgumentException whose message is a localized string resource read through the
 * given Context.
 */
package app.login.ui

import android.content.Context
import com.live.darling.R

object MissingStringErrorLambda : (Context) -> IllegalArgumentException {
    override fun invoke(context: Context): IllegalArgumentException {
        return IllegalArgumentException(context.getString(R.string.zy))
    }
}
