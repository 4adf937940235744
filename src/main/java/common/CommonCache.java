package common;

/** The common cache AppComponent provides (provider 9); no caller reads a member. */
public final class CommonCache {
}
