/*
 * Describes a font by family, name and style; typeface is the only mutable field and stays null
 * until it is assigned.
 */
package graphics.lottie;

import android.graphics.Typeface;

public final class FontInfo {
    public Typeface typeface;
    public final String family;
    public final String name;
    public final String style;

    public FontInfo(String family, String name, String style) {
        this.family = family;
        this.name = name;
        this.style = style;
    }
}
