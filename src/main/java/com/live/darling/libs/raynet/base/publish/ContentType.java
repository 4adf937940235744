/*
 * Payload formats whose toString gives the media type, so JSON prints as application/json.
 */
package com.live.darling.libs.raynet.base.publish;

public enum ContentType {
    PROTOBUF("application/protobuf"),
    JSON("application/json");

    private final String str;

    ContentType(String str) {
        this.str = str;
    }

    @Override
    public String toString() {
        return str;
    }
}
