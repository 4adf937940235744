/*
 * Runs a coroutine body that writes one fixed value into a MutableStateFlow and finishes without
 * suspending. create copies the flow and value into a fresh instance tied to the given
 * continuation. invoke builds that instance and runs invokeSuspend at once with Unit, so each call
 * works on its own copy.
 */
package app.game.sud;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetValueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableStateFlow<Object> state;

    public final Object value;

    public SetValueContinuation(MutableStateFlow<Object> simpleState, Object value, kotlin.coroutines.Continuation<? super SetValueContinuation> continuation) {
        // Arity 2 matches Function2: the receiver object plus the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        state = simpleState;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetValueContinuation(state, value, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be a CoroutineScope, or the cast throws ClassCastException before any value is
        // set.
        return ((SetValueContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so the flow keeps its old value in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        state.setValue(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
