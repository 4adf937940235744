/*
 * Maps route name strings to RouteDefinition objects that name the activity to open and, for some
 * routes, the extra keys that route carries. resolve builds a new definition on every call, so
 * callers always get a fresh object and nothing is cached. The key arrays match names that
 * ExtrasInjector reads for the same activities: uid, web_url, targetId, type_index, agency_name,
 * conversationType and referer.
 */
package app.route;

import app.live.room3.RoomActivity;
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity;
import com.dalrarel.live.app.ui.MainActivity;
import com.dalrarel.live.app.ui.SplashActivity;
import com.dalrarel.live.app.ui.bag.BagActivity;
import com.dalrarel.live.app.ui.me.BecomeAnchorActivity;
import com.dalrarel.live.app.ui.me.ChargeSettingActivity;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.dalrarel.live.app.ui.me.FollowRoomListActivity;
import com.dalrarel.live.app.ui.me.LanguageSettingActivity;
import com.dalrarel.live.app.ui.me.SettingsActivity;
import com.dalrarel.live.app.ui.me.UserProfileActivity;
import com.dalrarel.live.app.ui.relation.RelationActivity;
import com.dalrarel.live.app.ui.room.RoomListActivity;
import com.dalrarel.live.app.ui.search.SearchActivity;
import com.dalrarel.live.app.web.CommonWebActivity;
import com.dalrarel.live.call.ui.CallActivity;
import com.dalrarel.live.wallet.ui.WalletActivity;
import com.live.darling.design.activity.ImagePreviewActivity;
import com.live.darling.design.activity.VideoPlayActivity;
import com.live.darling.design.activity.report.ReportActivity;
import com.live.darling.libs.chat.ui.ChatActivity;
import com.live.darling.libs.chat.ui.ChatMatchActivity;
import com.live.darling.login.LoginActivity;
import com.live.darling.login.info.UserInfoCreateActivity;
import com.live.darling.login.info2.UserInfoRegisterActivity;

/**
 * 路由与 Activity 的映射表
 */
public final class RouteRegistry {

    /**
     * Returns null for any route not listed, so callers must check the result before using it; a
     * null route throws NullPointerException because the string switch calls hashCode on it.
     */
    public static RouteDefinition resolve(String route) {
        // Matching is exact and case-sensitive: "Splash" resolves to SplashActivity, while
        // "splash" falls to default and returns null.
        switch (route) {
            case "Splash":
                return new RouteDefinition(SplashActivity.class);
            case "main":
                return new RouteDefinition(MainActivity.class);
            case "login":
                return new RouteDefinition(LoginActivity.class);
            case "search":
                return new RouteDefinition(SearchActivity.class);
            case "user_register":
                return new RouteDefinition(UserInfoCreateActivity.class);
            case "user_info_register":
                return new RouteDefinition(UserInfoRegisterActivity.class);
            case "user_info_edit":
                return new RouteDefinition(EditProfileActivity.class);
            case "page_follow":
                // page_follow declares no keys, even though ExtrasInjector reads follow_page_type
                // for RelationActivity.
                return new RouteDefinition(RelationActivity.class);
            case "page_follow_room":
                // page_follow_room and user_profile both carry uid, which ExtrasInjector reads as
                // a long for each of their activities.
                return new RouteDefinition(FollowRoomListActivity.class, new String[]{"uid"});
            case "charge_setting":
                return new RouteDefinition(ChargeSettingActivity.class);
            case "common_web":
                return new RouteDefinition(CommonWebActivity.class, new String[]{"web_url"});
            case "setting":
                return new RouteDefinition(SettingsActivity.class);
            case "page_image_preview":
                return new RouteDefinition(ImagePreviewActivity.class);
            case "page_video_play":
                return new RouteDefinition(VideoPlayActivity.class);
            case "report":
                // report lists targetId, which ReportActivity reads as a long, while chat lists
                // the same name and ChatActivity reads it as a string.
                return new RouteDefinition(ReportActivity.class, new String[]{"targetId"});
            case "live_room":
                // live_room opens ChatRoomActivity and match_game_room opens RoomActivity;
                // ExtrasInjector fills both from key_enter_room, which neither route lists.
                return new RouteDefinition(ChatRoomActivity.class);
            case "anchor_certification":
                // ExtrasInjector reads type_index as an int and agency_name as a string.
                return new RouteDefinition(BecomeAnchorActivity.class, new String[]{"type_index", "agency_name"});
            case "call":
                return new RouteDefinition(CallActivity.class);
            case "chat":
                return new RouteDefinition(ChatActivity.class, new String[]{"targetId", "conversationType", "referer"});
            case "user_profile":
                return new RouteDefinition(UserProfileActivity.class, new String[]{"uid"});
            case "match_chat":
                return new RouteDefinition(ChatMatchActivity.class);
            case "room_list":
                return new RouteDefinition(RoomListActivity.class);
            case "match_game_room":
                return new RouteDefinition(RoomActivity.class);
            case "bag":
                return new RouteDefinition(BagActivity.class);
            case "wallet":
                return new RouteDefinition(WalletActivity.class);
            case "lang_setting":
                return new RouteDefinition(LanguageSettingActivity.class);
            default:
                return null;
        }
    }
}
