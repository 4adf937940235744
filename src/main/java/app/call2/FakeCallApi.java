/*
 * Declares the fake-call operations. The two request methods are Kotlin suspend functions that
 * take a Continuation and return Object, while stopFakeCall is an ordinary void method with no
 * Continuation.
 */
package app.call2;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.call.FakeCallTickResp;

import kotlin.coroutines.Continuation;

public interface FakeCallApi {
    public Object submitFakeCallResult(String requestId, long callId, long duration, Continuation<? super ResponseResult<app.proto.FakeCallEndResp>> continuation);

    public Object requestFakeCallTick(String requestId, long callId, long tick, Continuation<? super ResponseResult<FakeCallTickResp>> continuation);

    public void stopFakeCall(long callId);
}
