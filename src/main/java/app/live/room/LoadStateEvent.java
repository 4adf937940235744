/*
 * Feature-service event that wraps one paging load state and passes 0 to its superclass.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

import com.dalrarel.basic.ui.compose.paging.PagingController;

public final class LoadStateEvent extends BaseFeatureService {

    public final PagingController.LoadState loadState;

    public LoadStateEvent(PagingController.LoadState loadState) {

        super(0);
        this.loadState = loadState;
    }
}
