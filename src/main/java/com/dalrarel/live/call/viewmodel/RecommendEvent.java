/*
 * Results of a recommendation load, sent as view events. Idle and failed are stateless shared
 * instances, and loaded carries the received BusyRecommendListResp.
 */
package com.dalrarel.live.call.viewmodel;

import com.live.darling.data.model.recommend.BusyRecommendListResp;

import app.base2.ViewEvent;

public abstract class RecommendEvent extends ViewEvent {


    public static final class RecommendIdle extends RecommendEvent {

        /**
         * Shared instance. The class holds no data, so one object serves every use.
         */
        public static final RecommendIdle INSTANCE = new RecommendIdle();

    }

    public static final class RecommendLoaded extends RecommendEvent {
        public final BusyRecommendListResp recommendList;

        public RecommendLoaded(final BusyRecommendListResp recommendList) {
            this.recommendList = recommendList;
        }
    }

    public static final class RecommendFailed extends RecommendEvent {
        public static final RecommendFailed INSTANCE = new RecommendFailed();
    }
}
