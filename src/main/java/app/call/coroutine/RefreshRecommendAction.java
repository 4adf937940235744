/*
 * Stateless recommendation action, used through its shared INSTANCE singleton.
 */
package app.call.coroutine;

public final class RefreshRecommendAction extends RecommendAction {

    public static final RefreshRecommendAction INSTANCE = new RefreshRecommendAction();
}
