package app.discover2;

import app.proto.GiftStub;

/** The swipe card repository AppComponent provides (provider 47); the swipe card jobs call its api. */
public final class SwipeCardRepository {
    public final GiftStub api;

    public SwipeCardRepository(GiftStub api) {
        this.api = api;
    }
}
