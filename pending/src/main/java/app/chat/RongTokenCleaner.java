package app.chat;

import a0.c_2;
import app.proto.UserService;
import app.storage.StorageManager;
import g20.p_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.e0_2;
import app.coroutines.f_2;
import app.coroutines.t0_2;
import service.DefaultUserService;
import t10.n_2;
import w10.d_2;
import coroutines.base.i_2;

public final class RongTokenCleaner {

    public final UserService store;

    public RongTokenCleaner(DefaultUserService store) {
        this.store = store;
    }

    /**
     * COROUTINE_SUSPENDED from f_2.e is passed through so the caller suspends; any other result is
     * replaced by n_2.a.
     */
    public static Object clearLegacyToken(d_2 continuation) {
        Object withContext = f_2.e(t0_2.c, new ClearLegacyTokenSuspend(null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : n_2.a;
    }

    /**
     * Removes the same preference key that SaveImTokenSuspend writes the encoded token under, so
     * the two must keep using identical key strings.
     */
    static final class ClearLegacyTokenSuspend extends i_2 implements p_2 {

        ClearLegacyTokenSuspend(d_2<? super ClearLegacyTokenSuspend> continuation) {
            super(2, (d_2) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((ClearLegacyTokenSuspend) (Object) create((e0_2) scope, (d_2) completion)).invokeSuspend(n_2.a);
        }

        @Override
        public final d_2<n_2> create(Object value, d_2<?> continuation) {
            return (d_2<n_2>) (d_2) new ClearLegacyTokenSuspend((d_2) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            c_2.i0(result);
            StorageManager.instance.getPreferences().remove("rong_cloud_token_20250106");
            return n_2.a;
        }
    }
}
