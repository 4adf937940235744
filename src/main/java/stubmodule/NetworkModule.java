package stubmodule;

/**
 * The app component's network module, one of the modules the component is built with.
 */
public final class NetworkModule {
}
