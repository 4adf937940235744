/*
 * Suspend block that shows one Android Toast using the context, message and duration from a
 * ToastParams. It runs in one pass without suspending. create builds a fresh instance for each
 * run, and invoke runs that instance at once with Unit.
 */
package app.toast;

import android.view.WindowManager;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToastParams $params;

    public ShowToastCoroutine(ToastParams toastParams, Continuation<? super ShowToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$params = toastParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowToastCoroutine(this.$params, (Continuation<? super ShowToastCoroutine>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowToastCoroutine) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried by the input before showing anything.
        ResultKt.throwOnFailure(obj);
        // A BadTokenException is swallowed, so a toast that cannot be attached to a window is
        // dropped instead of ending the coroutine with an error.
        try {
            Toast.makeText(this.$params.context, this.$params.message, this.$params.duration).show();
        } catch (WindowManager.BadTokenException unused) {
        }
        return Unit.INSTANCE;
    }
}
