/*
 * Deprecated subclass of ol.a_2 that declares no members of its own.
 */
package app.transformation;

@Deprecated
public final class LegacyExpandableBehavior extends ol.a_2 {
}
