package app.config;

/**
 * The pay SDK's server settings (host, paths, signing salt, request cipher, report urls). The
 * values the SDK was built with are not in the tree: all are empty here, so its requests reach no
 * server and end in their error callbacks; a run that names its own server (darling.server,
 * host:port) has the SDK's API there under /paysdk/, its request cipher's key and iv given by the
 * run (darling.paySdkKey, darling.paySdkIv).
 */
public final class PaySDKConfiguration {
    private static final PaySDKConfiguration CONFIG = new PaySDKConfiguration();

    /** The SDK's API (ApiUrls): its host and the pay config's path. */
    public final String apiHost;
    public final String apiPath;
    /** The lazily loaded lists' host (WalletsListRequest, NetBankingListRequest; the second when not whitelisted). */
    public final String apiVersion;
    public final String apiToken;
    public final String apiScheme = "";
    public final String apiSalt = "";
    public final String signKeyName = "";
    public final String cipherKey;
    public final String cipherIv;
    /** The lazily loaded lists' path. */
    public final String cipherMode;
    public final String payAppId = "";
    /** The report endpoint (ReportManager): its path, and the two hosts it is sent to. */
    public final String reportPath = "";
    public final String reportUrl = "";
    public final String randomReportUrl = "";

    private PaySDKConfiguration() {
        String server = System.getProperty("darling.server");
        String base = server == null ? "" : "http://" + server + "/paysdk/";
        apiHost = base;
        apiPath = server == null ? "" : "config";
        apiVersion = base;
        apiToken = base;
        cipherMode = server == null ? "" : "lazy_load";
        cipherKey = System.getProperty("darling.paySdkKey", "");
        cipherIv = System.getProperty("darling.paySdkIv", "");
    }

    public static PaySDKConfiguration config() {
        return CONFIG;
    }
}
