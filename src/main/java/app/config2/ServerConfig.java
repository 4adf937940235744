/*
 * Gives HostConfig users one fixed endpoint: a domain and port 80 set in the constructor, with
 * isSecure always reporting false.
 */
package app.config2;

import hostconfig.HostConfig;

public final class ServerConfig implements HostConfig {

    public final String domain;
    public final int port;

    public ServerConfig() {
        this.domain = "d.appserver.example";
        this.port = 80;
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final String getDomain() {
        return this.domain;
    }

    @Override
    public final int getPort() {
        return this.port;
    }
}
