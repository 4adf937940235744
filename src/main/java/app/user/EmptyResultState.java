/*
 * Feature-service state with no fields and no shared singleton instance.
 */
package app.user;

import app.viewmodel.job.BaseFeatureService;

public final class EmptyResultState extends BaseFeatureService {
}
