package app.pick

import android.content.Context
import com.live.darling.R

/** The message shown when a picked file can't be used ("Loading failed"; the cause goes to the log). */
object PickErrorMessages {
    fun messageFor(context: Context, throwable: Throwable): String = context.getString(R.string.hb)
}
