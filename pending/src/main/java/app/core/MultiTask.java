/*
 * Packs three unrelated deferred jobs into one Runnable; the constructor used fixes kind and which
 * object lands in first and second. Kind 0 writes a URL and request id to the file log and the
 * debug log. Kind 1 logs an event through a billing client and answers a purchase launcher with an
 * empty product list. Kind 2 runs a task continuation and forwards its outcome, or the follow-up
 * task's outcome, to the same listener.
 */
package app.core;

import app.billing2.PurchaseLauncher;

import billinglog.BillingEventFactory;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import taskflow.BatchGetUserClientStatusRequest;
import taskflow.ContinueWithTaskListener;
import taskflow.PendingTask;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 2: first holds the listener whose continuation runs, and second holds the task whose
     * result it consumes.
     */
    public MultiTask(ContinueWithTaskListener listener, PendingTask task) {
        this.kind = 2;
        this.first = listener;
        this.second = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LogUtils.file("HttpService", "url=" + this.second + "request-id=" + this.first);
                SudLogger.d(CoinBarFragment.TAG, "url=" + this.second + "request-id=" + this.first);
                break;
            case 1:
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.second;
                PurchaseLauncher purchaseLauncher = (PurchaseLauncher) this.first;
                billingClient.f.logEvent(BillingEventFactory.createEvent(24, 7, com.android.billingclient.api.f_2.i));
                purchaseLauncher.onProductDetailsResponse(com.android.billingclient.api.f_2.i, new ArrayList<>());
                break;
            default:
                PendingTask then;
                try {
                    // Failures from result() or from the continuation land in the catches below,
                    // each of which ends run.
                    then = ((ContinueWithTaskListener) this.first).continuation.then(((PendingTask) this.second).result());
                } catch (RuntimeExecutionException runtimeException) {
                    // A wrapped Exception is unwrapped and passed on; a wrapped Error leaves the
                    // wrapper itself as the failure.
                    if (runtimeException.getCause() instanceof Exception) {
                        ((ContinueWithTaskListener) this.first).onFailure((Exception) runtimeException.getCause());
                    } else {
                        ((ContinueWithTaskListener) this.first).onFailure(runtimeException);
                    }
                    return;
                } catch (CancellationException ce) {
                    ((ContinueWithTaskListener) this.first).onCanceled();
                    return;
                } catch (Exception e1) {
                    ((ContinueWithTaskListener) this.first).onFailure(e1);
                    return;
                }

                // A null continuation result is turned into a failure rather than chained.
                if (then == null) {
                    ((ContinueWithTaskListener) this.first).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // Registering the listener for success, failure and cancellation on the shared
                    // executor makes it follow whichever outcome the returned task reaches.
                    then.addSuccessListener(BatchGetUserClientStatusRequest.REGISTRATION_STATUS_EXECUTOR, ((ContinueWithTaskListener) this.first));
                    then.addFailureListener(BatchGetUserClientStatusRequest.REGISTRATION_STATUS_EXECUTOR, ((ContinueWithTaskListener) this.first));
                    then.addCanceledListener(BatchGetUserClientStatusRequest.REGISTRATION_STATUS_EXECUTOR, ((ContinueWithTaskListener) this.first));
                }
        }
    }

    /**
     * Kind 1 stores the billing client in second and the launcher in first.
     */
    public MultiTask(com.android.billingclient.api.a_2 billingClient, PurchaseLauncher purchaseLauncher) {
        this.kind = 1;
        this.second = billingClient;
        this.first = purchaseLauncher;
    }

    /**
     * Kind 0 stores the URL in second and the request id in first; the log line prints the URL
     * first.
     */
    public MultiTask(String url, String requestId) {
        this.kind = 0;
        this.second = url;
        this.first = requestId;
    }
}
