package config

/**
 * Which install-attribution sources the app runs (ServiceRegistry looks up one for each role that
 * is on) and their keys: the Kochava tracker (the storage role) by its app GUID, its attributions
 * older than 48 h dropped. The apk channel block (primary) and the Play install referrer (key)
 * stay off: their parsers are not in the build; the other roles have no source in the tree.
 */
class ConfigSource private constructor() {
    val isPrimaryEnabled = false
    val isDeviceEnabled = false
    val keyName = ""
    val storageName = "YOUR_KOCHAVA_APP_GUID"
    val dataName = ""
    val isTrackEnabled = false
    val isNetworkEnabled = false
    val isExpirationCheckEnabled = true

    companion object {
        private val instance = ConfigSource()

        @JvmStatic
        fun get(): ConfigSource = instance
    }
}
