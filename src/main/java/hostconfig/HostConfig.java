package hostconfig;

/** A server host to connect to: its domain, its port, and whether the connection is secure. */
public interface HostConfig {
    boolean isSecure();

    String getDomain();

    int getPort();
}
