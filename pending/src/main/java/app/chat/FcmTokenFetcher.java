package app.chat;

import a0.c_2;
import app.storage.StorageManager;
import g20.p_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.e0_2;
import t10.n_2;
import w10.d_2;
import coroutines.base.i_2;

/**
 * Coroutine body that reads the string stored under "fcm_token" and returns it as the coroutine
 * result.
 */
public final class FcmTokenFetcher extends i_2 implements p_2 {

    public FcmTokenFetcher(d_2<? super FcmTokenFetcher> continuation) {
        super(2, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FcmTokenFetcher) (Object) create((e0_2) scope, (d_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final d_2<n_2> create(Object value, d_2<?> continuation) {
        return (d_2<n_2>) (d_2) new FcmTokenFetcher((d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.i0(result);
        return StorageManager.instance.getStore().getString("fcm_token");
    }
}
