package app.lifecycle;

import java.util.List;

/**
 * Activity callbacks AppInitializer registers, with the filter list it sets (empty).
 */
public final class FilteredActivityCallbacks extends AppActivityStack.ActivityCallbacks {
    public static final FilteredActivityCallbacks instance = new FilteredActivityCallbacks();
    public static List<?> filter;
}
