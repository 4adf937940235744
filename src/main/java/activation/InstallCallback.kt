package activation

import app.activation2.ActivationDataReader
import app.activation2.GaidListener
import app.advertising.AdvertisingIdThread
import app.startup.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The advertising id callback of one activation start: keeps the id as GaidListener does, then
 * runs the controller's did, sign-in and install requests (as its network callback does).
 */
class InstallCallback(private val stateHolder: ActivationController) : AdvertisingIdThread.AdvertisingIdCallback {
    override fun onPrepared() {
    }

    override fun onIdReady(id: String?) {
        GaidListener(ActivationDataReader.instance).onIdReady(id)
        AppInitializer.appScope.launch(Dispatchers.IO) { waitInstallInvoke(stateHolder) }
    }
}
