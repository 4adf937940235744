package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

/** The pay SDK's key-value store (pay history options, bank and wallet lists), one per process. */
public final class KeyValueStore {
    private static volatile KeyValueStore instance;

    private final SharedPreferences prefs;

    private KeyValueStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("pay_sdk_store", Context.MODE_PRIVATE);
    }

    public static KeyValueStore getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore(context);
                }
            }
        }
        return instance;
    }

    /** The stored string, or null when none is stored. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /** The stored string, or def when none is stored. */
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
