package gift;

import app.proto.GiftStub;

/** The gift sending repository AppComponent provides (provider 36). */
public final class GiftSendRepository {
    public final GiftStub client;

    public GiftSendRepository(GiftStub client) {
        this.client = client;
    }
}
