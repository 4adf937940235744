package com.live.darling.data.model.pb;

public final class R {
    private R() { }
}
