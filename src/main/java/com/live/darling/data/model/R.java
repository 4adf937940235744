package com.live.darling.data.model;

public final class R {
    private R() {
    }
}
