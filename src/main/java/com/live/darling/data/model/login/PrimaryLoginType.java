/*
 * Top-level login categories Phone, Auth and DEVICE, with integer codes 0, 1 and 2 returned by
 * getValue.
 */
package com.live.darling.data.model.login;

// 渠道大类
public enum PrimaryLoginType {
    Phone(0), Auth(1), DEVICE(2),;

    PrimaryLoginType(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return this.value;
    }
}
