package startup;

/**
 * Whether the cloud config's IPC trigger (CloudConfigProvider) has made its manager ready to be
 * read: its first insert or delete sets it.
 */
public final class CloudConfigInitializer {
    public static boolean initialized;
}
