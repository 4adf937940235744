package com.live.darling.libs.js_bridge.model;

import g20.l_2;

import java.io.Serializable;
import java.util.Map;

import t10.n_2;

public final class NativeRequestModel implements Serializable{
    private String name = "";
    private Map<String, ? extends Object> data;
    private l_2<? super Map<String, ? extends Object>, n_2> callback;

    public final l_2<Map<String, ? extends Object>, n_2> getCallback() {
        return (l_2<Map<String, ? extends Object>, n_2>) (l_2) this.callback;
    }

    public final Map<String, Object> getData() {
        return (Map<String, Object>)this.data;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCallback(l_2<? super Map<String, ? extends Object>, n_2> callback) {
        this.callback = callback;
    }

    public final void setData(Map<String, ? extends Object> data) {
        this.data = data;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
