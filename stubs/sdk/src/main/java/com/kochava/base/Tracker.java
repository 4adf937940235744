// Stand-in for the Kochava attribution SDK's com.kochava.base.Tracker (no served package): it keeps
// the configuration and sends no event anywhere; the attribution its server would answer for this
// install is the one a test sets in `attribution` (none: no answer), told to the configured listener.
package com.kochava.base;

import android.content.Context;

public final class Tracker {
    public static final int EVENT_TYPE_PURCHASE = 6;
    private static Configuration configuration;

    private Tracker() {
    }

    public static volatile String attribution;

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
        String answer = attribution;
        if (answer != null && configuration.attributionUpdateListener != null) {
            configuration.attributionUpdateListener.onAttributionUpdated(answer);
        }
    }

    public static void sendEvent(String eventName, String eventData) {
    }

    public static void sendEvent(Event event) {
    }

    public interface AttributionUpdateListener {
        void onAttributionUpdated(String attribution);
    }

    public static final class Configuration {
        public final Context context;
        public String appGuid;
        public AttributionUpdateListener attributionUpdateListener;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.attributionUpdateListener = listener;
            return this;
        }
    }

    public static final class Event {
        public final int eventType;
        public double price;
        public String currency;
        public String name;

        public Event(int eventType) {
            this.eventType = eventType;
        }

        public Event setPrice(double price) {
            this.price = price;
            return this;
        }

        public Event setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }
    }
}
