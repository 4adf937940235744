/*
 * Runs app activation as a process-wide singleton, so every caller shares one
 * ActivationController. startActivation registers a fresh InstallCallback on ActivationDataReader,
 * then either passes the stored advertising id straight to it or starts an AdvertisingIdThread to
 * obtain one.
 */
package app.activation

import activation.ActivationController
import activation.InstallCallback
import app.activation2.ActivationDataReader
import app.activation2.LoggerHolder
import app.advertising.AdvertisingIdThread
import app.launch.LaunchConfig
import kotlin.LazyThreadSafetyMode

class ActivationManager {

    var callback: LaunchConfig? = null

    /**
     * The controller is created on first use and kept for this manager's lifetime, so repeated
     * startActivation calls each get a new InstallCallback bound to the same controller.
     */
    val stateHolder: Lazy<ActivationController> = lazy { ActivationController() }

    fun startActivation() {
        val holder = stateHolder.value
        LoggerHolder.getLogger().d("InternalActivationImpl2", "startActivation")
        ActivationDataReader.instance.apply {
            val newCallback = InstallCallback(stateHolder = holder)
            val gaid = getGaid()
            // The listener is replaced before either branch runs, so a previously registered
            // callback stops being the listener.
            listener = newCallback
            // A null or whitespace-only id counts as missing; the thread receives the LaunchConfig
            // in callback, which may still be null.
            if (gaid.isNullOrBlank()) {
                AdvertisingIdThread().also { thread ->
                    thread.callback = callback
                    thread.start()
                }
            } else {
                newCallback.onIdReady(gaid)
            }
        }
    }

    companion object {
        /**
         * Synchronized lazy initialisation guarantees concurrent getInstance calls receive the
         * same instance.
         */
        private val instance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivationManager()
        }

        fun getInstance(): ActivationManager = instance.value
    }
}
