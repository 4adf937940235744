package app.proto

import app.rpc.ApiResult
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.Flow

/**
 * The report service (RequestFactory implements it): heartbeat, room metrics, attribution and app
 * state reports. Parameters are named as AppReporter passes them: the RPC reason, the connection
 * type, the timeout, the priority and the tag.
 */
interface ServiceApi {
    fun sendHeartbeat(req: HeartbeatReq, scope: Int, interceptor: ConnectionType?, cache: Long?, priority: Priority?, requestUrl: String?): Flow<ApiResult<HeartbeatResp>>

    fun sendRoomMetrics(req: HeartTickRequest, scope: Int, interceptor: ConnectionType?, cache: Long?, priority: Priority?, requestUrl: String?): Flow<ApiResult<HeartTickRsp>>

    fun sendAttribution(req: ReportUserChaReq, scope: Int, interceptor: ConnectionType?, cache: Long?, priority: Priority?, requestUrl: String?): Flow<ApiResult<ReportUserChaRsp>>

    fun stream(req: AppStateReq, scope: Int, interceptor: ConnectionType?, cache: Long?, priority: Priority?, requestUrl: String?): Flow<ApiResult<AppStateResp>>
}
