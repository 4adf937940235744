/*
 * Resumable frame for a suspending RequestQueue.fetch call: it holds the call's step label and its
 * last result, and each resume re-enters fetch with this same frame.
 */
package app.live.room;

import app.marquee.AnimationConfig;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAvatarState<Config extends AnimationConfig> extends ContinuationImpl {
    public int label;
    public final RequestQueue owner;
    public Object result;
    public RequestQueue host;
    public AnimationConfig config;

    public LoadAvatarState(RequestQueue requestQueue, Continuation<? super LoadAvatarState> $completion) {
        super((Continuation) $completion);
        this.owner = requestQueue;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the lower bits, so the step saved in label survives while
        // the frame is marked as resumed.
        this.label |= Integer.MIN_VALUE;
        Object value = RequestQueue.fetch(this.owner, null, this);
        // The suspension marker is passed back unwrapped; any other value comes back wrapped in a
        // Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}
