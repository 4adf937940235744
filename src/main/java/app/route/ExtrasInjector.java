/*
 * Acts as Application.ActivityLifecycleCallbacks and copies Intent extras into the fields or
 * setters of known activities as each one is created; only onActivityCreated does any work. The
 * activity is matched through an instanceof chain. For each key, the branch checks containsKey
 * before reading, so an absent key leaves the activity's own default untouched. The key names
 * match those RouteRegistry lists for the same activities, such as uid, targetId and web_url.
 * savedInstanceState is never checked, so the extras are applied again whenever an activity is
 * recreated.
 */
package app.route;

import android.app.Activity;
import android.app.Application;
import android.os.BaseBundle;
import android.os.Bundle;

import app.live.room3.RoomActivity;
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity;
import com.dalrarel.live.app.ui.MainActivity;
import com.dalrarel.live.app.ui.me.BecomeAnchorActivity;
import com.dalrarel.live.app.ui.me.FollowRoomListActivity;
import com.dalrarel.live.app.ui.me.UserProfileActivity;
import com.dalrarel.live.app.ui.relation.RelationActivity;
import com.dalrarel.live.app.web.CommonWebActivity;
import com.dalrarel.live.call.ui.CallActivity;
import com.live.darling.data.model.common.FeedbackType;
import com.live.darling.data.model.localmodel.call.EnterCallInfo;
import com.live.darling.data.model.localmodel.im.ChatSource;
import com.live.darling.data.model.localmodel.live.BaseEnterInfo;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.MatchUserSucInfo;
import com.live.darling.design.activity.ImagePreviewActivity;
import com.live.darling.design.activity.VideoPlayActivity;
import com.live.darling.design.activity.VideoPlayArgs;
import com.live.darling.design.activity.report.ReportActivity;
import com.live.darling.design.model.RelationPageType;
import com.live.darling.libs.chat.ui.ChatActivity;
import com.live.darling.libs.chat.ui.ChatMatchActivity;

/**
 * 各 Activity 路由参数注入器。
 * 在 onActivityCreated 时将 Intent extras 中的路由参数注入到对应 Activity 的成员变量中。
 */
public final class ExtrasInjector implements Application.ActivityLifecycleCallbacks {

    /**
     * Android dispatches this callback from within the activity's super.onCreate, so the values
     * are in place for any code the activity runs after that call.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The chain is else-if, so the first matching class wins; an activity that extends a class
        // tested later would only get the earlier branch's keys, so subclasses belong before their
        // parents.
        if (activity instanceof FollowRoomListActivity) {
            FollowRoomListActivity followRoomActivity = (FollowRoomListActivity) activity;
            BaseBundle extras = followRoomActivity.getIntent().getExtras();
            // getLong returns the 0L default when the stored value is not a long, e.g. a uid put
            // as the int 5 reads as 0, because Bundle swallows the ClassCastException.
            if (extras != null && extras.containsKey("uid")) {
                followRoomActivity.setFollowedUserId(extras.getLong("uid", 0L));
            }
        } else if (activity instanceof UserProfileActivity) {
            UserProfileActivity profileActivity = (UserProfileActivity) activity;
            Bundle extras = profileActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("uid")) {
                    profileActivity.setUserId(extras.getLong("uid", 0L));
                }
                if (extras.containsKey("user")) {
                    // A parcelable of another class under "user" makes this cast throw
                    // ClassCastException while the activity is being created.
                    profileActivity.setUserInfo((BizUserInfo) extras.getParcelable("user"));
                }
                if (extras.containsKey("referer")) {
                    // The two-argument getString returns "" when the key maps to null or to a
                    // non-string, so referer is never set to null here.
                    profileActivity.setReferer(extras.getString("referer", ""));
                }
            }
        } else if (activity instanceof BecomeAnchorActivity) {
            BecomeAnchorActivity anchorActivity = (BecomeAnchorActivity) activity;
            BaseBundle extras = anchorActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("type_index")) {
                    // type_index is read as an int; a long stored under this key yields the 0
                    // default.
                    anchorActivity.selectedIndex = extras.getInt("type_index", 0);
                }
                if (extras.containsKey("agency_name")) {
                    anchorActivity.guildName = extras.getString("agency_name", "");
                }
            }
        } else if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            BaseBundle extras = mainActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("tab")) {
                    // pendingTabName gets "" rather than null when tab holds null or a non-string.
                    mainActivity.pendingTabName = extras.getString("tab", "");
                }
                if (extras.containsKey("second_tab")) {
                    extras.getString("second_tab");
                }
            }
        } else if (activity instanceof RelationActivity) {
            RelationActivity relationActivity = (RelationActivity) activity;
            Bundle extras = relationActivity.getIntent().getExtras();
            if (extras != null && extras.containsKey("follow_page_type")) {
                // getSerializable returns whatever was stored; a null value under the key sets
                // currentPageType to null, replacing any default.
                relationActivity.currentPageType = (RelationPageType) extras.getSerializable("follow_page_type");
            }
        } else if (activity instanceof CommonWebActivity) {
            CommonWebActivity webActivity = (CommonWebActivity) activity;
            BaseBundle extras = webActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("web_url")) {
                    // The one-argument getString has no default, so url becomes null when web_url
                    // holds null or a non-string, unlike the "" fallbacks above.
                    webActivity.url = extras.getString("web_url");
                }
                if (extras.containsKey("web_can_go_back")) {
                    // backNavEnabled falls back to false when the value is not a boolean.
                    webActivity.backNavEnabled = extras.getBoolean("web_can_go_back", false);
                }
            }
        } else if (activity instanceof ImagePreviewActivity) {
            ImagePreviewActivity previewActivity = (ImagePreviewActivity) activity;
            BaseBundle extras = previewActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("uri")) {
                    // imageUrl is read from the "uri" key, not a url key, and can be null, as with
                    // web_url.
                    previewActivity.imageUrl = extras.getString("uri");
                }
            }
        } else if (activity instanceof VideoPlayActivity) {
            VideoPlayActivity videoActivity = (VideoPlayActivity) activity;
            Bundle extras = videoActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("video_play_args")) {
                    // VideoPlayArgs arrives as a single parcelable rather than as separate keys.
                    videoActivity.args = (VideoPlayArgs) extras.getParcelable("video_play_args");
                }
            }
        } else if (activity instanceof ReportActivity) {
            ReportActivity reportActivity = (ReportActivity) activity;
            Bundle extras = reportActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("type")) {
                    // type is a FeedbackType serializable; targetId below is read as a long, while
                    // the chat branch reads the same key name as a string.
                    reportActivity.feedbackType = (FeedbackType) extras.getSerializable("type");
                }
                if (extras.containsKey("targetId")) {
                    reportActivity.targetId = extras.getLong("targetId", 0L);
                }
            }
        } else if (activity instanceof ChatRoomActivity) {
            ChatRoomActivity chatRoomActivity = (ChatRoomActivity) activity;
            Bundle extras = chatRoomActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("key_enter_room")) {
                    // ChatRoomActivity and RoomActivity handle the same keys in the same way, with
                    // key_enter_room passed on as a BaseEnterInfo.
                    chatRoomActivity.setEnterInfo((BaseEnterInfo) extras.getParcelable("key_enter_room"));
                }
                if (extras.containsKey("roomId")) {
                    extras.getLong("roomId", 0L);
                }
                if (extras.containsKey("pageFrom")) {
                    extras.getString("pageFrom");
                }
                if (extras.containsKey("invite_token")) {
                    extras.getString("invite_token");
                }
                if (extras.containsKey("gameCode")) {
                    extras.getString("gameCode");
                }
            }
        } else if (activity instanceof RoomActivity) {
            RoomActivity roomActivity = (RoomActivity) activity;
            Bundle extras = roomActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("key_enter_room")) {
                    roomActivity.setEnterInfo((BaseEnterInfo) extras.getParcelable("key_enter_room"));
                }
                if (extras.containsKey("roomId")) {
                    extras.getLong("roomId", 0L);
                }
                if (extras.containsKey("pageFrom")) {
                    extras.getString("pageFrom");
                }
                if (extras.containsKey("invite_token")) {
                    extras.getString("invite_token");
                }
                if (extras.containsKey("gameCode")) {
                    extras.getString("gameCode");
                }
            }
        } else if (activity instanceof CallActivity) {
            CallActivity callActivity = (CallActivity) activity;
            Bundle extras = callActivity.getIntent().getExtras();
            if (extras != null && extras.containsKey("enter_call_info")) {
                // EnterCallInfo is the only extra this branch reads.
                callActivity.setEnterCallInfo((EnterCallInfo) extras.getParcelable("enter_call_info"));
            }
        } else if (activity instanceof ChatActivity) {
            ChatActivity chatActivity = (ChatActivity) activity;
            Bundle extras = chatActivity.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("targetId")) {
                    // targetId is read as a string here; a long put under targetId, as the report
                    // branch expects, reads as the "" default.
                    chatActivity.setUserId(extras.getString("targetId", ""));
                }
                if (extras.containsKey("conversationType")) {
                    // conversationType defaults to 0 when it is stored as a non-int.
                    chatActivity.setConversationType(extras.getInt("conversationType", 0));
                }
                if (extras.containsKey("referer")) {
                    chatActivity.setReferer(extras.getString("referer", ""));
                }
                if (extras.containsKey("user")) {
                    chatActivity.setUserInfo((BizUserInfo) extras.getParcelable("user"));
                }
                if (extras.containsKey("source")) {
                    // source is a ChatSource serializable; a null value passes through as null.
                    chatActivity.setSource((ChatSource) extras.getSerializable("source"));
                }
            }
        } else if (activity instanceof ChatMatchActivity) {
            ChatMatchActivity chatMatchActivity = (ChatMatchActivity) activity;
            Bundle extras = chatMatchActivity.getIntent().getExtras();
            if (extras != null && extras.containsKey("match_user_info")) {
                // Only match_user_info is read, as a MatchUserSucInfo parcelable.
                chatMatchActivity.setMatchUserInfo((MatchUserSucInfo) extras.getParcelable("match_user_info"));
            }
        }
    }

    /**
     * The remaining callbacks do nothing, so injection happens once per creation.
     */
    @Override public void onActivityDestroyed(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
}
