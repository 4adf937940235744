/*
 * Lists supported image types, each with a MIME type, format name and file suffix. It groups them
 * into a static set (JPEG, PNG, WEBP) and an animated set (GIF, WEBP_A, APNG).
 */
package com.live.darling.data.file.data;

import app.common.MimeInfo;

public enum ImageType implements MimeInfo {
    JPEG("image/jpeg", "jpg", ".jpg"),
    PNG("image/png", "png", ".png"),
    WEBP("image/webp", "webp", ".webp"),
    /**
     * APNG keeps the .png suffix, so the suffix alone does not tell it from PNG.
     */
    APNG("image/apng", "apng", ".png"),
    /**
     * Same MIME type, format and suffix as WEBP; only the enum constant marks the animated form.
     */
    WEBP_A("image/webp", "webp", ".webp"),
    GIF("image/gif", "gif", ".gif");

    private static final String IMAGE_MINE_TYPE_PREFIX = "image";
    public static final Companion Companion = new Companion();
    private static final ImageType[] AnimationGroup = {GIF, WEBP_A, APNG};
    /**
     * Only StaticGroup is public; ImagePickConfig uses it as the default allowed list.
     */
    public static final ImageType[] StaticGroup = {JPEG, PNG, WEBP};
    private final String format;
    private final String mineType;
    private final String suffix;

    public static final class Companion {

    }

    ImageType(String mineType, String format, String suffix) {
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
