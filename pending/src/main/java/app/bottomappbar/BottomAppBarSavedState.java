/*
 * Adds four public float fields to bm.e_2; being Cloneable, Object.clone copies them field by
 * field.
 */
package app.bottomappbar;

public final class BottomAppBarSavedState extends bm.e_2 implements Cloneable {
    public float cradleLeft;
    public float cradleRight;
    public float fabTranslationX;
    public float fabTranslationY;
}
