/*
 * Third-party authorization channels, a kind of secondary login type. Each constant carries its
 * display name and an integer code fixed at construction, 0, 1 and 2 in declaration order.
 */
package com.live.darling.data.model.login;

public enum AuthChannel implements SecondlyLoginType {
    Google("Google", 0),
    Facebook("Facebook", 1),
    Tiktok("Tiktok", 2);

    AuthChannel(String internalName, int internalValue) {
        this.internalName = internalName;
        this.internalValue = internalValue;
    }

    private final String internalName;

    public final String getInternalName() {
        return this.internalName;
    }

    private final int internalValue;

    public final int getInternalValue() {
        return this.internalValue;
    }
}
