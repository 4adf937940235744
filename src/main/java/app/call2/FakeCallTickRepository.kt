/*
 * Turns three fake-call RPCs into one-shot calls: each method builds a request proto, gets a flow
 * from the feed client and reduces that flow to its first non-null item. The two suspend methods
 * wrap success, or any exception from the flow, in a ResponseResult. stopFakeCall launches its
 * request and discards the outcome.
 */
package app.call2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.FakeCallEndReq
import app.proto.FakeCallEndResp
import app.proto.FakeCallTickReq
import app.proto.FakeCallTickResp2
import app.proto.FeedService
import app.proto.FollowStubV2
import app.proto.VideoGuideExposeReq
import app.proto.VideoGuideExposeResp
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.FakeCallTickResp
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FakeCallTickRepository constructor(
    client: FollowStubV2
) : FakeCallApi {

    /**
     * The FollowStubV2 passed in is held only as a FeedService, so all three calls go through that
     * interface's fetch methods.
     */
    private val client: FeedService = client

    override suspend fun requestFakeCallTick(
        srcUid: String,
        endTime: Long,
        startTime: Long
    ): ResponseResult<FakeCallTickResp> {
        val req = FakeCallTickReq(srcUid, endTime, startTime)
        // The call is made on the caller's dispatcher; the returned flow is only collected inside
        // the IO block below.
        val source = client.fetchFeed(req, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")

        return withContext(Dispatchers.IO) {
            // The cast is unchecked, so a wrong payload type fails only when data is read in the
            // next map. That ClassCastException, like any upstream error, becomes an
            // ErrorResponseResult through catch.
            source.filterNotNull()
                .map { it as ApiResult<FakeCallTickResp2> }
                .map<ApiResult<FakeCallTickResp2>, ResponseResult<FakeCallTickResp>> {
                    val data = it.data
                    // Only the remaining time, end time and recharge-window flag are copied, and
                    // the response's extra is passed along.
                    SuccessResponseResult(FakeCallTickResp(data.play_remain_time, data.play_end_time, data.is_open_recharge_win), it.extra)
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }
    }

    override suspend fun submitFakeCallResult(
        srcUid: String,
        endTime: Long,
        startTime: Long
    ): ResponseResult<FakeCallEndResp> {
        // The caller passes the fake video id second and the close time third.
        val req = FakeCallEndReq(sid = srcUid, fakeVideoId = endTime, closeTime = startTime)
        // Follows the same path as requestFakeCallTick but goes through fetchFeedItems, and the
        // response proto is returned as is.
        val source = client.fetchFeedItems(req, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")

        return withContext(Dispatchers.IO) {
            source.filterNotNull()
                .map { it as ApiResult<FakeCallEndResp> }
                .map<ApiResult<FakeCallEndResp>, ResponseResult<FakeCallEndResp>> { SuccessResponseResult(it.data, it.extra) }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }
    }

    /**
     * GlobalScope ties the request to no caller's lifecycle, so it keeps running after the caller
     * returns or is cancelled.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun stopFakeCall(fakeCallId: Long) {
        GlobalScope.launch {
            val source = client.fetchFeedPage(
                VideoGuideExposeReq(fakeCallId), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
            )
            // Fire-and-forget: failures are wrapped in the result and the result is discarded.
            withContext(Dispatchers.IO) {
                source.filterNotNull()
                    .map { it as ApiResult<VideoGuideExposeResp> }
                    .map<ApiResult<VideoGuideExposeResp>, Result<ApiResult<VideoGuideExposeResp>>> { Result.success(it) }
                    .catch { emit(Result.failure(it)) }
                    .first()
            }
        }
    }
}
