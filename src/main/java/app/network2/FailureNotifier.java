/*
 * Runnable posted to PayTaskSupport.handler that reports a request failure by calling the
 * request's callback.onError with the stored IOException, which is null when send() failed before
 * a call was made.
 */
package app.network2;

import app.logging.Logger2;

import java.io.IOException;

public final class FailureNotifier implements Runnable {
    public final IOException error;
    public final ApiRequest request;

    public FailureNotifier(ApiRequest currentRequest, IOException missingFieldError) {
        this.request = currentRequest;
        this.error = missingFieldError;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IOException iOException = this.error;
        ApiRequest apiRequest = this.request;
        try {
            // Both code paths that create this object check that callback is non-null first.
            apiRequest.callback.onError(iOException);
        } catch (Exception ex) {
            Logger2.error(ApiRequest.logger, "network onFailure exception=" + ex.getMessage());
            iOException.printStackTrace();
        }
    }
}
