// Stand-in for Tencent MMKV's com.tencent.mmkv.MMKV (the real MMKV needs its native library): a
// key-value store per id, kept in the app's SharedPreferences. Members as the callers call them
// (p = mmkvWithID(mode, id, cryptKey), h/i/k/l/m = encode int/long/string/boolean/bytes,
// c = decodeBytes, r = removeValueForKey, b = containsKey).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.EnumMap;

public class MMKV {
    public static final EnumMap<MMKVRecoverStrategic, Integer> a_5 = new EnumMap<>(MMKVRecoverStrategic.class);
    private static Context context;
    private static String rootDir;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * logLevel is ignored; no native library is loaded, and the context is kept for the
     * SharedPreferences that back each store.
     */
    public static String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    /**
     * mode and cryptKey are ignored, so nothing is encrypted, unlike MMKV, which encrypts a store
     * opened with a non-null cryptKey.
     */
    public static MMKV p(int mode, String mmapId, String cryptKey) {
        return mmkvWithID(mmapId, rootDir);
    }

    /**
     * rootPath is ignored: each id's data lives in the app's SharedPreferences file "mmkv_" plus
     * the id, not under that directory.
     */
    public static MMKV mmkvWithID(String mmapId, String rootPath) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + mmapId, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public byte[] c(String key, byte[] defValue) {
        String s = prefs.getString(key, null);
        return s == null ? defValue : Base64.decode(s, Base64.NO_WRAP);
    }

    public boolean l(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean h(int value, String key) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean i(long value, String key) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean k(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public SharedPreferences.Editor putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit().putString(key, value);
        editor.commit();
        return editor;
    }

    public boolean m(String key, byte[] value) {
        return prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public void r(String key) {
        prefs.edit().remove(key).commit();
    }

    public boolean b(String key) {
        return prefs.contains(key);
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
