/*
 * Turns a route name into a launched screen. When invoked with a Bundle of arguments, it looks the
 * route up in RouteRegistry and checks that every key the registered definition lists is present.
 * It then lets the router's callback intercept before starting anything. An unknown route or a
 * missing key is reported to the callback's onError, while launch failures go through a
 * StartErrorHandler built for the route. Each known route is started either by calling
 * startActivity directly on one shared Intent or by handing that Intent to a feature starter, and
 * only some routes copy the arguments into it.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.dalrarel.feature.live.chat.ui.ChatRoomStarter
import com.dalrarel.live.app.ui.me.BecomeAnchorStarter
import com.dalrarel.live.app.ui.me.EditProfileStarter

/**
 * Implements the function type (Bundle) -> Unit, so an instance can be stored and called like a
 * lambda, as in action(bundle). Each instance is bound to one route, router and context, and every
 * call repeats the whole lookup and launch.
 */
class RouteNavigateAction internal constructor(
    private val route: String,
    private val router: RouteCenter,
    private val context: Context,
) : (Bundle) -> Unit {
    /**
     * Results reach the caller only through side effects: the callback's onError or interceptPage,
     * the started activity, or errorCallback.
     */
    override fun invoke(args: Bundle) {
        // The lookup happens at call time, not at construction, so the registry's state when the
        // action runs decides the outcome; a null result means the name is not registered.
        val definition = RouteRegistry.resolve(route)
        if (definition != null) {
            // Only the first absent key is found, in the order definition.keys iterates. For keys
            // [uid, name] and a Bundle holding only name, missing is "uid". containsKey also
            // counts a key stored with a null value, so this checks presence, not content.
            val missing = definition.keys.firstOrNull { !args.containsKey(it) }
            if (missing != null) {
                // With route "chat" and missing key "uid", the message reads "page route chat lack
                // required args: uid". It is both logged under the tag RouteCenter and passed to
                // onError, and no Intent is built on this path.
                val message = "page route $route lack required args: $missing"
                Log.e("RouteCenter", message)
                // onError receives the route name as well as the text, so one callback can tell
                // routes apart. Nothing is launched after this.
                router.getCallback().onError(route, message)
            } else {
                // A blank Intent is created before interceptPage so the callback can inspect or
                // fill it. The same object is then used for the launch when the callback declines.
                val intent = Intent()
                // A true return means the callback has taken over this navigation, and nothing
                // further happens here, not even an error report. A false return continues to the
                // normal launch.
                if (!router.getCallback().interceptPage(route, args, intent)) {
                    // setClass runs after interception, so any component the callback wrote into
                    // the Intent is replaced by the registered activity class. Extras or flags it
                    // added stay in place.
                    intent.setClass(context, definition.activityClass)
                    // One handler per call, tied to this route, is shared by every branch below,
                    // including the ones that pass it to a feature starter.
                    val errorCallback = StartErrorHandler(router, route)
                    // Matching is exact and case-sensitive, so "Splash" needs its capital S while
                    // every other name is lower case. Three routes hand the prepared Intent to a
                    // starter object instead of calling startActivity here: user_info_edit,
                    // live_room and anchor_certification. Of these, only live_room and
                    // anchor_certification also receive args. A registered name with no case below
                    // reaches the else branch and starts nothing.
                    when (route) {
                        "Splash" -> {
                            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                            // from a context that is not an Activity, such as an Application or
                            // Service context. An Activity context keeps the new screen in the
                            // caller's task. The same check comes before every direct
                            // startActivity below.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // This branch does not copy args into the Intent, so the screen gets
                            // no extras from the caller beyond whatever interceptPage added.
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // Any Exception from startActivity, for example
                                // ActivityNotFoundException, is caught here and not rethrown. The
                                // message, a tag string, the exception and errorCallback are
                                // passed to m_2.h.
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "SplashActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "user_info_edit" -> EditProfileStarter.startEditProfile(
                            context,
                            intent,
                            errorCallback
                        )

                        "page_follow" -> {
                            // The branches that copy args are page_follow, page_video_play,
                            // report, page_follow_room, call, chat, main, match_game_room,
                            // common_web, user_profile, page_image_preview and match_chat. The
                            // other direct branches launch without them.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // putExtras copies every entry of args, not only the required keys.
                            // Any entry with the same name that interceptPage already placed is
                            // overwritten.
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // The catch pattern is the same as in the Splash branch; only the
                                // tag string passed along differs.
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "RelationActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "room_list" -> {
                            // room_list adds no extras, so any keys required by its definition are
                            // checked but not delivered to the activity.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "RoomListActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "page_video_play" -> {
                            // page_video_play is matched exactly, so a caller must use this name
                            // and not a shorter form.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // Extras must be added before startActivity, because the system reads
                            // the Intent at the moment of the call.
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "VideoPlayActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "report" -> {
                            // The report page receives its arguments, so the keys it requires
                            // arrive as Intent extras.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // Copying happens after setClass, which leaves the component
                            // untouched; putExtras only touches the extras.
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "ReportActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "search" -> {
                            // search launches without extras from args.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "SearchActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "wallet" -> {
                            // wallet follows the no-extras pattern, like search and bag.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "WalletActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "user_register" -> {
                            // user_register and user_info_register are separate routes, each with
                            // its own tag, and neither forwards args.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "UserInfoCreateActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "page_follow_room" -> {
                            // page_follow_room is a different route from page_follow, with its own
                            // tag and registered class.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // The arguments are forwarded here, as in page_follow.
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "FollowRoomListActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "bag" -> {
                            // bag launches without extras from args.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "BagActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "call" -> {
                            // call forwards args, so the started activity sees every entry the
                            // caller supplied.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "CallActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "chat" -> {
                            // "chat" is distinct from "match_chat" and "live_room"; each name
                            // selects only its own branch.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "ChatActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "main" -> {
                            // main copies the caller's arguments into the Intent.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // Any key in args that interceptPage also set ends up with the value
                            // from args.
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "MainActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "login" -> {
                            // login starts without extras from args.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "LoginActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "user_info_register" -> {
                            // Like user_register, this branch adds no extras, and its catch uses a
                            // separate tag.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "UserInfoRegisterActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "live_room" -> ChatRoomStarter.startChatRoom(
                            context,
                            args,
                            intent,
                            errorCallback
                        )

                        "charge_setting" -> {
                            // charge_setting starts with only whatever the interceptor put on the
                            // Intent.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "ChargeSettingActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "match_game_room" -> {
                            // The tag passed on failure for this route is
                            // MatchGameRoomRouteChatRoomActivityExt.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // Arguments are forwarded for match_game_room.
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "MatchGameRoomRouteChatRoomActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "common_web" -> {
                            // common_web forwards args, so the entries the caller puts in the
                            // Bundle reach the started activity.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "CommonWebActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "user_profile" -> {
                            // user_profile forwards the caller's Bundle entries.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "UserProfileActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "lang_setting" -> {
                            // For lang_setting the failure tag is LanguageSettingActivityExt,
                            // which does not spell out the route name.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "LanguageSettingActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "page_image_preview" -> {
                            // page_image_preview passes args through.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "ImagePreviewActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "anchor_certification" -> BecomeAnchorStarter.startBecomeAnchor(
                            context,
                            args,
                            intent,
                            errorCallback
                        )

                        "match_chat" -> {
                            // match_chat forwards args, and its failure tag is
                            // ChatMatchActivityExt.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent.putExtras(args)
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "ChatMatchActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        "setting" -> {
                            // setting adds no extras, and its failure tag is SettingsActivityExt.
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            try {
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                com.google.firebase.concurrent.m_2.h(
                                    "start error: ", e.message,
                                    "SettingsActivityExt", e, errorCallback, e
                                )
                            }
                        }

                        else -> {
                            // 无效的路由
                        }
                    }
                }
            }
        } else {
            // An unregistered route gets a fixed message without the route text, though the route
            // is still passed as the first argument. Unlike the missing-argument path, nothing is
            // logged here.
            router.getCallback().onError(route, "page route not found")
        }
    }
}
