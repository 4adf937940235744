package app.user2;

import app.proto.ContentService;

/** The profile repository AppComponent provides (provider 2) for UserProfileViewModel: the BizUser client (block / unblock / block info). */
public final class ProfileRepository {
    public final ContentService client;

    public ProfileRepository(ContentService client) {
        this.client = client;
    }
}
