package payment;

import pay.flow.SessionHook;

/**
 * The flow used when no registered handler gives one: it runs nothing, and keeps the session hook
 * so a result (PayManager.handleResult) reaches the task.
 */
public final class DefaultPayFlow implements PayFlow {
    public final SessionHook hook;

    public DefaultPayFlow(SessionHook hook) {
        this.hook = hook;
    }
}
