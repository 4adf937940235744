package persistence;

/**
 * The app component's database module; its providers build the databases from the app module's
 * context.
 */
public final class DbModule {
}
