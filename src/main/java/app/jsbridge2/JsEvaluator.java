/*
 * Evaluates a JavaScript string and passes a string result to the callback.
 */
package app.jsbridge2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface JsEvaluator {
	public void evaluate(String js,Function1<? super String, Unit> callback);
}
