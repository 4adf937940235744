/*
 * Task that makes one remote call described by a RegistrationMethod on a CallScreenContent's
 * Api.Client and reports the outcome through a TaskCompletionSource. doRun issues the call, and
 * remote and runtime failures become exceptions on the source. The LifecycleTracker turns statuses
 * into those exceptions. setResult records the source in a fragment's result map and attaches a
 * completion listener.
 */
package app.apiclient;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

import java.util.Map;

import tasks.TaskCompletionSource;

public final class UnaryRegistrationTask extends ListResourceRequest {
    public final TaskCompletionSource taskCompleter;
    public final ApproveApplyEnterSeatRsp registry;
    public final LifecycleTracker featureFilter;

    public UnaryRegistrationTask(int i, RegistrationMethod registrationMethod, TaskCompletionSource taskCompletionSource, LifecycleTracker lifecycleTracker) {
        super(i);
        this.taskCompleter = taskCompletionSource;
        this.registry = registrationMethod;
        this.featureFilter = lifecycleTracker;
        // Type 2 combined with an auto-resolving method is rejected at construction, so doRun
        // never sees that pairing.
        if (i == 2 && registrationMethod.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onStatusFailure(Status status) {
        this.taskCompleter.setException(this.featureFilter.getException(status));
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.taskCompleter.setException(runtimeException);
    }

    @Override
    public final void doRun(CallScreenContent callScreenContent) throws DeadObjectException {
        TaskCompletionSource taskCompletionSource = this.taskCompleter;
        try {
            ApproveApplyEnterSeatRsp approveApplyEnterSeatRsp = this.registry;
            Api.Client apiClient = callScreenContent.apiClient;
            ((RegistrationMethod) approveApplyEnterSeatRsp).builder.remoteCall.accept(apiClient, taskCompletionSource);
        } catch (DeadObjectException e) {
            // DeadObjectException is a RemoteException, so it must be caught first. Rethrowing it
            // lets the caller see the dead connection instead of a failed status.
            throw e;
        } catch (RemoteException e2) {
            // Other remote errors become a Status, which fails the source through featureFilter.
            onStatusFailure(RelationScreen.toStatus(e2));
        } catch (RuntimeException e3) {
            taskCompletionSource.setException(e3);
        }
    }

    @Override
    public final void setResult(BaseDialogFragment baseDialogFragment, boolean z) {
        Map map = baseDialogFragment.taskResults;
        Boolean valueOf = Boolean.valueOf(z);
        TaskCompletionSource taskCompletionSource = this.taskCompleter;
        // The flag z is stored per completion source, so each task keeps its own entry in the map.
        map.put(taskCompletionSource, valueOf);
        taskCompletionSource.task.addOnCompleteListener(new AskGiftComponent(baseDialogFragment, taskCompletionSource));
    }

    @Override
    public final boolean shouldAutoResolve(CallScreenContent callScreenContent) {
        return this.registry.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(CallScreenContent callScreenContent) {
        return this.registry.features;
    }
}
