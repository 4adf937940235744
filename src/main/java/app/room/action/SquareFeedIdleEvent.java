/*
 * Payload-free feature-service value exposed as one shared instance.
 */
package app.room.action;

import app.viewmodel.job.BaseFeatureService;

public final class SquareFeedIdleEvent extends BaseFeatureService {
    public static final SquareFeedIdleEvent instance = new SquareFeedIdleEvent();
}
