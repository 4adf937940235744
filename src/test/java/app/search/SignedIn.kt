package app.search

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import org.junit.Assert.assertTrue
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen

/** The device login of a new account and its registration (as TomStar7), to the home screen. */
fun signedInMain(app: Application): Pair<StartApp.Host, Activity> {
    val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
    val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
    steps.nicknameState.value = "TomStar7"
    steps.dispatchEvent(StepAction.BackStep.INSTANCE)
    return host to host.awaitScreen(MainActivity::class.java)
}

/** The stand-in server's test helpers (stubs.server.Relations: user, callAs, anchor; Gifts: credit; PaySdk: saveCard; Configs: setConfig), package-visible there. */
fun standIn(name: String, vararg args: Any): Any? {
    val parts = listOf("Relations", "Gifts", "PaySdk", "Configs").map { Class.forName("stubs.server.$it") }
    val method = parts.flatMap { it.declaredMethods.toList() }.first { it.name == name }.apply { isAccessible = true }
    return method.invoke(null, *args)
}

/** The in-process IM signs in as [uid] (its token is the uid, as ChatImSvc.GetRyToken gives it). */
fun connectIm(uid: String) = RongCoreClient.connect(uid, object : IRongCoreCallback.ConnectCallback() {
    override fun onSuccess(userId: String) {}
    override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
    override fun onDatabaseOpened(status: IRongCoreEnum.DatabaseOpenStatus) {}
})

/** Runs the app until [text] shows on [activity] (the calls go over the network) or 30 s pass. */
fun awaitText(host: StartApp.Host, activity: Activity, text: String) {
    val deadline = System.currentTimeMillis() + 30_000
    while (text !in StartApp.screenTexts(activity.window.decorView) && System.currentTimeMillis() < deadline) host.settle(1)
    assertTrue(StartApp.screenTexts(activity.window.decorView).toString(), text in StartApp.screenTexts(activity.window.decorView))
}

/** Taps the home screen's tab titled [title]. */
fun openTab(main: Activity, title: String) {
    val tabs = main.findViewById<com.live.darling.design.view.LottieTabLayout>(com.live.darling.R.id.n0)!!.tabContainer
    (0 until tabs.childCount).map { tabs.getChildAt(it) as com.live.darling.design.view.LottieTabLayout.TabView }
        .first { it.titleView.text == title }.let(StartApp::tap)
}

/**
 * [activity]'s window drawn once, as a device draws every frame (the host lays out a change of a Compose view that
 * leaves the view's size as it was only when the view draws); its root view.
 */
fun drawn(activity: Activity): android.view.View = activity.window.decorView.also {
    it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
}

/** A finger's swipe across [view] from its centre, by [dx] of its width and [dy] of its height (a page that scrolls moves along). */
fun swipe(view: android.view.View, dx: Float, dy: Float) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val start = android.os.SystemClock.uptimeMillis()
    for (i in 0..10) {
        val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 10 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
        android.view.MotionEvent.obtain(start, start + i * 20L, action, at[0] + view.width * (0.5f + dx * i / 10), at[1] + view.height * (0.5f + dy * i / 10), 0)
            .also { view.rootView.dispatchTouchEvent(it) }.recycle()
    }
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** A finger's tap at the centre of the Compose [node] under [root]; false when the node has no size on the screen. */
fun touch(root: android.view.View, node: androidx.compose.ui.semantics.SemanticsNode): Boolean {
    val at = node.boundsInWindow.takeIf { !it.isEmpty }?.center ?: return false
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        android.view.MotionEvent.obtain(time, time, action, at.x, at.y, 0).also { root.rootView.dispatchTouchEvent(it) }.recycle()
    }
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    return true
}
