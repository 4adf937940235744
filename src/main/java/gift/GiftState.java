package gift;

/** The gift state AppComponent provides (provider 37); no caller reads a member. */
public final class GiftState {
}
