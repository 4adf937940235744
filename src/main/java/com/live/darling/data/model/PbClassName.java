/*
 * Holds dotted type-name strings as static constants, with INSTANCE as the only object the private
 * constructor allows.
 */
package com.live.darling.data.model;

/**
 * 序列化/反序列化的 JavaBean 类名称
 */
public final class PbClassName {
    private PbClassName() {
    }

    public static final PbClassName INSTANCE = new PbClassName();

    public static final String RtmPayload = "scommon.RtmPayload";

    public static final String CallVideoNotify = "api.darling.Notify";

    public static final String IMCustomMessageContent = "api.darling.CustomMessageContent";
}
