/*
 * Holds the process-wide domain config along with the logging and reporting around fetching it.
 * loadConfig reads the fl_domain_map string from FirebaseRemoteConfig and parses it with the
 * shared Gson, returning failures as values instead of throwing. getRemoteConfigData turns a
 * failure of getInstance into a logged null. logFetchResult writes a log line and sends an
 * fl_domain_remote_config_fetch event to BiReportManager. RemoteConfigFetchCallback combines these
 * to publish a new configCache. A static coroutine scope on the default dispatcher and a logging
 * exception handler sit alongside.
 */
package app.remoteconfig;


import app.config.BiReportManager;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.config.ReportEvent;
import app.config4.DomainGroup;
import app.config.ErrorHandlerEvent;
import app.config4.DomainGroupMap;
import app.service.ServiceHolder;


import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.io.Serializable;
import java.util.Map;


public final class RemoteConfigManager {

    /**
     * One Gson with default settings, shared by every loadConfig call.
     */
    public static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
    /**
     * Starts as a fresh DomainGroupMap rather than null, so readers have a map before the first
     * fetch.
     */
    public static Map<String, DomainGroup> configCache = new DomainGroupMap();
    public static boolean isInitialized;
    public static final CoroutineExceptionHandler exceptionHandler = new LoggingExceptionHandler();
    public static final CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault());

    /**
     * Returns either the parsed DomainGroupMap or a failed kotlin.Result wrapping any exception;
     * callers tell them apart with instanceof. When no provider data is available, "{}" is parsed
     * instead of failing.
     */
    public static Serializable loadConfig() {
        try {
            FirebaseRemoteConfig remoteConfigData = getRemoteConfigData();
            String json = remoteConfigData != null ? remoteConfigData.getString("fl_domain_map") : "{}";
            return gson.fromJson(json, DomainGroupMap.class);
        } catch (Exception e) {
            // Errors from getString and from Gson parsing both land here, so callers get a value
            // back instead of an exception.
            return (Serializable) kotlin.ResultKt.createFailure(e);
        }
    }

    public static FirebaseRemoteConfig getRemoteConfigData() {
        try {
            return FirebaseRemoteConfig.getInstance();
        } catch (Exception e) {
            // The failure is logged with its full stack trace, and the caller sees null, which
            // loadConfig treats as no data.
            ServiceHolder.getService().e("RemoteConfigManager", kotlin.ExceptionsKt.stackTraceToString(e));
            return null;
        }
    }

    public static void logFetchResult(final String result, final long time, final Throwable error) {
        if (error == null) {
            // The log line includes configCache, so it shows the map as it stands after any
            // update.
            ServiceHolder.getService().i("RemoteConfigManager", "update success " + configCache);
        } else {
            ServiceHolder.getService().e("RemoteConfigManager", "update " + result + " " + kotlin.ExceptionsKt.stackTraceToString(error));
        }
        // An anonymous ReportEvent captures result, time and error, and its parameters are
        // computed each time getParams is called rather than here.
        BiReportManager.report(new ReportEvent() {

            public final String eventName = "fl_domain_remote_config_fetch";

            @Override
            public final String getEventName() {
                return this.eventName;
            }

            @Override
            public final Map<String, String> getParams() {
                String reason;
                kotlin.Pair[] pairs = new kotlin.Pair[3];
                pairs[0] = new kotlin.Pair<>("result", result);
                pairs[1] = new kotlin.Pair<>("tm", String.valueOf(time));
                Throwable cause = error;
                if (cause != null) {
                    reason = kotlin.ExceptionsKt.stackTraceToString(cause);
                } else {
                    reason = null;
                }
                // All three keys are always present; with time 1500 and no error, the params are
                // result success, tm "1500" and reason "".
                if (reason == null) {
                    reason = "";
                }
                pairs[2] = new kotlin.Pair<>("reason", reason);
                return kotlin.collections.MapsKt.mapOf(pairs);
            }
        });
    }

    /** Logs and reports failures of coroutines started in {@link #scope}. */
    private static final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        /**
         * Keyed by CoroutineExceptionHandler.Key, so a context holding it resolves it as its error
         * handler.
         */
        LoggingExceptionHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            // The whole stack trace is logged and reported as one string, under the same tag as
            // the fetch logs.
            String message = kotlin.ExceptionsKt.stackTraceToString(exception);
            ServiceHolder.getService().e("RemoteConfigManager", message);
            BiReportManager.report(new ErrorHandlerEvent("RemoteConfigManager", message));
        }
    }
}
