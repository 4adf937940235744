/*
 * Holds the state of a user-relation page and turns follow actions into background loads.
 * handleEvent matches each FollowAction subtype and starts a coroutine that runs the matching
 * loader, handing it this view model so it works on the public fields. handlePageResult merges a
 * page response into two parallel lists, userList for observers and userListState for Compose. It
 * then always passes the response on to the paging and load-more updaters.
 */
package com.live.darling.design.compose.relation;

import androidx.compose.material3.ResultMessages;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.PageListResult;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.SuccessResponseResult;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.BizVisitorInfo;
import com.live.darling.data.model.user.UserRelationCount;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.observable.InsertableList;
import ui.observable.ObservableList;
import ui.observable.RemovableList;

import app.logging.AppLogger;
import app.user2.UserRelationRepository;
import app.base2.BaseViewModel;
import app.base2.ViewEvent;
import app.follow.FollowAction;
import app.follow.FollowUserAction;
import app.follow.FollowUserIdAction;
import app.follow.LoadFollowUserListAction;
import app.follow.LoadMoreStateUpdater;
import app.follow.PagingLoadStateUpdater;
import app.follow.RelationCountLoader;
import app.follow.RelationFollowLoader;
import app.follow.RelationListLoader;
import app.follow.RelationRefreshAction;
import app.follow.RelationRefreshLoader;
import mapper.PagingStateMapper;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Collection;
import java.util.List;

public final class RelationPageViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

    public final UserRelationRepository repository;

    /**
     * Replaced only by a page carried in a successful response; a response without one keeps the
     * last page.
     */
    public Page page;

    /**
     * hasMore is the same flow object as _hasMore, so both always show one value, starting at
     * false.
     */
    public final MutableStateFlow _hasMore;

    public final MutableStateFlow hasMore;

    /**
     * Starts true, so the page reads as loading until some other code sets it.
     */
    public final MutableStateFlow isLoading;

    /**
     * relationCount shares this flow object; it starts with an empty UserRelationCount.
     */
    public final MutableStateFlow _relationCount;

    public final MutableStateFlow relationCount;

    /**
     * userList notifies observers and userListState is Compose state; handlePageResult clears and
     * fills both together, so they hold the same items.
     */
    public final ObservableList<BizUserInfo> userList;

    public final SnapshotStateList<BizUserInfo> userListState;

    public final SnapshotStateList<BizVisitorInfo> visitorListState;

    public final SnapshotStateList<BizVisitorInfo> visitorListFollowState;

    public RelationPageViewModel(UserRelationRepository repository) {
        this.repository = repository;
        this.page = new Page();
        this._hasMore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.hasMore = this._hasMore;
        this.isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this._relationCount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new UserRelationCount());
        this.relationCount = _relationCount;
        this.userList = new ObservableList<BizUserInfo>(0);
        this.userListState = new SnapshotStateList<BizUserInfo>();
        this.visitorListState = new SnapshotStateList<BizVisitorInfo>();
        this.visitorListFollowState = new SnapshotStateList<BizVisitorInfo>();
    }

    @Override
    public final void handleEvent(ViewEvent uiEvent) {
        // Events that are not a FollowAction throw ClassCastException; a FollowAction of any other
        // subtype falls through every branch and is ignored.
        FollowAction action = (FollowAction) uiEvent;
        if (action instanceof LoadFollowUserListAction) {
            LoadFollowUserListAction loadFollowUserListAction = (LoadFollowUserListAction) action;
            // Each event builds a fresh loader bound to this view model, so two events run two
            // independent loads.
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new RelationListLoader(this, loadFollowUserListAction).load(cont));
        } else if (action instanceof FollowUserIdAction) {
            FollowUserIdAction followUserIdAction = (FollowUserIdAction) action;
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new RelationCountLoader(this, followUserIdAction.uid).load(cont));
        } else if (action instanceof FollowUserAction) {
            FollowUserAction followUserAction = (FollowUserAction) action;
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new RelationFollowLoader(this, followUserAction.uid).load(cont));
        } else if (action instanceof RelationRefreshAction) {
            RelationRefreshAction relationRefreshAction = (RelationRefreshAction) action;
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new RelationRefreshLoader(this, relationRefreshAction.uid).load(cont));
        }
    }

    public static final void handlePageResult(RelationPageViewModel relationPageViewModel, ResponseResult responseResult, LoadFollowUserListAction loadFollowUserListAction) {
        ObservableList<BizUserInfo> observableList;
        SnapshotStateList<BizUserInfo> stateList;
        if (responseResult instanceof SuccessResponseResult) {
            // Only a success response touches page and the lists; a failure skips straight to the
            // updaters below.
            PageListResult pageListResult = (PageListResult) ((SuccessResponseResult) responseResult).getValue();
            Page page2 = pageListResult.getPage();
            if (page2 != null) {
                relationPageViewModel.page = page2;
            }
            AppLogger appLogger = AppLogger.instance;
            StringBuilder s = new StringBuilder();
            s.append("userList size ");
            s.append(((List) pageListResult.getData()).size());
            s.append(" refresh ");
            s.append(loadFollowUserListAction.isRefresh);
            appLogger.log("FollowViewModel", s.toString());
            // Example: a refresh with 20 items leaves both lists holding exactly those 20, while a
            // non-refresh page of 20 appends them after the existing items.
            if (loadFollowUserListAction.isRefresh) {
                observableList = relationPageViewModel.userList;
                observableList.clearWithNotify();
                stateList = relationPageViewModel.userListState;
                stateList.clear();
            }
            observableList = relationPageViewModel.userList;
            observableList.addAllWithNotify((Collection) pageListResult.getData());
            stateList = relationPageViewModel.userListState;
            stateList.addAll((Collection) pageListResult.getData());
        }
        // Reached for success and failure alike, so paging and load-more state is updated even
        // when the lists are not.
        PagingStateMapper.dispatchListPagePaging(responseResult, new PagingLoadStateUpdater(relationPageViewModel));
        PagingStateMapper.dispatchListPageLoadMore(responseResult, new LoadMoreStateUpdater(relationPageViewModel));
        ResultMessages.z3(responseResult, "FollowViewModel");
    }
}
