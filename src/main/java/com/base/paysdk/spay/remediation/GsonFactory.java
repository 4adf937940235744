/*
 * Builds one shared Gson instance that writes every protobuf Message subtype through
 * JsonWithPbSerializer instead of reflecting over its fields.
 */
package com.base.paysdk.spay.remediation;

import com.google.protobuf.Message;

public final class GsonFactory {
    public static final com.google.gson.Gson gson;

    static {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.registerTypeHierarchyAdapter(Message.class, new JsonWithPbSerializer());
        gson = builder.create();
    }
}
