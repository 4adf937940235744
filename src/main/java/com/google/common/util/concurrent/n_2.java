package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts completion listeners.
 */
public interface n_2<V> extends Future<V> {
	/**
	 * Within this package the executor passed here is DirectExecutor.INSTANCE.
	 */
	void i(Runnable runnable, Executor executor);
}
