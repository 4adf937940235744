/*
 * Holds one glyph's character, width, font family, style and the shape groups that draw it; the
 * given list is kept as is, not copied.
 */
package graphics.lottie;

import java.util.ArrayList;
import java.util.List;

import app.model.shape.ShapeGroup;

import hash.HashCombiner;

public final class FontCharacter {
    public final char character;
    public final String fontFamily;
    public final List<ShapeGroup> shapes;
    public final String style;
    public final double width;

    public FontCharacter(ArrayList shapes, char character, double width, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null fontFamily; the character is scaled by 31 first, so 'A' (65) is passed
        // to the combiner as 2015.
        return this.fontFamily.hashCode() + HashCombiner.combine(this.style, this.character * 31, 31);
    }
}
