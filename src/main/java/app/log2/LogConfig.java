package app.log2;

import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;

public final class LogConfig {

    public boolean compressed;
    public boolean encrypted;
    public boolean enabled;
    public boolean debug;

    public String host;

    public String path;

    public int batchSize;

    public int maxQueueSize;

    public int retryCount;

    public long flushIntervalMillis;

    public Set<String> eventNames;

    public boolean realtime;

    /** Extra form params and headers of each upload request, and a request interceptor. */
    public Map<String, String> params;
    public Map<String, String> headers;
    public Interceptor interceptor;

    /** An upload result listener (nothing in the tree sets one) and the uploader's pause flag. */
    public Object listener;
    public boolean paused;

    /**
     * Host and path start as empty strings and the queue size as 30. The other fields stay false,
     * zero or null.
     */
    public LogConfig() {
        this.host = "";
        this.path = "";
        this.maxQueueSize = 30;
    }

    public static final class LogConfigBuilder {

        public boolean compressed;
        public boolean encrypted;

        public String path = "/api/app_log/addlogs";

        /** The run's server (darling.server, host:port) when the run names one. */
        public String host = "http://" + System.getProperty("darling.server", "203.0.113.10:8009");

        /**
         * 30 * 1000 = 30000 ms, so 30 seconds between flushes.
         */
        public final long flushIntervalMillis = 30 * 1_000L;

        public final int batchSize = 10;

        public final int maxQueueSize = 30;

        public int retryCount = 5;

        public boolean enabled;
        public boolean realtime;
        public Map<String, String> params;
        public Map<String, String> headers;
        public Interceptor interceptor;
    }
}
