/*
 * Task that acts on one listener registration, found by its ListenerKey in a CallScreenContent's
 * listeners map. The feature and auto-resolve queries read the stored registration. unregister
 * removes the entry, forwards the unregister call to the client with this task's completion
 * source, and clears the listener and key on the registration's AnimRenderer holder.
 */
package app.apiclient;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import tasks.TaskCompletionSource;

public final class ListenerRegistrationTask extends CardViewHolder {
    public final AnimRenderer.ListenerKey key;

    public ListenerRegistrationTask(AnimRenderer.ListenerKey listenerKey, TaskCompletionSource taskCompletionSource) {
        // Passes request type 4 and the completion source that unregister completes or hands on.
        super(4, taskCompletionSource);
        this.key = listenerKey;
    }

    @Override
    public final void setResult(BaseDialogFragment baseDialogFragment, boolean z) {
    }

    @Override
    public final boolean shouldAutoResolve(CallScreenContent callScreenContent) {
        BusyRecommendRequest busyRecommendRequest = (BusyRecommendRequest) callScreenContent.listeners.get(this.key);
        // A missing entry counts as no auto-resolve rather than an error.
        return busyRecommendRequest != null && busyRecommendRequest.registration.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(CallScreenContent callScreenContent) {
        BusyRecommendRequest busyRecommendRequest = (BusyRecommendRequest) callScreenContent.listeners.get(this.key);
        if (busyRecommendRequest == null) {
            // Null when nothing is registered under the key, for example after unregister removed
            // it.
            return null;
        }
        return busyRecommendRequest.registration.features;
    }

    @Override
    public final void unregister(CallScreenContent callScreenContent) throws RemoteException {
        BusyRecommendRequest busyRecommendRequest = (BusyRecommendRequest) callScreenContent.listeners.remove(this.key);
        TaskCompletionSource taskCompletionSource = this.taskCompleter;
        if (busyRecommendRequest != null) {
            ((RoomCategoryFragment) busyRecommendRequest.unregistration).builder.unregisterCall.accept(callScreenContent.apiClient, taskCompletionSource);
            AnimRenderer animRenderer = busyRecommendRequest.registration.holder;
            animRenderer.listener = null;
            animRenderer.listenerKey = null;
            return;
        }
        // With no registration under the key, the task completes with false instead of throwing.
        taskCompletionSource.setResult(Boolean.FALSE);
    }
}
