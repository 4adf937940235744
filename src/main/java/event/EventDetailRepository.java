package event;

import stubs.EventStub;

/** The event detail repository AppComponent provides (provider 35). */
public final class EventDetailRepository {
    public final EventStub client;

    public EventDetailRepository(EventStub client) {
        this.client = client;
    }
}
