/*
 * Wraps one Object; with the no-argument constructor it is a ConcurrentHashMap from each key to an
 * inner map holding one default value under a fixed entry name, while fromString wraps a zzim
 * value instead.
 */
package app.model.shape;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueStore {
    public final Object store;

    public ValueStore(Object obj) {
        this.store = obj;
    }

    public static ValueStore fromString(String str) {
        zzim value;
        // Only a string of exactly one character goes through zzin.b; null, empty and longer
        // strings all give UNINITIALIZED.
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            value = zzin.b(str.charAt(0));
        } else {
            value = zzim.UNINITIALIZED;
        }
        return new ValueStore(value);
    }

    public final Object getDefaultValue(Object key) {
        Object value;
        // Both default-value methods cast store to ConcurrentHashMap, so they need a store built
        // by the no-argument constructor or given such a map.
        Map map = (Map) ((ConcurrentHashMap) this.store).get(key);
        if (map != null) {
            value = map.get("__app_joint_default");
        } else {
            value = null;
        }
        return value;
    }

    public final void setDefaultValue(Object key, Object value) {
        Map map = (Map) ((ConcurrentHashMap) this.store).get(key);
        if (map == null) {
            map = new HashMap();
            ((ConcurrentHashMap) this.store).put(key, map);
        }
        map.put("__app_joint_default", value);
    }

    public ValueStore() {
        this(new ConcurrentHashMap());
    }
}
