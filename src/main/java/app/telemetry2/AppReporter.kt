/*
 * Sends telemetry calls to the server through a HeartbeatService: a room heartbeat, attribution
 * data, room metrics, the current page and app-state events. Each method converts app-side enums
 * into their proto counterparts, builds a request, gets a flow from the service with the same
 * fixed RPC arguments, and collects it on Dispatchers.IO. The first non-null response becomes a
 * SuccessResponseResult, while an exception thrown while producing or mapping it becomes an
 * ErrorResponseResult. Only reportPage runs detached in an application-wide scope and returns
 * nothing; the rest suspend until a result is available.
 */
package app.telemetry2

import app.startup.AppInitializer
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.proto.AppStateReq
import app.proto.AppStateResp
import app.proto.HeartTickRequest
import app.proto.HeartTickRsp
import app.proto.HeartbeatReq
import app.proto.HeartbeatResp
import app.proto.ReportUserChaReq
import app.proto.ReportUserChaRsp
import app.proto.RequestFactory
import app.proto.HeartbeatService
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.biz.proto.AppPage
import com.dalrarel.biz.proto.HeartbeatScene
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.AppReportPage
import com.live.darling.data.model.call.AppStateEvent
import com.live.darling.data.model.config.AttributeType
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AppReporter constructor(
    service: RequestFactory
) : ReportService {

    /**
     * The constructor's RequestFactory is stored typed as HeartbeatService, the interface whose
     * send and stream calls every method here uses.
     */
    val service: HeartbeatService = service

    /**
     * Captured once when this reporter is created and sent unchanged with every reportMetrics
     * request, so all metric ticks from one instance share the same start time.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Sends a room-scene heartbeat for roomId and returns the server's time from the response
     * rather than an id; for example, a reply whose serverTime is 1000 yields
     * SuccessResponseResult(1000, message).
     */
    override suspend fun requestId(roomId: Long): ResponseResult<Long> {
        val flow = service.sendHeartbeat(
            HeartbeatReq(
                scene = HeartbeatScene.HEARTBEAT_SCENE_ROOM,
                room_id = roomId
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // Only the collection below runs on the IO dispatcher; the flow itself is obtained on the
        // caller's context before this point.
        return withContext(Dispatchers.IO) {
            // Null emissions are skipped so that first() waits for a real response; if the flow
            // ends without one, first() throws NoSuchElementException, which the upstream catch
            // does not turn into an ErrorResponseResult.
            flow.filterNotNull().map<_, ResponseResult<Long>> {
                // A payload of another type throws ClassCastException here, which the catch below
                // converts into an ErrorResponseResult.
                val data = it.data as HeartbeatResp
                SuccessResponseResult<Long>(data.serverTime, it.message)
            }
                .catch { throwable ->
                    emit(ErrorResponseResult(throwable))
                }
                .first()
        }
    }

    override suspend fun reportAttribution(
        actualChannel: String,
        extraInfo: String ,
        attrType: AttributeType
    ): ResponseResult<Any> {
        val flow = service.sendAttribution(
            ReportUserChaReq(
                cha = actualChannel,
                sub = extraInfo,
                "",
                who = when(attrType) {
                    // With no else branch, this when must cover every value, so a new
                    // AttributeType needs a matching proto branch here; each value maps to the
                    // proto entry of the same name.
                    AttributeType.AttributeType_NONE -> com.dalrarel.biz.proto.AttributeType.AttributeType_NONE
                    AttributeType.AttributeType_WALLE -> com.dalrarel.biz.proto.AttributeType.AttributeType_WALLE
                    AttributeType.AttributeType_GP_INSTALL_REFERRER -> com.dalrarel.biz.proto.AttributeType.AttributeType_GP_INSTALL_REFERRER
                    AttributeType.AttributeType_HW_INSTALL_REFERRER -> com.dalrarel.biz.proto.AttributeType.AttributeType_HW_INSTALL_REFERRER
                    AttributeType.AttributeType_ASM -> com.dalrarel.biz.proto.AttributeType.AttributeType_ASM
                    AttributeType.AttributeType_DSP -> com.dalrarel.biz.proto.AttributeType.AttributeType_DSP
                    AttributeType.AttributeType_KOCHAVA -> com.dalrarel.biz.proto.AttributeType.AttributeType_KOCHAVA
                    AttributeType.AttributeType_ADJUST -> com.dalrarel.biz.proto.AttributeType.AttributeType_ADJUST
                    AttributeType.AttributeType_APPSFLYER -> com.dalrarel.biz.proto.AttributeType.AttributeType_APPSFLYER
                    AttributeType.AttributeType_SELFATT -> com.dalrarel.biz.proto.AttributeType.AttributeType_SELFATT

                }
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            flow.filterNotNull().map<_, ResponseResult<Any>> {
                // The cast only checks the response payload's type; callers get Unit as the
                // success value.
                val data = it.data as ReportUserChaRsp
                SuccessResponseResult<Any>(Unit, it.message)
            }.catch { throwable ->
                emit(ErrorResponseResult(throwable))
            }.first()
        }
    }

    override suspend fun reportMetrics(
        roomId: Int,
        anchorId: Int,
        userCount: Int,
        messageCount: Int,
        likeCount: Int,
        price: Int
    ): ResponseResult<Any> {
        // The arguments go to HeartTickRequest positionally, so their order must match its
        // parameters, with startTime appended last.
        val flow = service.sendRoomMetrics(
            HeartTickRequest(
                roomId, anchorId, userCount, messageCount, likeCount, price, startTime
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            flow.filterNotNull().map<_, ResponseResult<Any>> {
                val data = it.data as HeartTickRsp
                SuccessResponseResult<Any>(Unit, it.message)
            }
                .catch { throwable ->
                    emit(ErrorResponseResult(throwable))
                }
                .first()
        }
    }

    /**
     * The request runs in AppInitializer.appScope and the caller gets no result, so a failure ends
     * as an ErrorResponseResult that is discarded.
     */
    override fun reportPage(page: AppReportPage) {
        AppInitializer.appScope.launch {
            AppLogger.instance.d("AppRepo", "reportPage $page")
            // Only page is set on AppStateReq; the state field is left at its default, the reverse
            // of reportAppState.
            val flow = service.stream(
                AppStateReq(
                    page = when (page) {
                        AppReportPage.MAIN_HOME -> AppPage.APP_PAGE_HOME
                        // MAIN_ROOM maps to the room-home page and OTHER to the generic subpage
                        // value, so the app and proto names do not line up one-to-one here.
                        AppReportPage.MAIN_ROOM -> AppPage.APP_PAGE_ROOM_HOME
                        AppReportPage.MAIN_CHAT -> AppPage.APP_PAGE_CHAT
                        AppReportPage.MAIN_ME -> AppPage.APP_PAGE_ME
                        AppReportPage.MAIN_FUN -> AppPage.APP_PAGE_FUN
                        AppReportPage.OTHER -> AppPage.APP_PAGE_SUBPAGE
                        AppReportPage.NONE -> AppPage.APP_PAGE_NONE
                    },
                ),
                RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
            )
            withContext(Dispatchers.IO) {
                flow.filterNotNull().map<_, ResponseResult<Any>> {
                    val data = it.data as AppStateResp
                    SuccessResponseResult<Any>(Unit, it.message)
                }
                    .catch { throwable ->
                        emit(ErrorResponseResult(throwable))
                    }
                    .first()
            }
        }

    }

    override suspend fun reportAppState(event: AppStateEvent): ResponseResult<Any> {
        val flow = service.stream(
            AppStateReq(
                state = when (event) {
                    AppStateEvent.EVENT_ENTRY_FOREGROUND -> com.dalrarel.biz.proto.AppStateEvent.EVENT_ENTRY_FOREGROUND
                    AppStateEvent.EVENT_HIDE_CALL_POPUP -> com.dalrarel.biz.proto.AppStateEvent.EVENT_HIDE_CALL_POPUP
                    AppStateEvent.EVENT_EXIT_CALL -> com.dalrarel.biz.proto.AppStateEvent.EVENT_EXIT_CALL
                    AppStateEvent.EVENT_ENTER_BACKGROUND -> com.dalrarel.biz.proto.AppStateEvent.EVENT_ENTER_BACKGROUND
                    AppStateEvent.EVENT_SHOW_CALL_POPUP -> com.dalrarel.biz.proto.AppStateEvent.EVENT_SHOW_CALL_POPUP
                    AppStateEvent.EVENT_ENTER_CALL -> com.dalrarel.biz.proto.AppStateEvent.EVENT_ENTER_CALL
                    // The proto constant is spelled EVENT_LOG_OUT, unlike the app-side
                    // EVENT_LOGOUT.
                    AppStateEvent.EVENT_LOGOUT -> com.dalrarel.biz.proto.AppStateEvent.EVENT_LOG_OUT
                    AppStateEvent.EVENT_NONE -> com.dalrarel.biz.proto.AppStateEvent.EVENT_NONE
                },
            ),
            RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        )
        return withContext(Dispatchers.IO) {
            flow.filterNotNull().map<_, ResponseResult<Any>> {
                val data = it.data as AppStateResp
                // Unlike the other reporters, this one returns the AppStateResp itself as the
                // success value, so callers can read its fields.
                SuccessResponseResult(data, it.message)
            }.catch { throwable ->
                emit(ErrorResponseResult(throwable))
            }.first()
        }
    }
}
