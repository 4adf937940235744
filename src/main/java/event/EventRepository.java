package event;

import stubs.EventStub;

/** The event repository AppComponent provides (provider 34). */
public final class EventRepository {
    public final EventStub client;

    public EventRepository(EventStub client) {
        this.client = client;
    }
}
