/*
 * Coroutine body that persists an IM token. The token string is encrypted with encryptAesGcm, then
 * packed with the target id into a PbChatImToken. That record is encoded with its Wire
 * ProtoAdapter and written as bytes under the key ClearLegacyTokenSuspend removes.
 */
package app.chat;

import app.logging.AppLogger;
import app.misc.CryptoReportUtils;
import storage.AppPreferences;
import com.live.darling.data.model.store.proto.PbChatImToken;
import com.live.darling.data.model.user.IMToken;
import com.squareup.wire.ProtoAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import preferences.PreferenceEditor;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveImTokenSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IMToken token;

    public SaveImTokenSuspend(IMToken token, Continuation<? super SaveImTokenSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.token = token;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveImTokenSuspend) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The token is carried into each fresh instance that create builds.
        return (Continuation<Unit>) (Continuation) new SaveImTokenSuspend(token, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Nothing below suspends, so the body completes in a single pass.
        AppPreferences kVStore = AppPreferences.INSTANCE;
        IMToken token = this.token;
        String targetId = token.getTargetId();
        // Only the ciphertext goes into the record; the plain token string is not passed to the
        // editor here.
        String encryptedToken = CryptoReportUtils.encryptAesGcm(token.getToken(), "TOKEN_STORE_KEY_PLACEHOLDER");
        // The third field is set to an empty ByteString.
        PbChatImToken proto = new PbChatImToken(targetId, encryptedToken, okio.ByteString.EMPTY);
        PreferenceEditor preferenceEditor = kVStore.tokenEditor();
        ProtoAdapter<PbChatImToken> adapter = PbChatImToken.ADAPTER;
        // Only encoding and the write are guarded: a failure there is logged and the body still
        // returns kotlin.Unit.INSTANCE, while an encryption failure above propagates.
        try {
            preferenceEditor.putBytes("rong_cloud_token_20250106", adapter.encode(proto));
        } catch (Exception e) {
            AppLogger.instance.errorWithThrowable("KVStore", "putPb key=rong_cloud_token_20250106", e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
