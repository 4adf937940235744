package app.chat;

import a0.c_2;
import app.logging.AppLogger;
import app.misc.CryptoReportUtils;
import app.storage.StorageManager;
import com.live.darling.data.model.store.proto.PbChatImToken;
import com.live.darling.data.model.user.IMToken;
import com.squareup.wire.ProtoAdapter;
import g20.p_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import preferences.PreferenceEditor;
import app.coroutines.e0_2;
import t10.n_2;
import w10.d_2;
import coroutines.base.i_2;

/**
 * Encrypts the IM token and stores it, together with its target id, as an encoded proto under the
 * key that RongTokenCleaner removes.
 */
public final class SaveImTokenSuspend extends i_2 implements p_2 {

    public final IMToken token;

    public SaveImTokenSuspend(IMToken token, d_2<? super SaveImTokenSuspend> continuation) {
        super(2, (d_2) continuation);
        this.token = token;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveImTokenSuspend) (Object) create((e0_2) scope, (d_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final d_2<n_2> create(Object value, d_2<?> continuation) {
        return (d_2<n_2>) (d_2) new SaveImTokenSuspend(token, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.i0(result);
        StorageManager kVStore = StorageManager.instance;
        IMToken token = this.token;
        String targetId = token.getTargetId();
        // Only the token string is encrypted; targetId is stored as given.
        String encryptedToken = CryptoReportUtils.encryptAesGcm(token.getToken(), "TOKEN_STORE_KEY_PLACEHOLDER");
        PbChatImToken proto = new PbChatImToken(targetId, encryptedToken, null, 4, null);
        PreferenceEditor preferenceEditor = kVStore.getPreferences();
        ProtoAdapter<PbChatImToken> adapter = PbChatImToken.ADAPTER;
        // Only encoding and the write are guarded: a failure there is logged and the body still
        // returns n_2.a, while an encryption failure above propagates.
        try {
            preferenceEditor.putBytes("rong_cloud_token_20250106", adapter.encode(proto));
        } catch (Exception e) {
            AppLogger.instance.errorWithThrowable("KVStore", "putPb key=rong_cloud_token_20250106", e);
        }
        return n_2.a;
    }
}
