package com.google.android.gms.internal.measurement;

import android.content.res.Resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * The app's helper under a scrambled name: {@code g(bytes)} inflates a gzip body (the transport's
 * replies and pushes), null when the bytes are no gzip data; {@code n(res)} is the status bar's
 * height. Its other roles (d, j) come with their callers.
 */
public final class i4 {

    public static byte[] g(byte[] gzipped) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzipped))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The status bar's height in pixels (0 where the system declares none). */
    public static int n(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
