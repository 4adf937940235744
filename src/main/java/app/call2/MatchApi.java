/*
 * Declares match operations as Kotlin suspend functions seen from Java, each taking a Continuation
 * last and returning Object.
 */
package app.call2;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.call.MatchResourceResult;
import com.live.darling.data.model.call.MatchScene;

import kotlin.coroutines.Continuation;

public interface MatchApi {
    public Object requestMatch(MatchScene scene, Continuation<? super ResponseResult<MatchResourceResult>> continuation);

    public Object fetchMatchResource(Continuation<? super ResponseResult<MatchResourceResult>> continuation);

    public Object cancelMatch(Continuation<? super ResponseResult<? extends Object>> continuation);

    public Object leaveMatch(Continuation<? super ResponseResult<? extends Object>> continuation);

    /**
     * Takes a raw Continuation, so unlike the other methods, this signature does not fix the
     * result type.
     */
    public Object confirmMatch(long matchId, String requestId, Continuation continuation);
}
