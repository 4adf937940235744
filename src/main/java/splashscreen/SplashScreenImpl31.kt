package splashscreen

import android.app.Activity

/**
 * The launch screen from API 31 on: the system draws the splash window itself and takes it away
 * at the first frame; the theme switch is the same as before API 31.
 */
class SplashScreenImpl31(activity: Activity) : SplashScreenImpl(activity)
