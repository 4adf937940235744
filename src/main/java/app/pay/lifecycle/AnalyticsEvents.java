package app.pay.lifecycle;

import android.app.Application;
import android.content.Context;

import handler.PayHandlerGroup;

import java.util.ArrayList;
import java.util.List;

/** The pay SDK's globals: the application it runs in and the registered pay handler groups. */
public final class AnalyticsEvents {
    public static Application application;

    public static final List<PayHandlerGroup> handlerGroups = new ArrayList<>();

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
