/*
 * Serializable reply body with a status code, a message and a data payload, all mutable through
 * setters.
 */
package com.live.darling.libs.js_bridge.model;

import java.io.Serializable;


public class JsResponseBody implements Serializable {

    /**
     * 状态码(完成状态码)
     */
    private int status = 200;

    /**
     * 信息提示语
     */
    private String message = "";
    /**
     * 正常情况下 返回数据
     */
    private Object data = kotlin.collections.MapsKt.emptyMap();

    /**
     * Keeps the field defaults of status 200, an empty message and an empty map, so a bare
     * instance already has all three parts set.
     */
    public JsResponseBody() {
    }

    /**
     * Takes data as a map, but setData accepts any Object, so getData may later return something
     * other than a map.
     */
    public JsResponseBody(int status, String message, java.util.Map<String, Object> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public final Object getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
