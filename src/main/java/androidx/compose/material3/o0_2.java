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
    public static float j2(Number dp) {
        return dp.floatValue() * i.getResources().getDisplayMetrics().density;
    }

    /** Shows a short toast with the text. */
    public static void k3(String text) {
        Toast.makeText(i, text, Toast.LENGTH_SHORT).show();
    }

    public static void v(boolean invalid, String message) {
        if (invalid) {
            throw new IllegalArgumentException(message);
        }
    }
    // Registration and login events. The lost helper's event names are not in the tree: each is
    // named from its callers, keys as the sibling events of the same screens name theirs.

    /** The register exit popup: "expose", "cancel" (stay), "exist" (leave). */
    public static void f3(String action) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:register_exit_popup,click:" + action, "register_exit_popup");
        event.put("click", action);
        event.priority = 0;
        event.send();
    }

    /** A register step's button: "next" or "back". */
    public static void g3(String step, String action) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:register_step_click,step:" + step + ",click:" + action, "register_step_click");
        event.put("step", step);
        event.put("click", action);
        event.priority = 0;
        event.send();
    }

    /** Registration submitted, with the chosen orientation and the login channel. */
    public static void y2(String orientation, String channel) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:register_submit,orientation:" + orientation + ",login_channel:" + channel, "register_submit");
        event.put("orientation", String.valueOf(orientation));
        event.put("login_channel", String.valueOf(channel));
        event.priority = 0;
        event.send();
    }

    /** The third-party auth's result ("success", "cancel") in a channel. */
    public static void N2(String result, String channel) {
        N2(result, channel, "", "", "");
    }

    /** The third-party auth's result; a failure with its code, reason and stack. */
    public static void N2(String result, String channel, String status, String reason, String error) {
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
    public static void Q2(String result, String channel, String type, String reason, String status) {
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
    public static void Z2(String from) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:avatar_drawer_expose,from:" + from, "avatar_drawer_expose");
        event.put("from", from);
        event.priority = 0;
        event.send();
    }

    // Events of the call / chat / casual-game screens (part G), named from their callers as above.

    /** The casual-game exit confirmation's buttons: "leave_game", "stay_room", "switch_room". */
    public static void B2(String roomId, String click) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:fun_exit_confirmation_popup_click,room_id:" + roomId + ",click:" + click, "fun_exit_confirmation_popup_click");
        event.put("room_id", roomId);
        event.put("click", click);
        event.priority = 0;
        event.send();
    }

    /** A quick message sent in a chat: "success" or "fail". */
    public static void c3(String chatUserId, String quickMessageId, String result) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:quick_message_send,chat_user_id:" + chatUserId + ",quick_message_id:" + quickMessageId + ",result:" + result, "quick_message_send");
        event.put("chat_user_id", chatUserId);
        event.put("quick_message_id", quickMessageId);
        event.put("result", result);
        event.priority = 0;
        event.send();
    }

    /** The match success page's buttons: "click_close", "send_message". */
    public static void R2(String userId, String click) {
        EventTracker event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:match_success_page_click,user_id:" + userId + ",click:" + click, "match_success_page_click");
        event.put("user_id", userId);
        event.put("click", click);
        event.priority = 0;
        event.send();
    }
    // Gift and room events of part G (session 4): their event names and keys are not in the tree,
    // so they are logged until they are known.

    /** A gift sent: receivers ("all_in_mic", "all_in_room" or the uid list), gift id, price, count and scene. */
    public static void J2(String receivers, String giftId, String price, String count, String scene) {
        app.logging.Logger2.instance.i("StatisticUtil", "send gift receivers:" + receivers + ",gift_id:" + giftId + ",price:" + price + ",count:" + count + ",scene:" + scene);
    }

    /** The gift panel opened: the peer's uid and identity (null in a room), the scene and the room id. */
    public static void F2(String userId, String identity, String scene, String roomId) {
        app.logging.Logger2.instance.i("StatisticUtil", "gift panel user_id:" + userId + ",identity:" + identity + ",scene:" + scene + ",room_id:" + roomId);
    }

    /** A room followed or unfollowed ("follow" / "unfollow") from a place ("room", the profile card). */
    public static void z2(String roomId, String action, String from) {
        app.logging.Logger2.instance.i("StatisticUtil", "room follow room_id:" + roomId + ",action:" + action + ",from:" + from);
    }

    /** A seat action in a room ("apply": a viewer asks for a mic). */
    public static void l3(String roomId, String action) {
        app.logging.Logger2.instance.i("StatisticUtil", "room seat room_id:" + roomId + ",action:" + action);
    }
}
