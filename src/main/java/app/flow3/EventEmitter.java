/*
 * Event buffer whose post emits from a fire-and-forget coroutine, so callers need not suspend.
 */
package app.flow3;

public final class EventEmitter<Event> extends EventBuffer<Event> {
    public EventEmitter() {
        super(1);
    }

    public final void post(Object o) {
        // The event is cast to Event without a check, and the emission runs on AppScope rather
        // than on the caller's scope.
        kotlinx.coroutines.BuildersKt.launch(AppScope.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> getBuffer().emit((Event) o, c));
    }

    public EventEmitter(int i) {
        super(0);
    }
}
