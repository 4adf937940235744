package feed;

import stubs.FeedStub;

/** The feed repository AppComponent provides (provider 18). */
public final class FeedRepository {
    public final FeedStub client;

    public FeedRepository(FeedStub client) {
        this.client = client;
    }
}
