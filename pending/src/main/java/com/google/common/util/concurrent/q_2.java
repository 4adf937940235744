package com.google.common.util.concurrent;

/**
 * A future whose result can be set directly, set to a failure, or taken from another {@link n_2}.
 */
public final class q_2<V> extends a_2.i_2<V> {

	public static <V> q_2<V> n() {
		return new q_2<>();
	}

	@Override
	public final boolean l(V v) {
		return super.l(v);
	}

	@Override
	public final boolean m(Throwable throwable) {
		return super.m(throwable);
	}

	public final boolean o(n_2<? extends V> future) {
		// A null future fails fast with NullPointerException, before any state change.
		future.getClass();
		Object localValue = this.a;
		if (localValue == null) {
			if (future.isDone()) {
				Object doneValue = a_2.h(future);
				// When the source is already done, its outcome is stored directly and no listener
				// is registered.
				if (a_2.f.b(this, null, doneValue)) {
					a_2.e(this);
					return true;
				}

				return false;
			} else {
				a_2.f_2<V> setFuture = new a_2.f_2<V>(this, future);
				if (a_2.f.b(this, null, setFuture)) {
					try {
						future.i(setFuture, DirectExecutor.INSTANCE);
					} catch (Throwable e) {
						a_2.c_2 fail;
						try {
							fail = new a_2.c_2(e);
						} catch (Throwable e2) {
							// Building the failure holder can itself throw, so the shared
							// a_2.c_2.b is stored instead.
							fail = a_2.c_2.b;
						}

						a_2.f.b(this, setFuture, fail);
					}

					return true;
				}

				// a_2.f.b returned false, so this.a is read again and a cancellation found there
				// is forwarded below.
				localValue = this.a;
			}
		}

		// Propagate a cancellation of this future to the source future.
		if (localValue instanceof a_2.b_2) {
			future.cancel(((a_2.b_2) localValue).a);
		}

		return false;
	}
}
