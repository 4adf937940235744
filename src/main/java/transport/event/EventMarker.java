/*
 * Empty generic interface with no methods, parameterised by a type T.
 */
package transport.event;

public interface EventMarker<T> {
}
