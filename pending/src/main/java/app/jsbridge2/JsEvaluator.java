package app.jsbridge2;

import g20.l_2;

import t10.n_2;

/**
 * Runs a script and hands its String result to the callback.
 */
public interface JsEvaluator {
	public void evaluate(String js,l_2<? super String, n_2> callback);
}
