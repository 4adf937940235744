package app.connection

/**
 * What the interceptors learn of one task while it runs: its HTTP call's metrics, the backup
 * domain it went to, whether video subscribed itself (app in front) and whether the network was
 * metered with background data restricted.
 */
class ConnectionState {
    var eventHandler: ConnectionRecord? = null
    var channelInfo: BackupInfo? = null
    var autoSubscribeAudio = false
    var autoSubscribeVideo = false
    var joined = false
    var connectionType: com.live.darling.libs.raynet.base.publish.ConnectionType? = null
}
