package event;

import app.proto.LiveStub;

/** The activity-center repository AppComponent provides (provider 45). */
public final class ActivityCenterRepository {
    public final LiveStub client;

    public ActivityCenterRepository(LiveStub client) {
        this.client = client;
    }
}
