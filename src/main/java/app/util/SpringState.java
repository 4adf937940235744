/*
 * Mutable position, active flag and scale values, with both scales starting at 1.
 */
package app.util;

public final class SpringState {
    public float x;
    public float y;
    public boolean active;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;
}
