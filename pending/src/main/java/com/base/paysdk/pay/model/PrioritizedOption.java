package com.base.paysdk.pay.model;

import android.graphics.drawable.Drawable;

/**
 * Option entry that is sortable by priority.
 */
public final class PrioritizedOption implements Comparable {
    @tn.b_2("name")
    public String name;
    @tn.b_2("code")
    public String code;
    @tn.b_2("type")
    public int type;
    @tn.b_2("icon")
    public String icon;
    @tn.b_2("enable")
    public int enable;
    /**
     * Transient, so it is left out of serialization and must be set again after parsing.
     */
    public transient Drawable drawable;
    @tn.b_2("priority")
    public int priority;

    @tn.b_2("p_mid_group")
    public String pMidGroup;
    @tn.b_2("sdk_pay_type")
    public String sdkPayType;

    /**
     * Orders lower priority first. Comparing against any other type throws ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        PrioritizedOption other = (PrioritizedOption) o;
        return priority - other.priority;
    }

    public PrioritizedOption() {
        super();
    }

    public PrioritizedOption(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
