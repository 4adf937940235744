package com.base.paysdk.publish;

/** The store a Spay purchase goes through, with the pay name reports carry. */
public enum SpayChannel {
    Google("google_play");

    private final String payName;

    SpayChannel(String payName) {
        this.payName = payName;
    }

    public String getPayName() {
        return payName;
    }
}
