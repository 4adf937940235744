/*
 * Deprecated, empty subclass of nl.c_2; all of its behaviour comes from that superclass.
 */
package app.transformation;

@Deprecated
public final class LegacyExpandableBehaviorCompat extends nl.c_2 {
}
