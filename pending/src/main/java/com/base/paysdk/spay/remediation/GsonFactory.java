package com.base.paysdk.spay.remediation;

import com.google.gson.i_2;
import com.google.protobuf.Message;

public final class GsonFactory {
    public static final com.google.gson.h_2 gson;

    static {
        i_2 builder = new i_2();
        // Message values go through JsonWithPbSerializer as Base64 strings in this shared
        // instance.
        builder.b(Message.class, new JsonWithPbSerializer());
        gson = builder.a();
    }
}
