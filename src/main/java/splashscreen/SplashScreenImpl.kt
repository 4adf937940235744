package splashscreen

import android.app.Activity
import android.util.TypedValue

/**
 * The launch screen of SplashActivity before API 31: beforeCreate (ahead of super.onCreate) moves
 * the activity from its splash theme to the theme its postSplashScreenTheme attribute names.
 */
open class SplashScreenImpl(val activity: Activity) {

    open fun beforeCreate() {
        val attr = activity.resources.getIdentifier("postSplashScreenTheme", "attr", activity.packageName)
        val value = TypedValue()
        if (attr != 0 && activity.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId)
        }
    }

    open fun afterCreate() {
    }
}
