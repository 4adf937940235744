/*
 * Holds the shared state for the backup-domain config. This is a Gson instance, a coroutine scope
 * on Dispatchers.Default, an exception handler that logs and reports failures, and the current
 * domainGroups read by DomainMapper. loadCachedConfig parses the fl_domain_map string from
 * Firebase Remote Config into a DomainGroupMap, and logFetchResult logs each fetch outcome and
 * reports it as an analytics event.
 */
package app.config4;

import java.io.Serializable;
import java.util.Map;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.config.BiReportManager;
import app.config.ErrorHandlerEvent;
import app.config.ReportEvent;
import app.lifecycle.RayNetLog;

public final class RemoteConfigManager {

    public static boolean initialized;

    public static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

    public static final CoroutineExceptionHandler exceptionHandler;

    public static final kotlinx.coroutines.CoroutineScope scope;

    /**
     * Starts as an empty map, so every lookup resolves to Empty until a fetch installs a map. It
     * is replaced as a whole, never mutated.
     */
    public static Map<String, DomainGroup> domainGroups;

    static {
        // Turns an uncaught coroutine exception into an error log and an ErrorHandlerEvent, each
        // carrying the full stack trace.
        final class ConfigErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public ConfigErrorHandler() {
                super(CoroutineExceptionHandler.Key);
            }

            @Override
            public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
                String strA = kotlin.ExceptionsKt.stackTraceToString(th);
                RayNetLog.INSTANCE.error("RemoteConfigManager", strA);
                BiReportManager.report(new ErrorHandlerEvent("RemoteConfigManager", strA));
            }
        }
        exceptionHandler = new ConfigErrorHandler();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault());
        domainGroups = new DomainGroupMap();
    }

    /**
     * Returns either a DomainGroupMap or a failed kotlin.Result holding the exception. Callers tell them
     * apart with instanceof.
     */
    public static final Serializable loadCachedConfig() {
        Serializable domainGroupMap;
        try {
            FirebaseRemoteConfig remoteConfig = getRemoteConfig();
            // When Remote Config is unavailable, "{}" parses to an empty map. ConfigFetchCallback
            // still installs that map, which removes all backup groups.
            String strC = "{}";
            if (remoteConfig != null) {
                strC = remoteConfig.getString("fl_domain_map");
            }
            domainGroupMap = gson.fromJson(strC, DomainGroupMap.class);
        } catch (Exception e) {
            // Parse errors and Remote Config errors come back as a failure object instead of being
            // thrown.
            domainGroupMap = (Serializable) kotlin.ResultKt.createFailure(e);
        }
        return domainGroupMap;
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        try {
            // Any exception from getInstance is logged and turned into null, so callers must
            // handle null.
            return FirebaseRemoteConfig.getInstance();
        } catch (Exception e) {
            RayNetLog.INSTANCE.error("RemoteConfigManager", kotlin.ExceptionsKt.stackTraceToString(e));
            return null;
        }
    }

    /**
     * A null error marks success. Any non-null error is logged as an error with result as the outcome
     * label.
     */
    public static void logFetchResult(String result, long startTime, Throwable error) {
        if (error == null) {
            // Prints the current shared map. ConfigFetchCallback assigns the new map before
            // calling this, so the log shows the new map.
            RayNetLog.INSTANCE.info("RemoteConfigManager", "update success " + domainGroups);
        } else {
            RayNetLog.INSTANCE.error("RemoteConfigManager", "update " + result + " " + kotlin.ExceptionsKt.stackTraceToString(error));
        }
        // One event is reported on every call, whatever the outcome.
        BiReportManager.report(new ReportEvent() {

            private final String eventName = "fl_domain_remote_config_fetch";

            @Override
            public String getEventName() {
                return this.eventName;
            }

            @Override
            public Map<String, String> getParams() {
                kotlin.Pair[] pair2Arr = new kotlin.Pair[3];
                pair2Arr[0] = new kotlin.Pair("result", result);
                // Sends the start time as given by the caller, not an elapsed duration.
                pair2Arr[1] = new kotlin.Pair("tm", String.valueOf(startTime));
                Throwable th2 = error;
                // reason stays empty when there is no throwable.
                String reason = "";
                if (th2 != null) {
                    String stackTrace = kotlin.ExceptionsKt.stackTraceToString(th2);
                    if (stackTrace != null) {
                        reason = stackTrace;
                    }
                }
                pair2Arr[2] = new kotlin.Pair("reason", reason);
                return kotlin.collections.MapsKt.mapOf(pair2Arr);
            }

        });
    }
}
