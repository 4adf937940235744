package androidx.compose.material;

import androidx.compose.material3.o0_2;
import androidx.fragment.app.FragmentActivity;
import app.locator.ServiceLocator;
import app.route.RouteProvider;

/**
 * The app's router helper: opens a page by its name or a link, through the RouteProvider
 * (app/route/RouteCenter.kt, which resolves names with app/route/RouteRegistry.java).
 */
public final class v1_2 {
    private static RouteProvider router() {
        RouteProvider router = ServiceLocator.INSTANCE.get(RouteProvider.class);
        if (router == null) {
            throw new IllegalStateException("Need impl " + RouteProvider.class + " interface");
        }
        return router;
    }

    /** Starts the activity registered under the page name, from the application Context. */
    public static void k2(String name) {
        router().activityRequest(o0_2.i, name).start();
    }

    /** Opens a link: a registered page starts its activity, any other path opens a dialog route. */
    public static void l2(String url, FragmentActivity activity) {
        router().navigate(activity, url);
    }
}
