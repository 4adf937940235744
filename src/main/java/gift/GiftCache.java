package gift;

/** The gift cache AppComponent provides (provider 10); no caller reads a member. */
public final class GiftCache {
}
