package stubs;

import com.live.darling.libs.raynet.base.publish.ConnectionType;

/** The Feed service client AppComponent builds (host, tag, path, connection type, as the other clients). */
public final class FeedStub {
    public final String host;
    public final String tag;
    public final String path;
    public final ConnectionType connectionType;

    public FeedStub(String host, String tag, String path, ConnectionType connectionType) {
        this.host = host;
        this.tag = tag;
        this.path = path;
        this.connectionType = connectionType;
    }
}
