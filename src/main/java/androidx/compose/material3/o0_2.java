package androidx.compose.material3;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.ui.layout.j0_2;
import androidx.lifecycle.ViewModel;
import app.logging.AppLogger;
import app.misc2.EventTracker;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** The app's merged helper: the application Context, a view model's scope, dp to px. */
public final class o0_2 {
    /** The application Context; App.onCreate sets it. */
    public static Context i;

    public static CoroutineScope r2(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Converts dp to pixels with the application's display density. */
    public static float dpToPx(Number dp) {
        return dp.floatValue() * i.getResources().getDisplayMetrics().density;
    }

    /** Shows a short toast with the text. */
    public static void showToast(String text) {
        Toast.makeText(i, text, Toast.LENGTH_SHORT).show();
    }

    /** The seat of the current room that the user sits on, or null. */
    public static com.live.darling.data.model.room.SeatInfo findSeatInfo(long uid) {
        return SeatLookup.findSeatInfo(uid);
    }

    public static void failIf(boolean invalid, String message) {
        if (invalid) {
            throw new IllegalArgumentException(message);
        }
    }
    // Registration and login events. The lost helper's event names are not in the tree: each is
    // named from its callers, keys as the sibling events of the same screens name theirs.

    /** An event of the given name with the given key/value pairs (OfflineWebView's "fl_web_open"). */
    @SafeVarargs
    public static void reportEvent(String name, kotlin.Pair<String, String>... pairs) {
        EventTracker event = new EventTracker(name);
        for (kotlin.Pair<String, String> pair : pairs) {
            event.put(pair.getFirst(), pair.getSecond());
        }
        event.send();
    }

    /** The register exit popup: "expose", "cancel" (stay), "exist" (leave). */
    public static void reportRegisterExitPopup(String action) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:register_exit_popup,click:" + action, "register_exit_popup");
        event.put("click", action);
        event.priority = 0;
        event.send();
    }

    /** A register step's button: "next" or "back". */
    public static void reportRegisterStepClick(String step, String action) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:register_step_click,step:" + step + ",click:" + action, "register_step_click");
        event.put("step", step);
        event.put("click", action);
        event.priority = 0;
        event.send();
    }

    /** Registration submitted, with the chosen orientation and the login channel. */
    public static void reportRegisterSubmit(String orientation, String channel) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:register_submit,orientation:" + orientation + ",login_channel:" + channel, "register_submit");
        event.put("orientation", String.valueOf(orientation));
        event.put("login_channel", String.valueOf(channel));
        event.priority = 0;
        event.send();
    }

    /** The third-party auth's result ("success", "cancel") in a channel. */
    public static void reportAuthResult(String result, String channel) {
        reportAuthResult(result, channel, "", "", "");
    }

    /** The third-party auth's result; a failure with its code, reason and stack. */
    public static void reportAuthResult(String result, String channel, String status, String reason, String error) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:auth_result,result:" + result + ",login_channel:" + channel + ",status:" + status + ",reason:" + reason, "auth_result");
        event.put("result", result);
        event.put("login_channel", channel);
        event.put("status", status);
        event.put("reason", reason);
        event.put("error", error);
        event.priority = 0;
        event.send();
    }

    /** The account login's result, keys as LoginResultHandler's login_result; reason and status null on success. */
    public static void reportLoginResult(String result, String channel, String type, String reason, String status) {
        String why = reason == null ? "" : reason;
        String code = status == null ? "" : status;
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:login_result,result:" + result + ",login_channel:" + channel + ",type:" + type + ",reason:" + why + ",status:" + code, "login_result");
        event.put("result", result);
        event.put("login_channel", channel);
        event.put("type", type);
        event.put("reason", why);
        event.put("status", code);
        event.priority = 0;
        event.send();
    }

    /** The avatar drawer shown, from registration or the profile editor. */
    public static void reportAvatarDrawerShow(String from) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:avatar_drawer_expose,from:" + from, "avatar_drawer_expose");
        event.put("from", from);
        event.priority = 0;
        event.send();
    }

    // Events of the call / chat / casual-game screens, named from their callers as above.

    /** The casual-game exit confirmation's buttons: "leave_game", "stay_room", "switch_room". */
    public static void reportGameExitPopupClick(String roomId, String click) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:fun_exit_confirmation_popup_click,room_id:" + roomId + ",click:" + click, "fun_exit_confirmation_popup_click");
        event.put("room_id", roomId);
        event.put("click", click);
        event.priority = 0;
        event.send();
    }

    /** A quick message sent in a chat: "success" or "fail". */
    public static void reportQuickMessageSend(String chatUserId, String quickMessageId, String result) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:quick_message_send,chat_user_id:" + chatUserId + ",quick_message_id:" + quickMessageId + ",result:" + result, "quick_message_send");
        event.put("chat_user_id", chatUserId);
        event.put("quick_message_id", quickMessageId);
        event.put("result", result);
        event.priority = 0;
        event.send();
    }

    /** The match success page's buttons: "click_close", "send_message". */
    public static void reportMatchSuccessPageClick(String userId, String click) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:match_success_page_click,user_id:" + userId + ",click:" + click, "match_success_page_click");
        event.put("user_id", userId);
        event.put("click", click);
        event.priority = 0;
        event.send();
    }

    /**
     * A payment method (SKU) chosen in a recharge list, before the order is made. sourceState is
     * "1" when the wallet had a recharge url, null when unknown; mask is the callers' unused
     * default-argument mask.
     */
    public static void a3(String sku, String amount, String price, String referer, String payType, String sourceState, String sessionId, int mask) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:payment_method_click,sku_id:" + sku + ",referer:" + referer + ",pay_type:" + payType, "payment_method_click");
        event.put("sku_id", String.valueOf(sku));
        event.put("amount", String.valueOf(amount));
        event.put("price", String.valueOf(price));
        event.put("referer", String.valueOf(referer));
        event.put("pay_type", String.valueOf(payType));
        event.put("source_state", sourceState == null ? "" : sourceState);
        event.put("session_id", String.valueOf(sessionId));
        event.priority = 0;
        event.send();
    }

    // Events of the swipe-card page, named from their callers as above.

    /** A swipe card shown to the user. */
    public static void reportSwipeCardShow(String userId) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:swipe_card_expose,user_id:" + userId, "swipe_card_expose");
        event.put("user_id", userId);
        event.priority = 0;
        event.send();
    }

    /** The swipe guide's page shown: "page1" to "page3". */
    public static void reportSwipeGuideShow(String page) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:swipe_guide_expose,page:" + page, "swipe_guide_expose");
        event.put("page", page);
        event.priority = 0;
        event.send();
    }

    /** A button of the swipe guide's page ("page1" to "page3") tapped: "next" or "skip". */
    public static void reportSwipeGuideClick(String page, String action) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:swipe_guide_click,page:" + page + ",click:" + action, "swipe_guide_click");
        event.put("page", page);
        event.put("click", action);
        event.priority = 0;
        event.send();
    }

    /** A swipe card load ("refresh" or "auto_load") and its result; a failure with its code. */
    public static void reportSwipeCardLoad(String type, String result, String code) {
        String status = code == null ? "" : code;
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:swipe_card_load,type:" + type + ",result:" + result + ",status:" + status, "swipe_card_load");
        event.put("type", type);
        event.put("result", result);
        event.put("status", status);
        event.priority = 0;
        event.send();
    }

    /** The casual game popup's sound-effects switch: "on" or "off". */
    public static void reportGameSoundSwitch(String gameId, String roomId, String status) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:fun_game_sound_effect_switch,game_id:" + gameId + ",room_id:" + roomId + ",status:" + status, "fun_game_sound_effect_switch");
        event.put("game_id", gameId);
        event.put("room_id", roomId);
        event.put("status", status);
        event.priority = 0;
        event.send();
    }

    /** The casual game popup's background-music switch: "on" or "off". */
    public static void reportGameMusicSwitch(String gameId, String roomId, String status) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:fun_game_bg_music_switch,game_id:" + gameId + ",room_id:" + roomId + ",status:" + status, "fun_game_bg_music_switch");
        event.put("game_id", gameId);
        event.put("room_id", roomId);
        event.put("status", status);
        event.priority = 0;
        event.send();
    }

    // Events of the gift panel, gift sends and call stats, named from their callers as above.

    /** Builds the event NAME with the key/value pairs kv, then sends it. */
    static void stat(String name, String... kv) {
        StringBuilder message = new StringBuilder("action:").append(name);
        for (int k = 0; k < kv.length; k += 2) message.append(',').append(kv[k]).append(':').append(kv[k + 1]);
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", message.toString(), name);
        for (int k = 0; k < kv.length; k += 2) event.put(kv[k], kv[k + 1]);
        event.priority = 0;
        event.send();
    }

    /** The gift panel opened from "video_call", "message" or "room". */
    public static void reportGiftPanelShow(String toUserId, String identity, String from, String roomId) {
        stat("gift_panel_show", "to_user_id", toUserId, "identity", identity, "from", from, "room_id", roomId);
    }

    /** A gift sent successfully. */
    public static void reportGiftSendSuccess(String userId, String giftId, String price, String count, String from) {
        stat("gift_send_success", "user_id", userId, "gift_id", giftId, "price", price, "count", count, "from", from);
    }

    /** A gift send clicked in a call or a chat. */
    public static void reportGiftSendClick(String toUserId, String giftId, String price, String count, String from) {
        stat("gift_send_click", "to_user_id", toUserId, "gift_id", giftId, "price", price, "count", count, "from", from);
    }

    /** A gift send clicked outside a call (room, or the call panel without call info). */
    public static void reportRoomGiftSendClick(String toUserId, String giftId, String price, String count, String from) {
        stat("room_gift_send_click", "to_user_id", toUserId, "gift_id", giftId, "price", price, "count", count, "from", from);
    }

    /** An ask-gift card shown in a chat (the asking user, the gift and its count). */
    public static void reportAskGiftShow(String userId, String giftId, String price, String count, String from) {
        stat("ask_gift_expose", "user_id", userId, "gift_id", giftId, "price", price, "count", count, "from", from);
    }

    /** A gift send that failed. */
    public static void reportGiftSendFail(String toUserId, String giftId, String price, String count, String seq, String referer) {
        stat("gift_send_fail", "to_user_id", toUserId, "gift_id", giftId, "price", price, "count", count, "seq", seq, "referer", referer);
    }

    /** A normal call that did not start: "deny", "no_money_new", ... */
    public static void t3(String toUserId, String reason, String source, String sessionId) {
        stat("video_call_fail", "to_user_id", toUserId, "reason", reason, "source", source, "session_id", sessionId);
    }

    /** A match call that did not start. */
    public static void d3(String source, String reason, String sessionId) {
        stat("video_match_fail", "source", source, "reason", reason, "session_id", sessionId);
    }

    /** A call joined: "caller" or "callee". */
    public static void reportVideoCallStart(String toUserId, String videoId, String videoCallId, String sessionId, String callRole) {
        stat("video_call_start", "to_user_id", toUserId, "video_id", videoId, "video_call_id", videoCallId, "session_id", sessionId, "call_role", callRole);
    }

    /** The match page's resources shown, to a "user" or an "anchor". */
    public static void reportVideoMatchStart(String source, String videoUrl, String role, String sessionId) {
        stat("video_match_start", "source", source, "video_url", videoUrl, "role", role, "session_id", sessionId);
    }

    /** The recharge guide shown on a call page ("video_call_page", "random_match_page"). */
    public static void u3(String page, String sessionId) {
        stat("recharge_guide_show", "page", page, "session_id", sessionId);
    }

    /** A button of the room user card tapped (CLICK: "gift", "message", "follow", "report", ...) for the viewed user. */
    public static void reportUserCardClick(String viewedUserId, String click) {
        stat("user_card_click", "viewed_user_id", viewedUserId, "click", click);
    }

    /** A follow or unfollow (ACTION) of USERID from the page FROM ("profile", "profile_card"). */
    public static void reportUserFollow(String userId, String action, String from) {
        stat("user_follow", "user_id", userId, "action", action, "from", from);
    }

    /** A room entry or room creation tapped ("enter_room" / "create") on the page REFER. */
    public static void reportRoomEnterClick(String action, String refer) {
        stat("room_enter_click", "action", action, "refer", refer);
    }

    /** A room tag "set" or "cancel". */
    public static void reportRoomTagSet(String roomId, String tagId, String action) {
        stat("room_tag_set", "room_id", roomId, "tag_id", tagId, "action", action);
    }

    /** Whether the message was sent by this user. */
    public static boolean n2(com.live.darling.libs.im.core.model.IMMessage message) {
        return message.getDirection() == com.live.darling.libs.im.core.model.IMMsgDirection.SEND;
    }

    // Notification and room events: their event names and keys are not in the tree,
    // so they are logged until they are known.

    /** A chat notification posted (scene "in_app" / "outside_app", the system's notifications on "1" or off "0"): its event name is not in the tree, so it is logged. */
    public static void reportNotificationShow(String time, String pushId, String scene, String notifyEnabled) {
        app.logging.Logger2.instance.i("StatisticUtil", "push show time:" + time + ",task_id:" + pushId + ",scene:" + scene + ",notify_enabled:" + notifyEnabled);
    }

    /** A room followed or unfollowed ("follow" / "unfollow") from a place ("room", the profile card). */
    public static void reportRoomFollow(String roomId, String action, String from) {
        app.logging.Logger2.instance.i("StatisticUtil", "room follow room_id:" + roomId + ",action:" + action + ",from:" + from);
    }

    /** A seat action in a room ("apply": a viewer asks for a mic). */
    public static void reportRoomSeatAction(String roomId, String action) {
        app.logging.Logger2.instance.i("StatisticUtil", "room seat room_id:" + roomId + ",action:" + action);
    }

    /** The phone verify code's check: "input_correct", or the failure's code and message. */
    public static void reportVerifyCodeResult(String result) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:verify_code_result,result:" + result, "verify_code_result");
        event.put("result", result);
        event.priority = 0;
        event.send();
    }

    // Events of the banners, named from their callers as above: BannerClickHandler and the
    // casual game banner's click; BannerView's page shown and the casual banner's other action.

    /** A banner tapped: its jump url, the page it is on, the room (may be null). */
    public static void reportBannerClick(String bannerUrl, String referer, String roomId) {
        stat("banner_click", "banner_url", bannerUrl, "referer", referer, "room_id", roomId == null ? "" : roomId);
    }

    /** A banner page shown: its jump url, the page it is on, the room (may be null). */
    public static void reportBannerShow(String bannerUrl, String referer, String roomId) {
        stat("banner_expose", "banner_url", bannerUrl, "referer", referer, "room_id", roomId == null ? "" : roomId);
    }

    // Relation list events, named from their callers (RelationSubFragment's
    // lists, the visitors / likes lists) as above.

    /** A user's info tapped in a relation list: the list, the user, what it opens ("user_profile", "noble_page"). */
    public static void reportRelationUserClick(String list, String toUserId, String action) {
        stat("relation_user_click", "list", list, "to_user_id", toUserId, "action", action);
    }

    /** A relation list's row tapped: the list, the user, the page it opens ("profile", "noble_page"). */
    public static void reportRelationItemClick(String list, String toUserId, String to) {
        stat("relation_item_click", "list", list, "to_user_id", toUserId, "to", to);
    }

    /** A relation list shown: the list, and "1" when the viewer is a noble (who may see its users). */
    public static void reportRelationListShow(String list, String isNoble) {
        stat("relation_list_show", "list", list, "is_noble", isNoble);
    }

    /** A nearby user tapped (CLICK: "profile", "noble_page"): logged as reportNearbyListLoad is. */
    public static void reportNearbyUserClick(String userId, String click) {
        app.logging.Logger2.instance.i("StatisticUtil", "nearby user click user_id:" + userId + ",click:" + click);
    }

    /** A nearby list load ("refresh" / "load_more"): its event name is not in the tree, so it is logged until it is known (as reportRoomFollow / reportRoomSeatAction). */
    public static void reportNearbyListLoad(String action) {
        app.logging.Logger2.instance.i("StatisticUtil", "nearby list action:" + action);
    }

    /** A casual game download ("start" / "end", "success" / "fail" with its error code): its event name is not in the tree, so it is logged until it is known (as reportNearbyListLoad); mask is the default-argument mask. */
    public static void reportGameDownload(String gameCode, String stage, String result, String code, int mask) {
        app.logging.Logger2.instance.i("StatisticUtil", "game download game_code:" + gameCode + ",stage:" + stage + ",result:" + result + ",code:" + code);
    }

    /** A recharge order's outcome (eventName "order_success" / "order_failure" / "order_pending" / "order_cancel"): its keys are not in the tree, so it is logged until they are known (as reportNearbyListLoad). */
    public static void Y2(String sku, String amount, String price, String orderId, String eventName, String errorType, String failReason, String sessionId) {
        app.logging.Logger2.instance.i("StatisticUtil", eventName + " sku:" + sku + ",amount:" + amount + ",price:" + price + ",order_id:" + orderId + ",error_type:" + errorType + ",fail_reason:" + failReason + ",session_id:" + sessionId);
    }

    /** The wallet's withdraw link clicked by an "anchor" or an "agency_manager" on a page: its event name is not in the tree, so it is logged until it is known (as reportNearbyListLoad). */
    public static void w3(String userType, String page) {
        app.logging.Logger2.instance.i("StatisticUtil", "withdraw click user_type:" + userType + ",page:" + page);
    }
}
