package storage;

/**
 * The app component's storage module, one of the modules the component is built with.
 */
public final class StorageModule {
}
