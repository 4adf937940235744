/*
 * Keeps the coroutine state for the login manager's requestUserInfo suspend call, including the
 * login type and auth channel, and re-enters that call on resumption.
 */
package app.ui;

import com.live.darling.data.model.login.AuthChannel;
import com.live.darling.data.model.login.PrimaryLoginType;

public final class LoginFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateFlags;
    public Object result;
    public final LoginManager owner;
    public PrimaryLoginType loginType;
    public AuthChannel authChannel;

    public LoginFlowContinuation(LoginManager loginManager, kotlin.coroutines.Continuation<? super LoginFlowContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = loginManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner's state machine that this call is a resumption.
        this.stateFlags |= 0x80000000;
        // The same continuation object is passed back, so anything saved on it persists across
        // suspensions.
        return this.owner.requestUserInfo(null, null, this);
    }
}
