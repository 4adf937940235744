/*
 * Single-method interface that turns a value of type T into one of type U.
 */
package transport.event;

public interface Transformer<T, U> {
    U apply(T t);
}
