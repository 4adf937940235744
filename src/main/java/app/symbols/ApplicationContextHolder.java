package app.symbols;

import android.content.Context;

/** Gives the application Context to code that looks it up through the ServiceLocator. */
public interface ApplicationContextHolder {
    Context getApplicationContext();

    default void release() {
    }
}
