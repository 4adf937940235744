package application;

import android.content.Context;

/**
 * The app component's application module: the application context its providers build with.
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
