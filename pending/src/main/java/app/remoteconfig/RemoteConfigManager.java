package app.remoteconfig;


import app.analytics.EventSink;
import app.core.Pair2;
import app.core.Result2;
import app.coroutines.CoroutineErrorHandler;
import app.coroutines.CoroutineScopes;
import app.coroutines.Dispatchers;
import app.firebase.RemoteConfigProvider;
import app.firebase.RemoteConfigValues;
import app.model.BaseEvent;
import app.model.ConfigEntry;
import app.model.ErrorEvent;
import app.model.RemoteConfigData;
import app.service.ServiceHolder;

import com.google.firebase.FirebaseApp;

import coroutines.context.AbstractCoroutineContextElement;
import coroutines.context.CoroutineContext;
import coroutines.internal.ContextCoroutineScope;

import java.io.Serializable;
import java.util.Map;


/**
 * Holds the current remote config in configCache and reports each fetch result as an analytics
 * event.
 */
public final class RemoteConfigManager {

    public static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
    /**
     * Starts as a fresh RemoteConfigData rather than null, so readers have a map before the first
     * fetch.
     */
    public static Map<String, ConfigEntry> configCache = new RemoteConfigData();
    public static boolean isInitialized;
    public static final CoroutineErrorHandler exceptionHandler = new LoggingExceptionHandler();
    public static final ContextCoroutineScope scope = CoroutineScopes.create(Dispatchers.c);

    /**
     * Returns either the parsed RemoteConfigData or a Result2.Failure wrapping any exception;
     * callers tell them apart with instanceof. When no provider data is available, "{}" is parsed
     * instead of failing.
     */
    public static Serializable loadConfig() {
        try {
            RemoteConfigValues remoteConfigData = getRemoteConfigData();
            String json = remoteConfigData != null ? remoteConfigData.toJson() : "{}";
            return (RemoteConfigData) gson.c(RemoteConfigData.class, json);
        } catch (Exception e) {
            return new Result2.Failure(e);
        }
    }

    /**
     * Returns null after logging when the Firebase app or provider cannot be obtained or getConfig
     * throws.
     */
    public static RemoteConfigValues getRemoteConfigData() {
        try {
            return FirebaseApp.getInstance().get(RemoteConfigProvider.class).getConfig();
        } catch (Exception e) {
            ServiceHolder.getService().e("RemoteConfigManager", kotlin.ExceptionsKt.stackTraceToString(e));
            return null;
        }
    }

    /**
     * Logs the outcome and reports one "fl_domain_remote_config_fetch" event with result, tm and
     * reason. tm is time as passed in (the fetch callback passes its startTime), formatted with
     * String.valueOf.
     */
    public static void logFetchResult(final String result, final long time, final Throwable error) {
        if (error == null) {
            // On success the whole cache is logged through its toString.
            ServiceHolder.getService().i("RemoteConfigManager", "update success " + configCache);
        } else {
            ServiceHolder.getService().e("RemoteConfigManager", "update " + result + " " + kotlin.ExceptionsKt.stackTraceToString(error));
        }
        EventSink.report(new BaseEvent() {

            public final String eventName = "fl_domain_remote_config_fetch";

            @Override
            public final String getEventName() {
                return this.eventName;
            }

            @Override
            public final Map<String, String> getParams() {
                String reason;
                Pair2[] pairs = new Pair2[3];
                pairs[0] = new Pair2<>("result", result);
                pairs[1] = new Pair2<>("tm", String.valueOf(time));
                Throwable cause = error;
                if (cause != null) {
                    reason = kotlin.ExceptionsKt.stackTraceToString(cause);
                } else {
                    reason = null;
                }
                // reason is never null in the params; it is "" when there is no error.
                if (reason == null) {
                    reason = "";
                }
                pairs[2] = new Pair2<>("reason", reason);
                return kotlin.collections.MapsKt.mapOf(pairs);
            }
        });
    }

    /** Logs and reports failures of coroutines started in {@link #scope}. */
    private static final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
        /**
         * Keyed by CoroutineErrorHandler.Key, so a context holding it resolves it as its error
         * handler.
         */
        LoggingExceptionHandler() {
            super(CoroutineErrorHandler.Key.INSTANCE);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            String message = kotlin.ExceptionsKt.stackTraceToString(exception);
            ServiceHolder.getService().e("RemoteConfigManager", message);
            EventSink.report(new ErrorEvent("RemoteConfigManager", message));
        }
    }
}
