package install

import app.services.ServiceRegistry

/** The app's one registry of install sources (ActivationController, ActivationDataReader). */
class AppStore {
    val registry = ServiceRegistry()

    companion object {
        @JvmStatic
        val instance = AppStore()
    }
}
