/*
 * A payment method entry with a name, code, icon string and enable flag, filled by Gson from JSON.
 */
package com.base.paysdk.pay.model;

/**
 * 支付方式对象
 */
public final class PayMethodItem extends NamedItem implements Cloneable {
    /**
     * paymentOption must not be null; its fields are read directly.
     */
    public PayMethodItem(PayMethodItem paymentOption) {
        super(paymentOption.name);
        code = paymentOption.code;
        icon = paymentOption.icon;
        enabled = paymentOption.enabled;
    }

    @com.google.gson.annotations.SerializedName("code")
    private final String code;
    @com.google.gson.annotations.SerializedName("icon")
    private final String icon;
    @com.google.gson.annotations.SerializedName("enable")
    private int enabled;

    public final String getCode() {
        return code;
    }

    public final String getIcon() {
        return icon;
    }

    public final boolean isEnabled() {
        // Only 1 counts as enabled; 0 or any other value reads as disabled.
        return enabled == 1;
    }

}
