/*
 * Receives dialog events and, for a share-info request, starts a coroutine that fetches the share
 * information. It pulls scene, target id and share event out of the action, then passes them with
 * this view model to fetchShareInfoCoroutine. Any other action falls through without effect.
 */
package com.live.darling.design.dialog.share;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import app.easteregg.FeedbackHolder;
import share.ShareEvent;

public final class ShareDialogViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {
    public final FeedbackHolder repository;

    public ShareDialogViewModel(FeedbackHolder feedbackHolder) {
        this.repository = feedbackHolder;
    }

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        // Every event reaching this method must be a ShareDialogAction, or this cast throws
        // ClassCastException.
        ShareDialogAction action = (ShareDialogAction) viewEvent;
        if (action instanceof ShareDialogAction.GetShareInfo) {
            ShareDialogAction.GetShareInfo getShareInfo = (ShareDialogAction.GetShareInfo) action;
            String scene = getShareInfo.getScene();
            String targetId = getShareInfo.getTargetId();
            ShareEvent shareEvent = getShareInfo.getShareEvent();
            // The empty context adds no dispatcher or job of its own to this launch. The three
            // values are read before launching, so the lambda captures plain strings and the event
            // rather than the action.
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FetchShareInfoCoroutineKt.fetchShareInfoCoroutine(
                    this,
                    scene,
                    targetId,
                    shareEvent,
                    cont
            ));
            return;
        }
    }

}
