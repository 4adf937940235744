/*
 * Command response that carries a string-keyed map as its payload.
 */
package com.live.darling.libs.js_bridge.biz.model;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public final class GetUserInfoResponse extends BaseCommandResponse {
    private final Map<String, Object> data;

    public GetUserInfoResponse(Map<String, ?> data) {
        super();
        // Keeps the caller's map itself, cast to Object values, so later changes to it show
        // through getData.
        this.data = (Map<String, Object>) data;
    }

    public final Map<String, Object> getData() {
        return data;
    }
}
