package app.codec;

public final class LoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int stateFlags;
    public final CryptoKeyManager owner;
    public Object lastResult;
    public kotlinx.coroutines.sync.Mutex outcome;

    /**
     * Holds the suspended state of CryptoKeyManager.ensureKeyInfo between suspension points.
     */
    public LoginContinuation(CryptoKeyManager keyManager, kotlin.coroutines.Continuation<? super LoginContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = keyManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // The sign bit tells the owner's state machine that this call is a resumption.
        this.stateFlags |= 0x80000000;
        // Resumes by re-entering the owner with this continuation, so the saved state decides
        // where it continues.
        return this.owner.ensureKeyInfo(this);
    }
}
