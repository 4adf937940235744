/*
 * Shared BaseFeatureService singleton with no fields, told apart from other values only by its
 * type.
 */
package app.viewmodel.job;

public final class CancelFeatureAction extends BaseFeatureService {
    public static final CancelFeatureAction INSTANCE = new CancelFeatureAction();
}
