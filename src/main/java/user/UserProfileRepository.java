package user;

import app.proto.NoticeStub;

/** The user profile repository AppComponent provides (provider 25). */
public final class UserProfileRepository {
    public final NoticeStub client;

    public UserProfileRepository(NoticeStub client) {
        this.client = client;
    }
}
