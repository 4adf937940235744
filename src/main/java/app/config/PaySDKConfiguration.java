package app.config;

/**
 * The pay SDK's server settings (host, paths, signing salt, request cipher, report urls). The
 * values the SDK was built with are not in the tree: all are empty here, so its requests reach no
 * server and end in their error callbacks.
 */
public final class PaySDKConfiguration {
    private static final PaySDKConfiguration CONFIG = new PaySDKConfiguration();

    public final String apiHost = "";
    public final String apiPath = "";
    public final String apiVersion = "";
    public final String apiToken = "";
    public final String apiScheme = "";
    public final String apiSalt = "";
    public final String signKeyName = "";
    public final String cipherKey = "";
    public final String cipherIv = "";
    public final String cipherMode = "";
    public final String payAppId = "";
    /** The report endpoint (ReportManager): its path, and the two hosts it is sent to. */
    public final String reportPath = "";
    public final String reportUrl = "";
    public final String randomReportUrl = "";

    public static PaySDKConfiguration config() {
        return CONFIG;
    }
}
