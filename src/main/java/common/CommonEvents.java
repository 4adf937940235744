package common;

/** The common events holder AppComponent provides (provider 30); no caller reads a member. */
public final class CommonEvents {
}
