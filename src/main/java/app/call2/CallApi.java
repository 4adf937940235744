/*
 * Declares the remote call operations as Kotlin suspend functions seen from Java: each method
 * takes a Continuation as its last argument and returns Object, which carries either the
 * ResponseResult or the coroutine suspension marker.
 */
package app.call2;

import com.live.darling.data.model.call.CallCloseResp;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.call.CallEndReason;
import com.live.darling.data.model.call.CallStartResp;
import com.live.darling.data.model.call.VideoCallScene;

import kotlin.coroutines.Continuation;

public interface CallApi {
    public Object startCall(String requestId, VideoCallScene scene, long targetUid, String source, Continuation<? super ResponseResult<CallStartResp>> continuation);

    public Object requestCallId(String requestId, VideoCallScene scene, long targetUid, long matchId, Continuation<? super ResponseResult<Long>> continuation);

    public Object endCall(String requestId, VideoCallScene scene, long callId, CallEndReason endReason, Continuation<? super ResponseResult<kotlin.Unit>> continuation);

    /**
     * Unlike endCall, which yields Unit, this one also passes both user ids and yields a
     * CallCloseResp.
     */
    public Object endCallWithIds(String requestId, VideoCallScene scene, long callId, long callerUid, long calleeUid, CallEndReason endReason, Continuation<? super ResponseResult<CallCloseResp>> continuation);
}
