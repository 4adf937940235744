/*
 * Abstract ViewEvent base for recommendation actions such as RefreshRecommendAction.
 */
package app.call.coroutine;

import app.base2.ViewEvent;

public abstract class RecommendAction extends ViewEvent {
}
