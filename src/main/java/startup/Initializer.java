/*
 * Startup unit: AppInitializer runs each listed dependency before calling create.
 */
package startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
