package com.google.android.gms.internal.location;

/** App globals under a scrambled name (see docs/names.md). */
public final class c_2 {
    /** Whether the log setup enabled logging (AppLogger.setup sets it from its config). */
    public static boolean c;

    /** A Compose packed sRGB colour (ARGB in its upper 32 bits) as the ARGB int Color.toArgb() gives. */
    public static int w(long packedColor) {
        return (int) (packedColor >>> 32);
    }
}
