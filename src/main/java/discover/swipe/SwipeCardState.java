/*
 * Base view state for swipe cards. Its nested subtype carries a PagingController load state.
 */
package discover.swipe;

import app.base2.BaseViewState;
import com.dalrarel.basic.ui.compose.paging.PagingController;

public abstract class SwipeCardState extends BaseViewState {

    public static final class LoadStateChanged extends SwipeCardState {

        public final PagingController.LoadState loadState;

        /**
         * Stores the given load state unchanged.
         */
        public LoadStateChanged(PagingController.LoadState loadState) {
            super();
            this.loadState = loadState;
        }
    }

}
