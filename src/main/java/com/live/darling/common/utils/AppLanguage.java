/*
 * Enumerates the four supported app languages, each carrying a lowercase two-letter code returned
 * by getCode.
 */
package com.live.darling.common.utils;

public enum AppLanguage {

    English("en"),
    Arabic("ar"),
    Thai("th"),
    Vietnamese("vi");

    private final String code;

    AppLanguage(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
