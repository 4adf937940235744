/*
 * Reports exits from four call screens (invite, in-call, waiting and random match) as analytics
 * events. Each method derives a user_role from the current UserInfoCenter user, reads identifiers
 * from a VideoCallViewModel that may be null, falling back to "" or the text "null", and builds
 * one flat "key:value" text line. That line, the tag "StatisticUtil" and an event name go to
 * j0_2.g, and the EventTracker it returns then receives the same fields one by one before priority
 * is set to 0 and send is called. The methods share no state, so they can be called in any order.
 */
package app.call.dialog;


import androidx.compose.ui.layout.j0_2;

import app.format.FieldFormatter;

import com.live.darling.data.model.call.VideoCallScene;
import com.live.darling.data.model.call.VideoCallSource;
import com.live.darling.data.model.call.VideoCallSourceKt;
import com.live.darling.data.model.localmodel.call.CallDirection;
import com.live.darling.data.model.user.BizUserInfo;

import app.call.CallDataCenter;
import app.call.CallStats;
import app.call.VideoCallViewModel;

import account.UserInfoCenter;

import app.logging.AppLogger;

import app.misc2.EventTracker;

public final class VideoCallStatistics {

    /**
     * Reports leaving the invite page. Only referer comes from the caller; every other field comes
     * from viewModel, the peer user or the current user, so a null viewModel still sends an event
     * with empty ids.
     */
    public static void reportInvitePageExit(String exitReason, VideoCallViewModel viewModel, long waitDuration, String referer) {
        boolean isAudience = false;
        BizUserInfo currentUser = UserInfoCenter.INSTANCE.getUserInfoState().getValue();
        // Role is "user" only when user info is loaded and marked as audience; a missing user
        // (null state value) falls into "anchor".
        if (currentUser != null && currentUser.isAudience()) {
            isAudience = true;
        }
        String role = isAudience ? "user" : "anchor";
        BizUserInfo peerUser = viewModel != null ? viewModel.getPeerUser() : null;
        // String.valueOf on a null Object gives the text "null", so with no peer the event carries
        // to_user_id "null" rather than an empty string.
        String toUserId = String.valueOf(peerUser != null ? peerUser.getUid() : null);
        String videoCallId = viewModel != null ? viewModel.getSid() : null;
        if (videoCallId == null) {
            videoCallId = "";
        }
        String sessionId = viewModel != null ? viewModel.getSessionId() : null;
        if (sessionId == null) {
            sessionId = "";
        }
        String introduceVideoUrl = peerUser != null ? peerUser.getIntroduceVideoUrl() : null;
        String fakeVideoUrl = "";
        if (introduceVideoUrl != null) {
            fakeVideoUrl = introduceVideoUrl;
        }
        // The video_price_per_minute field is filled from getCallAnswerTime; boxing to Long lets a
        // null viewModel yield "null" instead of throwing.
        String pricePerMinute = String.valueOf(viewModel != null ? Long.valueOf(viewModel.getCallAnswerTime()) : null);
        String waitDur = String.valueOf(waitDuration);
        AppLogger logger = AppLogger.instance;
        // The text keys appear in the same order as the put calls below, so a field added to one
        // belongs in the other at the matching place.
        StringBuilder sb = new StringBuilder("action:video_call_invite_page_exit,referer:").append(referer).append(",user_role:").append(role).append(",to_user_id:");
        FieldFormatter.append(sb, toUserId, ",video_call_id:", videoCallId, ",session_id:");
        FieldFormatter.append(sb, sessionId, ",fake_video_url:", fakeVideoUrl, ",exit_reason:");
        FieldFormatter.append(sb, exitReason, ",video_price_per_minute:", pricePerMinute, ",wait_duration:");
        // Only the text line and the event name differ between the four methods; the tracker
        // returned here is the one that gets filled and sent.
        EventTracker eventTracker = j0_2.g(logger, "StatisticUtil", sb.append(waitDur).toString(), "video_call_invite_page_exit");
        eventTracker.put("referer", referer);
        eventTracker.put("user_role", role);
        eventTracker.put("to_user_id", toUserId);
        eventTracker.put("video_call_id", videoCallId);
        eventTracker.put("session_id", sessionId);
        eventTracker.put("fake_video_url", fakeVideoUrl);
        eventTracker.put("exit_reason", exitReason);
        eventTracker.put("video_price_per_minute", pricePerMinute);
        eventTracker.put("wait_duration", waitDur);
        // Priority is set after all fields and before send, the same sequence every method here
        // follows.
        eventTracker.priority = 0;
        eventTracker.send();
    }

    /**
     * Reports leaving the in-call page. Duration and cost come from the caller; call type and
     * direction come from viewModel, and the video id comes from the shared CallDataCenter.
     */
    public static void reportCallPageExit(String exitReason, VideoCallViewModel viewModel, long callDuration, long cost) {
        CallDataCenter dataCenter = CallDataCenter.Companion.getInstance();
        // Either the data center or its stats can be missing; then fake_video_id below becomes
        // "null".
        CallStats callInfo = dataCenter != null ? dataCenter.getCallStats() : null;
        // An empty exitReason sends nothing at all; exitReason must not be null, since length() is
        // called on it directly.
        if (exitReason.length() > 0) {
            String sessionId = "";
            boolean isAudience = false;
            BizUserInfo currentUser = UserInfoCenter.INSTANCE.getUserInfoState().getValue();
            if (currentUser != null && currentUser.isAudience()) {
                isAudience = true;
            }
            String role = isAudience ? "user" : "anchor";
            // call_type is "1v1_call" only for VIDEO_CALL_SCENE_NORMAL; any other scene, or a null
            // viewModel, reports "random_match".
            String callType = (viewModel != null ? viewModel.getCallScene() : null) == VideoCallScene.VIDEO_CALL_SCENE_NORMAL ? "1v1_call" : "random_match";
            // Likewise only DIRECTION_OUT yields "caller"; a null viewModel or any other direction
            // is reported as "callee".
            String callRole = (viewModel != null ? viewModel.getCallDirection() : null) == CallDirection.DIRECTION_OUT ? "caller" : "callee";
            BizUserInfo peerUser = viewModel != null ? viewModel.getPeerUser() : null;
            String toUserId = String.valueOf(peerUser != null ? peerUser.getUid() : null);
            String videoCallId = viewModel != null ? viewModel.getSid() : null;
            if (videoCallId == null) {
                videoCallId = "";
            }
            String currentSessionId = viewModel != null ? viewModel.getSessionId() : null;
            if (currentSessionId != null) {
                sessionId = currentSessionId;
            }
            String callDur = String.valueOf(callDuration);
            String costValue = String.valueOf(cost);
            String fakeVideoId = String.valueOf(callInfo != null ? Long.valueOf(callInfo.getVideoId()) : null);
            AppLogger logger = AppLogger.instance;
            StringBuilder sb = new StringBuilder("action:video_call_page_exit,end_reason:").append(exitReason).append(",video_call_id:").append(videoCallId).append(",session_id:");
            FieldFormatter.append(sb, sessionId, ",call_duration:", callDur, ",call_type:");
            FieldFormatter.append(sb, callType, ",fake_video_id:", fakeVideoId, ",cost:");
            FieldFormatter.append(sb, costValue, ",call_role:", callRole, ",user_role:");
            // The text ends with user_role and to_user_id, while the tracker starts with
            // end_reason; the same ten keys appear in both.
            EventTracker eventTracker = j0_2.g(logger, "StatisticUtil", sb.append(role).append(",to_user_id:").append(toUserId).toString(), "video_call_page_exit");
            eventTracker.put("end_reason", exitReason);
            eventTracker.put("video_call_id", videoCallId);
            eventTracker.put("session_id", sessionId);
            eventTracker.put("call_duration", callDur);
            eventTracker.put("call_type", callType);
            eventTracker.put("fake_video_id", fakeVideoId);
            eventTracker.put("cost", costValue);
            eventTracker.put("call_role", callRole);
            eventTracker.put("user_role", role);
            eventTracker.put("to_user_id", toUserId);
            eventTracker.priority = 0;
            eventTracker.send();
        }
    }

    /**
     * Reports leaving the waiting page. Unlike the invite report, referer is derived from the view
     * model's call source instead of being passed in.
     */
    public static void reportWaitingPageExit(String exitReason, VideoCallViewModel viewModel, long waitDuration) {
        boolean isAudience = false;
        BizUserInfo currentUser = UserInfoCenter.INSTANCE.getUserInfoState().getValue();
        if (currentUser != null && currentUser.isAudience()) {
            isAudience = true;
        }
        String role = isAudience ? "user" : "anchor";
        VideoCallSource callSource = viewModel != null ? viewModel.getCallSource() : null;
        // With no view model or no source, toStatics is never called and referer ends up as an
        // empty string.
        String referer = callSource != null ? VideoCallSourceKt.toStatics(callSource) : null;
        if (referer == null) {
            referer = "";
        }
        BizUserInfo peerUser = viewModel != null ? viewModel.getPeerUser() : null;
        String toUserId = String.valueOf(peerUser != null ? peerUser.getUid() : null);
        String videoCallId = viewModel != null ? viewModel.getSid() : null;
        if (videoCallId == null) {
            videoCallId = "";
        }
        String sessionId = viewModel != null ? viewModel.getSessionId() : null;
        if (sessionId == null) {
            sessionId = "";
        }
        String waitDur = String.valueOf(waitDuration);
        // The fake_video_id key is filled with the peer's introduce video URL, falling back to ""
        // when the peer or the URL is missing.
        String fakeVideoUrl = peerUser != null ? peerUser.getIntroduceVideoUrl() : null;
        if (fakeVideoUrl == null) {
            fakeVideoUrl = "";
        }
        AppLogger logger = AppLogger.instance;
        StringBuilder sb = new StringBuilder("action:video_call_waiting_page_exit,referer:").append(referer).append(",to_user_id:").append(toUserId).append(",video_call_id:");
        FieldFormatter.append(sb, videoCallId, ",session_id:", sessionId, ",user_role:");
        FieldFormatter.append(sb, role, ",display_type:,fake_video_id:", fakeVideoUrl, ",wait_duration:");
        // display_type and recharge_popup_shown have no value: the text ends right after the
        // recharge_popup_shown key, and both are put as empty strings.
        EventTracker eventTracker = j0_2.g(logger, "StatisticUtil", sb.append(waitDur).append(",exit_reason:").append(exitReason).append(",recharge_popup_shown:").toString(), "video_call_waiting_page_exit");
        eventTracker.put("referer", referer);
        eventTracker.put("to_user_id", toUserId);
        eventTracker.put("video_call_id", videoCallId);
        eventTracker.put("session_id", sessionId);
        eventTracker.put("user_role", role);
        eventTracker.put("display_type", "");
        eventTracker.put("fake_video_id", fakeVideoUrl);
        eventTracker.put("wait_duration", waitDur);
        eventTracker.put("exit_reason", exitReason);
        eventTracker.put("recharge_popup_shown", "");
        eventTracker.priority = 0;
        eventTracker.send();
    }

    /**
     * Reports leaving the random match page with the match duration supplied by the caller. Unlike
     * the other reports it carries no referer and leaves fake_video_id empty.
     */
    public static void reportRandomMatchPageExit(String exitReason, VideoCallViewModel viewModel, long matchDuration) {
        boolean isAudience = false;
        BizUserInfo currentUser = UserInfoCenter.INSTANCE.getUserInfoState().getValue();
        if (currentUser != null && currentUser.isAudience()) {
            isAudience = true;
        }
        String role = isAudience ? "user" : "anchor";
        String matchDur = String.valueOf(matchDuration);
        String videoCallId = viewModel != null ? viewModel.getSid() : null;
        if (videoCallId == null) {
            videoCallId = "";
        }
        String sessionId = viewModel != null ? viewModel.getSessionId() : null;
        if (sessionId == null) {
            sessionId = "";
        }
        BizUserInfo peerUser = viewModel != null ? viewModel.getPeerUser() : null;
        // matched_user_id is the peer's uid, or the text "null" when there is no peer.
        String matchedId = String.valueOf(peerUser != null ? peerUser.getUid() : null);
        AppLogger logger = AppLogger.instance;
        StringBuilder sb = new StringBuilder("action:random_match_page_exit,fake_video_id:,user_role:").append(role).append(",exit_reason:").append(exitReason).append(",match_duration:");
        FieldFormatter.append(sb, matchDur, ",video_call_id:", videoCallId, ",matched_user_id:");
        EventTracker eventTracker = j0_2.g(logger, "StatisticUtil", sb.append(matchedId).append(",session_id:").append(sessionId).toString(), "random_match_page_exit");
        eventTracker.put("fake_video_id", "");
        eventTracker.put("user_role", role);
        eventTracker.put("exit_reason", exitReason);
        eventTracker.put("match_duration", matchDur);
        eventTracker.put("video_call_id", videoCallId);
        eventTracker.put("matched_user_id", matchedId);
        eventTracker.put("session_id", sessionId);
        eventTracker.priority = 0;
        eventTracker.send();
    }
}
