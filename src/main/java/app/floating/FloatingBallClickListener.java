/*
 * Click handler for the floating ball that enters the current call. It reads the sid and session
 * id of the call held by the CallDataCenter singleton, then starts an incoming, queue-matched call
 * from the floating window through CallLifeController. It then logs a click event with the session
 * id.
 */
package app.floating;

import android.view.View;

import animation.core.AppUtils;
import app.call.CallDataCenter;
import app.call.VideoCallViewModel;
import app.call.CallLifeController;
import app.logging.AppLogger;
import app.misc2.EventTracker;

import com.live.darling.data.model.call.VideoCallScene;
import com.live.darling.data.model.call.VideoCallSource;
import com.live.darling.data.model.call.VideoMatchType;
import com.live.darling.data.model.localmodel.call.CallDirection;
import com.live.darling.data.model.localmodel.call.EnterCallInfo;

public final class FloatingBallClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CallDataCenter callDataCenter = CallDataCenter.Companion.getInstance();
        VideoCallViewModel callInfo;
        String sid;
        // Either the data center or its call info may be missing. The id then stays null, and
        // EnterCallInfo receives null.
        if (callDataCenter != null && (callInfo = callDataCenter.getCallInfo()) != null) {
            sid = callInfo.getSid();
        } else {
            sid = null;
        }
        CallDataCenter callDataCenter2 = CallDataCenter.Companion.getInstance();
        VideoCallViewModel callInfo2;
        String callSessionId;
        if (callDataCenter2 != null && (callInfo2 = callDataCenter2.getCallInfo()) != null) {
            callSessionId = callInfo2.getSessionId();
        } else {
            callSessionId = null;
        }
        // Both zero longs and the null second argument are fixed values; only sid and session id
        // come from current state.
        EnterCallInfo enterCallInfo = new EnterCallInfo(CallDirection.DIRECTION_IN, null, sid, callSessionId, VideoCallScene.VIDEO_CALL_SCENE_MATCH, 0L, VideoMatchType.VIDEO_MATCH_TYPE_QUEUE, VideoCallSource.CALL_FROM_MATCHING_FLOAT_WINDOW, 0L);
        CallLifeController.INSTANCE.enterCall(enterCallInfo);

        String sessionId = null;
        // The session id is read again after enterCall, so the event logs whatever the data center
        // holds once the call has been entered.
        CallDataCenter callDataCenter3 = CallDataCenter.Companion.getInstance();
        if (callDataCenter3 != null) {
            VideoCallViewModel callInfo3 = callDataCenter3.getCallInfo();
            if (callInfo3 != null) {
                sessionId = callInfo3.getSessionId();
            }
        }
        if (sessionId == null) {
            sessionId = "";
        }
        EventTracker eventTracker = AppUtils.prepareRequest("action:random_match_floating_ball_click,session_id:", sessionId, AppLogger.instance, "StatisticUtil", "random_match_floating_ball_click");
        eventTracker.put("session_id", sessionId);
        eventTracker.priority = 0;
        eventTracker.send();
    }
}
