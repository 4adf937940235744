/*
 * Describes each supported audio type by MIME type, format name and file suffix. These are exposed
 * through the MimeInfo methods and through plain getters.
 */
package com.live.darling.data.file.data;

import app.common.MimeInfo;

public enum AudioType implements MimeInfo {
    MP3("audio/mp3", "mp3", ".mp3");

    private final String format;
    private final String mineType;
    private final String suffix;

    /**
     * Arguments come in the order MIME type, format, suffix, so MP3 gets mineType audio/mp3,
     * format mp3 and suffix .mp3.
     */
    AudioType(String mineType, String format, String suffix) {
        this.mineType = mineType;
        this.format = format;
        this.suffix = suffix;
    }

    @Override
    public String mineType() {
        return this.mineType;
    }

    @Override
    public String suffix() {
        return this.suffix;
    }

    /**
     * format() and getFormat() return the same field.
     */
    public String format() {
        return this.format;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getMineType() {
        return this.mineType;
    }

    public final String getSuffix() {
        return this.suffix;
    }
}
