/*
 * Mutable, serializable request holder made of a name, a string-keyed data map and a callback that
 * receives a map. The name starts empty, while data and callback stay null until their setters
 * run.
 */
package com.live.darling.libs.js_bridge.model;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.Map;

import kotlin.Unit;

public final class NativeRequestModel implements Serializable{
    private String name = "";
    private Map<String, ? extends Object> data;
    private Function1<? super Map<String, ? extends Object>, Unit> callback;

    /**
     * Casts through the raw Function1 to drop the ? super bound, so callers get a function they
     * can invoke with a map directly.
     */
    public final Function1<Map<String, ? extends Object>, Unit> getCallback() {
        return (Function1<Map<String, ? extends Object>, Unit>) (Function1) this.callback;
    }

    public final Map<String, Object> getData() {
        return (Map<String, Object>)this.data;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCallback(Function1<? super Map<String, ? extends Object>, Unit> callback) {
        this.callback = callback;
    }

    public final void setData(Map<String, ? extends Object> data) {
        this.data = data;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
