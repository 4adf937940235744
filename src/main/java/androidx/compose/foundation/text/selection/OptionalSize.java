/*
 * Mutable holder for a boxed float size that stays null until it is assigned.
 */
package androidx.compose.foundation.text.selection;

public final class OptionalSize
{
    public Float size;
}
