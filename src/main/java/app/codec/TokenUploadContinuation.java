/*
 * Keeps the coroutine state for the public-key cache's storePublicKey suspend call. It holds the
 * resumed value and the state flags, plus fields for a mutex, a byte payload and a token, and
 * re-enters that call when resumed.
 */
package app.codec;

public final class TokenUploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int stateFlags;
    public final PublicKeyCache owner;
    public Object lastResult;
    public kotlinx.coroutines.sync.Mutex outcome;
    public byte[] payload;
    public String token;

    public TokenUploadContinuation(PublicKeyCache PublicKeyCache, kotlin.coroutines.Continuation<? super TokenUploadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = PublicKeyCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // The sign bit tells the owner's state machine that this call is a resumption.
        this.stateFlags |= 0x80000000;
        // Each resumption hands this same object back to storePublicKey, so state saved on it
        // survives between suspensions.
        return owner.storePublicKey(null, null, this);
    }
}
