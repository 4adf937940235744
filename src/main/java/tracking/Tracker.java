package tracking;

/** The tracker AppComponent provides (provider 22); no caller reads a member. */
public final class Tracker {
}
