package config

/**
 * Switches of the transport (ConnectionManager): HTTP/3 through an Http3Support implementation,
 * and the remote backup-domain config. Both stay off unless a run turns them on.
 */
object RaynetEnv {
    @JvmField
    val config = Config()

    class Config {
        @JvmField var enableHttp3 = false
        @JvmField var enableRemoteConfig = false
    }
}
