package common;

import app.proto.SendGiftRpcClient;

/** The client-config repository AppComponent provides (provider 43) over the config client. */
public final class ConfigRepository {
    public final SendGiftRpcClient client;

    public ConfigRepository(SendGiftRpcClient client) {
        this.client = client;
    }
}
