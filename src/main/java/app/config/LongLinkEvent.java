package app.config;

import app.cache.AppConfig;
import app.cache.AppSettings;

public abstract class LongLinkEvent extends ReportEvent {

    public final LogFilterConfig config;

    /**
     * AppConfig.settings must already be set when any long-link event is created. The filter
     * config is captured once here.
     */
    public LongLinkEvent() {
        AppSettings appSettings = AppConfig.settings;
        LogFilterConfig logFilterConfig = (appSettings != null ? appSettings : null).logFilterConfig;
        this.config = logFilterConfig;
    }

    // Sampled: reported only when the configured limit exceeds a random value in [0, 99].
    @Override
    public final boolean isReportable() {
        return kotlin.random.Random.Default.nextInt(100) < this.config.getLimit();
    }
}
