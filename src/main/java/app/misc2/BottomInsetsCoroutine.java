/*
 * Suspend block that BottomInsetsListener.onPrepare schedules; it reads the view's current bottom
 * system-window inset once and reports it through the listener's callback. Besides that inset, it
 * also reports whether the listener's last IME inset was above zero, and that last inset itself.
 * The body never suspends: invokeSuspend runs straight through and returns Unit. The reported
 * inset is first clamped against lastBottomInset. Any exception thrown while reading or reporting
 * is swallowed, so a failure simply means no report.
 */
package app.misc2;

import android.view.View;
import android.view.WindowInsets;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class BottomInsetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BottomInsetsListener $listener;
    public final Function3<Boolean, Integer, Integer, Unit> $onInsetsChanged;
    public final View $view;

    public BottomInsetsCoroutine(View view, BottomInsetsListener bottomInsetsListener, Function3<? super Boolean, ? super Integer, ? super Integer, Unit> function3, Continuation<? super BottomInsetsCoroutine> completion) {
        // Arity 2 matches invoke's (scope, continuation) pair.
        super(2, (Continuation) completion);
        this.$view = view;
        this.$listener = bottomInsetsListener;
        this.$onInsetsChanged = (Function3<Boolean, Integer, Integer, Unit>) function3;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets a fresh instance that carries the same view, listener and callback, bound
        // to the new completion.
        return (Continuation<Unit>) (Continuation) new BottomInsetsCoroutine(this.$view, this.$listener, this.$onInsetsChanged, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs its body directly with Unit as the resumed value.
        return ((BottomInsetsCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        try {
            WindowInsets rootWindowInsets = this.$view.getRootWindowInsets();
            // getRootWindowInsets is null while the view is detached; then nothing is reported.
            if (rootWindowInsets != null) {
                int systemWindowInsetBottom = rootWindowInsets.getSystemWindowInsetBottom();
                BottomInsetsListener bottomInsetsListener = this.$listener;
                Function3<Boolean, Integer, Integer, Unit> function3 = this.$onInsetsChanged;
                // Treats a positive last inset as the keyboard having been open.
                Boolean bool = Boolean.valueOf(bottomInsetsListener.lastBottomInset > 0);
                Integer num = new Integer(bottomInsetsListener.lastBottomInset);
                // Keep the reported inset from moving against the last known keyboard state.
                if (bool.booleanValue()) {
                    // If the keyboard was open with last inset 300 and the view now reports 120,
                    // 300 is sent. If the last inset was 0, any current value above 0 is cut to 0.
                    if (systemWindowInsetBottom < bottomInsetsListener.lastBottomInset) {
                        systemWindowInsetBottom = bottomInsetsListener.lastBottomInset;
                    }
                } else if (systemWindowInsetBottom > bottomInsetsListener.lastBottomInset) {
                    systemWindowInsetBottom = bottomInsetsListener.lastBottomInset;
                }
                // Callback arguments are (was open, last inset, clamped current inset).
                function3.invoke(bool, num, new Integer(systemWindowInsetBottom));
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
