package app.base2

/** A screen that names itself (BaseActivity, BaseFragment: empty unless a screen says otherwise). */
interface ScreenNameProvider {
    fun getScreenName(): String
}
