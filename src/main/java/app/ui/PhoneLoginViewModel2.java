/*
 * View model with no members beyond BaseFeatureService.
 */
package app.ui;

import app.viewmodel.job.BaseFeatureService;

public final class PhoneLoginViewModel2 extends BaseFeatureService {
}
