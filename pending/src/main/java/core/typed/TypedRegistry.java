/*
 * A registry whose register call maps a class to a callback and returns the self-typed registry,
 * so calls can be chained.
 */
package core.typed;

import core.callback.Callback;

public interface TypedRegistry<T extends TypedRegistry<T>> {

	<U> T register(Class<U> clazz, Callback<? super U> callback);

}
