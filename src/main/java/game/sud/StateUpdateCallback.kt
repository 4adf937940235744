/*
 * Reports a game state code update to the handle. A null or blank code fails with ret_code -1.
 * Otherwise, while the holder is running, the code goes to updateCode and success returns ret_code
 * 0.
 */
package game.sud

import com.dalrarel.live.game.sud.model.G2AStateRsp
import tech.sud.mgp.core.ISudFSMStateHandle
import util.json.JsonUtils

class StateUpdateCallback(private val holder: SudGameImpl, private val handle: ISudFSMStateHandle?) : (String?) -> Unit {
    override fun invoke(code: String?) {
        if (code == null || code.isBlank()) {
            handle?.failure(JsonUtils.toJson(G2AStateRsp().apply { this.ret_code = -1 }))
            return
        }

        // When the holder is not running, neither success nor failure is sent to the handle.
        if (holder.running) {
            val rsp = G2AStateRsp().apply {
                this.ret_code = 0
            }
            holder.sudHolder?.fstApp?.updateCode(code, null)
            handle?.success(JsonUtils.toJson(rsp))
        }
    }
}
