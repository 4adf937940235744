/*
 * Starts a background fetch of the room gift panel and hands every effect file name it lists to
 * downloadSpecialEffect. Each preload call launches a new coroutine. Any failure, or a reply
 * without data, ends that run quietly.
 */
package preload

import app.anim.preload.downloadSpecialEffect
import app.gift4.GiftPanelRequest
import app.gift4.GiftPanelResponse
import app.proto.SendGiftRpcClient
import app.rpc.ApiResult
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.pbrevenue.GiftScene
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The home screen's start-up preload (MainActivity): the room gift panel's effect files (svga,
 * video) are fetched into the effect download cache, so a sent gift plays without waiting.
 */
object ResourcePreloader {
    /**
     * The SupervisorJob keeps one failed run from cancelling the scope, so later preload calls
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built on the first run that reaches it, from the Gift service host's name and links.
     */
    private val client by lazy {
        val host = ServiceHost.Gift
        SendGiftRpcClient(host.serviceName, host.inconstant, host.persistent, ConnectionType.INCONSTANT_PRECEDE)
    }

    fun preload() {
        scope.launch {
            // A thrown call, a failed cast or an empty flow (first throws) all become null here,
            // as does a missing data, and the run returns.
            val panel = runCatching {
                @Suppress("UNCHECKED_CAST")
                (client.getGiftPanel(GiftPanelRequest(scene = GiftScene.GIFT_SCENE_ROOM), RPCReason.RPC_REASON_NONE.value, null, null, Priority.LOW, "")
                    .first() as ApiResult<GiftPanelResponse>).data
            }.getOrNull() ?: return@launch
            // Each gift gives up to two names (svga, video); blanks are dropped, and distinct
            // means two gifts sharing a.svga cause one download call.
            panel.giftTabs.flatMap { it.giftInfos }
                .flatMap { listOfNotNull(it.assets?.svga, it.assets?.video) }
                .filter { it.isNotBlank() }
                .distinct()
                .forEach { downloadSpecialEffect(it, 0L) }
        }
    }
}
