package app.relation

import android.content.Context
import com.live.darling.R

/**
 * How long ago a visit at [time] (ms) was: minutes under an hour (also for a time ahead of the
 * device clock), hours under a day, days under 30 days, else the fixed "long ago" text. Same cutoffs
 * as the visitor grid of RelationScreen.
 */
fun formatLastVisit(context: Context, time: Long): String {
    val diff = (System.currentTimeMillis() - time) / 1000
    return when {
        diff < 3600L -> context.getString(R.string.z_, (diff / 60).toInt())
        diff < 86400L -> context.getString(R.string.kc, (diff / 3600).toInt())
        diff < 2592000L -> context.getString(R.string.jn, (diff / 86400).toInt())
        else -> context.getString(R.string.o1)
    }
}
