/*
 * Enumerates attribution sources as bare constants with no fields, starting with
 * AttributeType_NONE. Declaration order fixes each ordinal.
 */
package com.live.darling.data.model.config;

public enum AttributeType {
    AttributeType_NONE,
    AttributeType_WALLE,
    AttributeType_GP_INSTALL_REFERRER,
    AttributeType_HW_INSTALL_REFERRER,
    AttributeType_ASM,
    AttributeType_DSP,
    AttributeType_KOCHAVA,
    AttributeType_ADJUST,
    AttributeType_APPSFLYER,
    AttributeType_SELFATT
}
