package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * A {@link RunnableFuture} whose result is computed by a {@link Callable}.
 *
 * @param <V> The result type returned by this Future's {@code get} method
 */
public final class r_2<V> extends com.google.common.util.concurrent.e_2.a_2<V> implements RunnableFuture<V> {

	/**
	 * Creates a task that will, upon running, execute the given
	 * {@link Callable}.
	 *
	 */
	public r_2(Callable<V> callable) {
		this.h = new r_2.a_2(callable);
	}

	@Override
	public final void c() {
		Object localValue = this.a;
		boolean wasInterrupted = localValue instanceof com.google.common.util.concurrent.a_2.b_2
				&& ((com.google.common.util.concurrent.a_2.b_2) localValue).a;
		if (wasInterrupted) {
			// Read the volatile field once so a concurrent clear cannot null it between the check
			// and the call.
			m_2 localTask = this.h;
			if (localTask != null) {
				localTask.a();
			}
		}

		this.h = null;

	}

	@Override public final String j() {

		r_2.a_2 localTask = this.h;
		if (localTask != null) {
			String str = localTask.toString();
			// The 7 covers "task=[" (6) and "]" (1), so a 10-character task string gives a
			// capacity of 17.
			int length = str.length() + 7;
			StringBuilder sb = new StringBuilder(length);
			sb.append("task=[");
			sb.append(str);
			sb.append("]");
			return sb.toString();
		} else {
			return super.j();
		}
	}


	@Override
	public final void run() {
		m_2 localTask = this.h;
		if (localTask != null) {
			localTask.run();
		}

		// Cleared after running, so a second run() does nothing.
		this.h = null;

	}


	public final class a_2 extends m_2<V> {
		private final Callable<V> callable;

		public a_2(Callable<V> callable) {
			// A null callable throws NullPointerException here, not later when the task runs.
			callable.getClass();
			this.callable = callable;
		}

		@Override
		public final V b() throws Exception {
			return callable.call();
		}

		@Override
		public final String c() {
			return callable.toString();
		}
	}


	public volatile r_2.a_2 h;
}
