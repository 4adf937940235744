/*
 * Requests the casual game list over RPC and turns the first non-null reply into a ResponseResult:
 * a success holding the converted game entries and the reply's toast, or an error wrapping the
 * exception thrown while fetching or converting.
 */
package app.fetch

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import app.proto.GetCasualGameListReq
import app.proto.GetCasualGameListResp
import app.proto.RoomRpcService
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.game.CasualGameInfo
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class CasualGameListLoader(val client: RoomRpcService) {

  suspend fun load() = coroutineScope {
      val source = client.getCasualGameList(GetCasualGameListReq(), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")

      withContext(Dispatchers.IO) {
          // Null items are filtered out so first() waits for a real reply; a reply that is not an
          // ApiResult fails the cast and is caught below.
          val flow = source.filterNotNull()
            .map { it as ApiResult<GetCasualGameListResp> }
            .map {
                // Entries whose conversion returns null are dropped rather than failing the whole
                // list.
                val game = it.data.list.mapNotNull { it.toCasualGameInfo() }
                SuccessResponseResult(game, it.toast) as ResponseResult<List<CasualGameInfo>>
            }

          (flow.catch {
            // Turns an upstream failure into an emitted error value so first() returns it instead
            // of throwing; if the flow ends empty, first() still throws.
            emit(ErrorResponseResult<List<CasualGameInfo>>(it))
          }).first()
      }
  }
}
