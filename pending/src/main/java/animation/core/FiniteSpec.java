/*
 * Marker subtype of BaseSpec that declares no members of its own; VectorizableSpec extends it.
 */
package animation.core;

public interface FiniteSpec<T> extends BaseSpec<T> {}
