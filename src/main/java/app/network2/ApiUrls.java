package app.network2;

import app.config.PaySDKConfiguration;

/**
 * The pay SDK's API addresses (PaySDKConfiguration): the host in the test environment and in
 * production (PayRegistry.initialized picks the first), and the paths of the pay config, the saved
 * cards and a saved card's delete.
 */
public final class ApiUrls {
    public static final String sandboxHost = PaySDKConfiguration.config().apiHost;
    public static final String productionHost = PaySDKConfiguration.config().apiHost;
    public static final String payConfigPath = PaySDKConfiguration.config().apiPath;
    public static final String cardsPath = "cards";
    public static final String deleteCardPath = "card/delete";
}
