package app.typeface;

/**
 * The attribute CalligraphyInflater reads a view's text appearance style from, to find the font
 * path in that style.
 */
public final class FontAttributes {
    public static final int[] styleableAttrs = {android.R.attr.textAppearance};
}
