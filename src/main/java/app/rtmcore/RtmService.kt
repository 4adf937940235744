package app.rtmcore

import com.google.android.gms.internal.measurement.p8_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The RTM signalling client (AgoraRtmClient): login, token renewal and the connection signals
 * the app watches (kicked by another login, token expired, token about to expire).
 */
abstract class RtmService(val config: p8_2) {
    abstract val interruptedFlow: MutableSharedFlow<Boolean>

    abstract val tokenWillExpireFlow: MutableSharedFlow<Boolean>

    abstract val tokenExpiredFlow: MutableSharedFlow<Boolean>

    abstract fun login(token: String, uid: String, callback: ((RtmService) -> Unit)?)

    abstract fun renewToken(token: String, uid: String)

    abstract fun isRoomChannel(channelId: String): Boolean

    fun getRtmKickedFlow(): Flow<Boolean> = interruptedFlow

    fun getRtmLoginFlow(): Flow<Boolean> = tokenExpiredFlow

    fun getRtmReconnectFlow(): Flow<Boolean> = tokenWillExpireFlow
}
