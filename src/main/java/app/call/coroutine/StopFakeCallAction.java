package app.call.coroutine;

/**
 * Asks the user-guide view model to stop the fake call with this id.
 */
public final class StopFakeCallAction extends GiftDialogAction {
    public final long callId;

    public StopFakeCallAction(long callId) {
        this.callId = callId;
    }
}
