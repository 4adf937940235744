/*
 * Lets a SignalEventListener be collected directly as a Flow by forwarding each collect call to
 * the flow that getFlow returns. The no-argument constructor uses a replay of 0 and no mappers.
 */
package app.flow3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class BaseEventFlow<ORI, IN, OUT> extends SignalEventListener<ORI, IN, OUT> implements Flow<OUT> {
    @Override
    public final Object collect(FlowCollector<? super OUT> collector, Continuation<? super Unit> continuation) {
        Object f = ((Flow) getFlow()).collect(collector, continuation);
        // A suspended inner collect must pass the suspension marker up so the caller suspends too;
        // a finished result becomes Unit.
        return f == CoroutineSingletons.COROUTINE_SUSPENDED ? f : Unit.INSTANCE;
    }

    protected BaseEventFlow() {
        super(0, null, null);
    }

    protected BaseEventFlow(int replay, kotlin.jvm.functions.Function1<ORI, IN> inputMapper,
            kotlin.jvm.functions.Function1<IN, OUT> outputMapper) {
        super(replay, inputMapper, outputMapper);
    }
}
