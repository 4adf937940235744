/*
 * A Context-to-Throwable function that ignores its argument and returns the stored error.
 */
package app.login.ui

import android.content.Context

class ErrorLambda(
    private val error: Throwable,
) : Function1<Context, Throwable> {
    override fun invoke(it: Context): Throwable = error
}
