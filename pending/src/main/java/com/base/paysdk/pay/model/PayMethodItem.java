package com.base.paysdk.pay.model;

/**
 * 支付方式对象
 */
public final class PayMethodItem extends NamedItem implements Cloneable {
    /**
     * Copy constructor; a null argument throws NullPointerException. Declares Cloneable but does
     * not override clone.
     */
    public PayMethodItem(PayMethodItem paymentOption) {
        super(paymentOption.name);
        code = paymentOption.code;
        icon = paymentOption.icon;
        enabled = paymentOption.enabled;
    }

    @tn.b_2("code")
    private final String code;
    @tn.b_2("icon")
    private final String icon;
    @tn.b_2("enable")
    private int enabled;

    public final String getCode() {
        return code;
    }

    public final String getIcon() {
        return icon;
    }

    /**
     * Only the value 1 counts as enabled; 0 and any other value mean disabled.
     */
    public final boolean isEnabled() {
        return enabled == 1;
    }

}
