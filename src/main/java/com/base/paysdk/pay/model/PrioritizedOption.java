/*
 * A payment option filled by Gson with a name, code, type, icon, enable flag, priority and two
 * further strings, and it can be sorted by priority. Its Drawable is attached in code, not parsed
 * from JSON.
 */
package com.base.paysdk.pay.model;

import android.graphics.drawable.Drawable;

public final class PrioritizedOption implements Comparable {
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("code")
    public String code;
    @com.google.gson.annotations.SerializedName("type")
    public int type;
    @com.google.gson.annotations.SerializedName("icon")
    public String icon;
    @com.google.gson.annotations.SerializedName("enable")
    public int enable;
    /**
     * transient, so Gson neither reads nor writes it.
     */
    public transient Drawable drawable;
    @com.google.gson.annotations.SerializedName("priority")
    public int priority;

    @com.google.gson.annotations.SerializedName("p_mid_group")
    public String pMidGroup;
    @com.google.gson.annotations.SerializedName("sdk_pay_type")
    public String sdkPayType;

    /**
     * Sorts in ascending order: priority 1 comes before 5 because 1 - 5 = -4. Passing any object
     * that is not a PrioritizedOption throws ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        PrioritizedOption other = (PrioritizedOption) o;
        return priority - other.priority;
    }

    public PrioritizedOption() {
        super();
    }

    /**
     * Sets only type and name; the other fields keep their defaults.
     */
    public PrioritizedOption(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
