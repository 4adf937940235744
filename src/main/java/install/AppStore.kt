package install

import installsource.InstallSourceRegistry

/** The app's one registry of install sources (ActivationController, ActivationDataReader). */
class AppStore {
    val registry = InstallSourceRegistry()

    companion object {
        @JvmStatic
        val instance = AppStore()
    }
}
