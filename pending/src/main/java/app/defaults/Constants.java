/*
 * Holds a default priority of zero; initializing the class also constructs one object in a static
 * block.
 */
package app.defaults;

public final class Constants {
    public static final int DEFAULT_PRIORITY = 0;

    static {
        new com.google.android.gms.internal.fido.b_2();
    }
}
