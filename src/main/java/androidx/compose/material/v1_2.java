package androidx.compose.material;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.compose.material3.o0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.locator.ServiceLocator;
import app.route.RouteProvider;
import app.route.RouteRequest;
import com.facebook.FacebookSdk;
import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.localmodel.im.ChatSource;
import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.data.model.user.BizUserInfo;

/**
 * The app's router helper: opens a page by its name or a link, through the RouteProvider
 * (app/route/RouteCenter.kt, which resolves names with app/route/RouteRegistry.java).
 */
public final class v1_2 {
    /** The router as the callers hold it. */
    public static final v1_2 c = new v1_2();

    private static RouteProvider router() {
        RouteProvider router = ServiceLocator.INSTANCE.get(RouteProvider.class);
        if (router == null) {
            throw new IllegalStateException("Need impl " + RouteProvider.class + " interface");
        }
        return router;
    }

    /** Starts the activity registered under the page name, from the application Context. */
    public static void openPage(String name) {
        router().activityRequest(o0_2.i, name).start();
    }

    /** Opens a web page in the app's web activity. */
    public void openWebPage(String url, boolean canGoBack) {
        router().activityRequest(o0_2.i, "common_web").putString("web_url", url).putBoolean("web_can_go_back", canGoBack).start();
    }

    /** Opens a user's profile page; the user info, when given, is shown before it reloads. */
    public static void openProfile(long uid, String referer, BizUserInfo info) {
        router().activityRequest(o0_2.i, "user_profile").putLong(uid, "uid").putString("referer", referer).putParcelable(info, "user").start();
    }

    /** Opens the chat with a user or group; the referer is ChatReferer's report name, the user (when given) is shown before it loads. */
    public static void openChat(String targetId, ConversationType type, ChatSource source, String referer, BizUserInfo user) {
        RouteRequest request = router().activityRequest(o0_2.i, "chat").putString("targetId", targetId).putInt(type.getPublicId(), "conversationType").putString("referer", referer).putParcelable(user, "user");
        request.getExtras().putSerializable("source", source);
        request.start();
    }

    /** Opens the casual game's room of this type (roomId 0: the server picks one), as a possible viewer, with no invite token. */
    public static void openGameRoom(CasualGameType type, String pageFrom, long roomId) {
        router().activityRequest(o0_2.i, "match_game_room").putString("gameCode", type.getGameCode()).putLong(roomId, "roomId").putString("pageFrom", pageFrom).putString("invite_token", "").putBoolean("canBeViewer", true).start();
    }

    /** Opens the casual game's room of this type with an invite token (may be empty); canBeViewer lets the user watch. */
    public static void openGameRoomWithInvite(CasualGameType type, boolean canBeViewer, long roomId, String pageFrom, String inviteToken) {
        router().activityRequest(o0_2.i, "match_game_room").putString("gameCode", type.getGameCode()).putLong(roomId, "roomId").putString("pageFrom", pageFrom).putString("invite_token", inviteToken).putBoolean("canBeViewer", canBeViewer).start();
    }

    /** Enters a live room with an invite token (may be empty). */
    public static void enterRoomWithInvite(long roomId, String pageFrom, String inviteToken) {
        router().activityRequest(o0_2.i, "live_room").putLong(roomId, "roomId").putString("pageFrom", pageFrom).putString("invite_token", inviteToken).start();
    }

    /** Enters a live room (the app's route callback hands it to the room manager). */
    public static void enterRoom(long roomId, String pageFrom) {
        router().activityRequest(o0_2.i, "live_room").putLong(roomId, "roomId").putString("pageFrom", pageFrom).start();
    }

    /** Plays the videos at these addresses on the video page. */
    public static void playVideos(java.util.List<String> urls) {
        router().activityRequest(o0_2.i, "page_video_play").putParcelable(new com.live.darling.design.activity.VideoPlayArgs(urls), "video_play_args").start();
    }

    /** Shows the dialog registered under the route name. */
    public static void showDialog(FragmentManager manager, String route) {
        router().dialogRequest(manager, route, route, false).start();
    }

    /** Opens a link: a registered page starts its activity, any other path opens a dialog route. */
    public static void openLink(String url, FragmentActivity activity) {
        router().navigate(activity, url);
    }

    /** Opens the profile of a user the caller holds. */
    public static void openProfile(BizUserInfo user, String referer) {
        openProfile(user.getUid(), referer, user);
    }

    /**
     * Starts the Facebook SDK at low priority (its app events carry AnalyticsReporter's reports, its
     * login dialog the Facebook sign-in): debug logs as the build says, app events logged
     * automatically from the main process only. The SDK needs the app id from the manifest; an app
     * built without one leaves it off.
     */
    public static void initFacebookSdk(Application application, boolean mainProcess, boolean debug) {
        Bundle metaData = null;
        try {
            metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (metaData == null || metaData.get(FacebookSdk.APPLICATION_ID_PROPERTY) == null) {
            return;
        }
        FacebookSdk.setIsDebugEnabled(debug);
        FacebookSdk.sdkInitialize(application);
        FacebookSdk.setAutoLogAppEventsEnabled(mainProcess);
    }
}
