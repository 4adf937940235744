package app.typeface;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The typefaces CalligraphyInflater made, by font path (a path that failed holds null).
 */
public final class FontCache {
    public static final HashMap<String, Typeface> typefaces = new HashMap<>();
}
