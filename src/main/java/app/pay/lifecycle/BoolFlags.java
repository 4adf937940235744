/*
 * Holds one shared constant flag, a boxed Boolean fixed to true.
 */
package app.pay.lifecycle;

public final class BoolFlags {
    public final static Boolean enabled = true;
}
