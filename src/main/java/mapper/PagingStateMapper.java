/*
 * Turns a paging response into a UI load state and passes it to the callback. It serves two
 * consumers: LoadMorePlugin.ViewState for list footers and PagingController.LoadState for Compose
 * paging. Two methods judge the page of a ListResult by hasMore, offset and total; the other two
 * ask the ListPage of a PagingListResult for hasMore and isEmpty. A cancelled request maps to the
 * same state as a page with more to load, and result types other than success or error invoke
 * nothing.
 */
package mapper;


import com.dalrarel.basic.ui.adapter.LoadMorePlugin;
import com.dalrarel.basic.ui.compose.paging.PagingController;
import com.live.darling.data.model.ErrorResponseResult;
import com.live.darling.data.model.ListPage;
import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.PagingListResult;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.SuccessResponseResult;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

public final class PagingStateMapper {

    /**
     * Checks run in order: hasMore gives Hide; otherwise offset 0 with total 0 gives Empty;
     * anything else gives NoMore. For example, offset 20, total 0 and hasMore false give NoMore,
     * and so does a null page.
     */
    public static final void dispatchLoadMoreState(ResponseResult result, Function1 callback) {
        if (result instanceof SuccessResponseResult) {
            // The success value must be a ListResult, or the cast throws ClassCastException.
            ListResult data = (ListResult) ((SuccessResponseResult) result).getValue();

            LoadMorePlugin.ViewState state;
            if (data.getPage() != null && data.getPage().getHasMore()) {
                state = LoadMorePlugin.ViewState.Hide;
            } else if (data.getPage() != null && data.getPage().getOffset() == 0L
                    && data.getPage() != null && data.getPage().getTotal() == 0L) {
                state = LoadMorePlugin.ViewState.Empty;
            } else {
                state = LoadMorePlugin.ViewState.NoMore;
            }
            callback.invoke(state);
        }

        if (result instanceof ErrorResponseResult) {
            ErrorResponseResult error = (ErrorResponseResult) result;
            //加载更多的error，不需要特殊处理了
            if (error.getException() instanceof CancellationException) {
                callback.invoke(LoadMorePlugin.ViewState.Hide);
            } else {
                error.getException();
                callback.invoke(LoadMorePlugin.ViewState.Error);
            }
        }
    }

    /**
     * Uses the same rules as dispatchLoadMoreState, with PENDING, EMPTY and NO_MORE in place of
     * Hide, Empty and NoMore.
     */
    public static final void dispatchPagingState(ResponseResult result, Function1 callback) {
        if (result instanceof SuccessResponseResult) {
            ListResult data = (ListResult) ((SuccessResponseResult) result).getValue();

            PagingController.LoadState state;
            if (data.getPage() != null && data.getPage().getHasMore()) {
                state = PagingController.LoadState.PENDING;
            } else if (data.getPage() != null && data.getPage().getOffset() == 0L
                    && data.getPage() != null && data.getPage().getTotal() == 0L) {
                state = PagingController.LoadState.EMPTY;
            } else {
                state = PagingController.LoadState.NO_MORE;
            }
            callback.invoke(state);
        }

        if (result instanceof ErrorResponseResult) {
            ErrorResponseResult error = (ErrorResponseResult) result;
            //加载更多的error，不需要特殊处理了
            if (error.getException() instanceof CancellationException) {
                callback.invoke(PagingController.LoadState.PENDING);
            } else {
                error.getException();
                callback.invoke(PagingController.LoadState.ERROR);
            }
        }
    }

    /**
     * Here the ListPage decides for itself through hasMore and isEmpty, instead of comparing
     * offset and total. A null page falls through to NoMore.
     */
    public static final void dispatchListPageLoadMore(ResponseResult result, Function1 callback) {
        if (result instanceof SuccessResponseResult) {
            // The success value must be a PagingListResult, or the cast throws ClassCastException.
            ListPage page = ((PagingListResult) ((SuccessResponseResult) result).getValue()).getPage();

            LoadMorePlugin.ViewState state;
            if (page != null && page.hasMore()) {
                state = LoadMorePlugin.ViewState.Hide;
            } else if (page != null && page.isEmpty()) {
                state = LoadMorePlugin.ViewState.Empty;
            } else {
                state = LoadMorePlugin.ViewState.NoMore;
            }
            callback.invoke(state);
        }

        if (result instanceof ErrorResponseResult) {
            ErrorResponseResult error = (ErrorResponseResult) result;
            // As in the other load-more mapper, cancellation gives Hide and any other exception
            // gives Error.
            if (error.getException() instanceof CancellationException) {
                callback.invoke(LoadMorePlugin.ViewState.Hide);
            } else {
                error.getException();
                callback.invoke(LoadMorePlugin.ViewState.Error);
            }
        }
    }

    /**
     * Uses the ListPage rules of dispatchListPageLoadMore but reports PagingController states:
     * PENDING, EMPTY or NO_MORE on success.
     */
    public static final void dispatchListPagePaging(ResponseResult result, Function1 callback) {
        if (result instanceof SuccessResponseResult) {
            ListPage page = ((PagingListResult) ((SuccessResponseResult) result).getValue()).getPage();

            PagingController.LoadState state;
            if (page != null && page.hasMore()) {
                state = PagingController.LoadState.PENDING;
            } else if (page != null && page.isEmpty()) {
                state = PagingController.LoadState.EMPTY;
            } else {
                state = PagingController.LoadState.NO_MORE;
            }
            callback.invoke(state);
        }

        if (result instanceof ErrorResponseResult) {
            ErrorResponseResult error = (ErrorResponseResult) result;
            // Cancellation reports PENDING rather than ERROR, keeping the controller in its
            // more-to-load state.
            if (error.getException() instanceof CancellationException) {
                callback.invoke(PagingController.LoadState.PENDING);
            } else {
                error.getException();
                callback.invoke(PagingController.LoadState.ERROR);
            }
        }
    }
}
