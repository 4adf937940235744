package app.account;

import java.util.LinkedHashMap;
import java.util.Map;

import app.lifecycle.AppActivityStack;

/**
 * Activity callbacks AppInitializer registers, with the parameters it merges in once per process.
 */
public final class LogoutObserver extends AppActivityStack.ActivityCallbacks {
    public static final LogoutObserver instance = new LogoutObserver();
    public static boolean initialized;
    public static final Map<String, Object> params = new LinkedHashMap<>();
}
