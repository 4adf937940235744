/*
 * Hangs up a pre-call: it ends the current match through MatchManager, then reports the call as
 * ended to CallLifeController with the pre-call hang-up reason.
 */
package call.control;

import actions.Action;
import app.call.CallLifeController;
import com.live.darling.data.model.call.CallEndReason;

public final class HangUpAction implements Action {
    @Override
    public final void perform() {
        int i = MatchManager.retryLimit;
        CallEndReason callEndReason = CallEndReason.PRECALL_CALLING_HANG_UP;
        // The match is ended before the end reason is reported.
        MatchManager.endMatch();
        CallLifeController callLifeController = CallLifeController.instance;
        callLifeController.getClass();
        CallLifeController.onCallEnded(callEndReason);
    }
}
