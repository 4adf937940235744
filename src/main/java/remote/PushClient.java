package remote;

/** The push client AppComponent hands to the recharge repository (provider 42); no caller reads a member. */
public final class PushClient {
}
