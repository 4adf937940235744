// Stand-in for the Spay pay SDK's runtime switches (the SDK is not served): the debug flag the app
// sets at start, and whether the SDK talks to its test environment (never, here).
package app.spay.runtime

class SpayRuntime {
    var isDebug: Boolean = false

    companion object {
        @JvmStatic
        val instance = SpayRuntime()
    }
}

object SpayEnv {
    @JvmStatic
    val isTestEnv: Boolean = false
}
