/*
 * A mutable box for one PayCallback, handed to the PayTask that PayManager builds.
 */
package app.pay.lifecycle;

public final class CallbackHolder {

    public PayCallback callback;
}
