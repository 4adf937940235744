package app.user2;

import app.proto.LiveStub;

/** The profile repository AppComponent provides (provider 2) for UserProfileViewModel. */
public final class ProfileRepository {
    public final LiveStub client;

    public ProfileRepository(LiveStub client) {
        this.client = client;
    }
}
