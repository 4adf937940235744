/*
 * Single-method interface that produces a Result on each call to apply.
 */
package app.result2;

import model.Result;

public interface ResultFactory<I,O> {Result apply();
}
