/*
 * Turns link urls into screens. navigate reads the page name from the query parameter named at
 * init and asks RouteRegistry whether it is an activity route, then builds either an activity
 * request or a dialog request. Before starting either request, it copies the query parameters that
 * each known page expects, converting numbers and booleans and skipping any value that fails to
 * convert. A dialog request looks the page up in a fixed table, checks the required argument keys,
 * then shows a new dialog fragment. init must run first, since navigate and the dialog action both
 * use the callback and key it stores.
 */
package app.route

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.appcompat.widget.w0_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.discover.ProfileCardFragment
import app.discover.UserCardFragment
import app.room.ui4.RoomCreateFragment
import app.room.ui4.RoomUserCardFragment
import app.chatlist.ChatRoomFragment
import app.ui.InviteCodeDialogFragment
import call.ui.RandomMatchCardDialog
import com.dalrarel.live.app.web.WebFragment
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.design.dialog.SelectionDialog
import router.RouteConstants
import wallet.ui.RechargePayDialog
import wallet.ui.RetentionPopupFragment

class RouteCenter : RouteProvider {

    /**
     * Receives errors and dialog interceptions; it is lateinit, so any use before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: RouteCallback
    /**
     * Name of the query parameter that carries the page name; navigate dereferences it with !!, so
     * init must set it first.
     */
    private var queryKey: String? = null

    /**
     * Stores the callback and key, then publishes the routing globals. Each call registers another
     * ExtrasInjector on the application, so calling init more than once leaves several registered.
     */
    override fun init(application: Application, callback: RouteCallback, queryKey: String) {
        this.callback = callback
        this.queryKey = queryKey
        application.registerActivityLifecycleCallbacks(ExtrasInjector())

        // RouteConstants is shared global state; pageParam gets the same key that navigate reads,
        // so both sides agree on which parameter names the page.
        RouteConstants.baseUrl = "https://links.example"
        RouteConstants.pageParam = queryKey
    }

    /**
     * Wraps the target in a RouteNavigateAction that keeps this RouteCenter and the context;
     * nothing starts until the caller calls start on the returned request. navigate passes only
     * the page path here, not the whole url.
     */
    override fun activityRequest(context: Context, url: String): RouteRequest {
        return RouteRequest(RouteNavigateAction(url, this, context))
    }

    /**
     * Builds a request whose action runs later with the collected arguments bundle; the lookup,
     * the checks and the show all happen inside that action, not when dialogRequest is called. tag
     * names the fragment transaction, and replace picks showNow over show.
     */
    override fun dialogRequest(
        manager: FragmentManager,
        route: String,
        tag: String,
        replace: Boolean,
    ): RouteRequest {
        // Only the matching when branch runs, so only that one fragment is constructed, and a
        // fresh instance is made each time the action runs. The arrays name argument keys that
        // must be present before the dialog is shown.
        return RouteRequest { bundle ->
            val dialogRoute = when (route) {
                "recharge_pop" -> DeepLinkRoute(RechargeDialog())
                "follow_limit_dialog" -> DeepLinkRoute(UserCardFragment())
                "room_user" -> DeepLinkRoute(RoomUserCardFragment(), arrayOf("uid"))
                "XBottomSheetDialog" -> DeepLinkRoute(SelectionDialog())
                "discover_location_permission" -> DeepLinkRoute(ProfileCardFragment())
                "VideoCardGetDialog" -> DeepLinkRoute(RandomMatchCardDialog())
                "PayChannelSelectDialog" -> DeepLinkRoute(RechargePayDialog(), arrayOf("referer", "session_id"))
                "message_dialog" -> DeepLinkRoute(ChatRoomFragment())
                "RechargeRetainDialog" -> DeepLinkRoute(RetentionPopupFragment(), arrayOf("session_id"))
                "InviteBindSucDialog" -> DeepLinkRoute(InviteCodeDialogFragment())
                "web_dialog" -> DeepLinkRoute(WebFragment(), arrayOf("web_url"))
                "room_create" -> DeepLinkRoute(RoomCreateFragment())
                else -> null
            }
            // An unknown route name falls to the else branch and reports "dialog route not found"
            // without showing anything.
            if (dialogRoute != null) {
                // Finds the first required key absent from the bundle; for example,
                // PayChannelSelectDialog with only referer stops at session_id, because referer is
                // checked first and passes.
                var missing: String? = null
                for (key in dialogRoute.keys) {
                    if (!bundle.containsKey(key)) {
                        missing = key
                        break
                    }
                }
                // A missing key is both logged and reported through onError, and the dialog is not
                // shown; for the example above the message reads "dialog route
                // PayChannelSelectDialog lack required args: session_id".
                if (missing != null) {
                    val msg = "dialog route $route lack required args: $missing"
                    Log.e("RouteCenter", msg)
                    callback.onError(route, msg)
                } else {
                    // The callback sees the route and bundle before the fragment receives them, so
                    // it runs ahead of the show.
                    callback.interceptDialog(route, bundle)
                    val fragment = dialogRoute.target
                    // The same bundle object becomes the fragment's arguments, so the fragment
                    // reads exactly the keys that were checked above.
                    fragment.arguments = bundle
                    // showNow commits the transaction immediately, while show queues it for the
                    // FragmentManager to run later; the only call in navigate passes false.
                    if (replace) {
                        fragment.showNow(manager, tag)
                    } else {
                        fragment.show(manager, tag)
                    }
                }
            } else {
                callback.onError(route, "dialog route not found")
            }
        }
    }

    /**
     * Entry point for a full link url: the page name comes from the query parameter named by
     * queryKey, and the other query parameters become typed arguments for that page.
     */
    override fun navigate(activity: FragmentActivity, url: String) {
        // Any exception from parsing is logged and reported with the raw url as the route, and
        // navigate then returns with nothing started.
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            val msg = "Parse uri error: ${e.message}"
            Log.e("RouteCenter", msg)
            callback.onError(url, msg)
            return
        }

        // A url without the page parameter yields an empty path, which still goes through
        // RouteRegistry.resolve and the branches below like any other name.
        val path = uri.getQueryParameter(queryKey!!).orEmpty()
        // Registered paths open an activity; any other path is treated as a dialog route.
        val routeType = RouteRegistry.resolve(path)

        // A non-null result means an activity route. The when below adds arguments only for the
        // paths it lists; any other registered path starts with none.
        if (routeType != null) {
            // apply adds the arguments to the request before start. Parameters absent from the url
            // are skipped by the ?.let, so a page never gets a key the link did not carry.
            activityRequest(activity, path).apply {
                when (path) {
                    "user_profile" -> {
                        // Each parameter has its own try, so a bad value drops only that key. With
                        // uid=abc, toLong throws NumberFormatException, uid is skipped, and
                        // referer is still read below.
                        try {
                            uri.getQueryParameter("uid")?.let {
                                putLong(
                                    it.toLong(),
                                    "uid",
                                )
                            }
                        } catch (e: Exception) {
                            // The catch passes a message prefix, the exception message and the
                            // path to w0_2.h, then continues; the request still starts without
                            // this key.
                            w0_2.h(
                                "extract uid from uri error: ",
                                e.message,
                                "user_profile",
                            )
                        }
                        // referer is put as given with no conversion, so unlike uid it cannot be
                        // dropped for being a malformed number.
                        try {
                            uri.getQueryParameter("referer")?.let {
                                putString(
                                    "referer",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract referer from uri error: ",
                                e.message,
                                "user_profile",
                            )
                        }
                    }
                    "match_game_room" -> {
                        // roomId must be a decimal Long. For example, roomId=1024 is put as 1024L,
                        // while roomId=12.5, or a value beyond Long's range, fails and is skipped.
                        try {
                            uri.getQueryParameter("roomId")?.let {
                                putLong(
                                    it.toLong(),
                                    "roomId",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract roomId from uri error: ",
                                e.message,
                                "match_game_room",
                            )
                        }
                        // pageFrom, invite_token and gameCode are copied as raw strings; an empty
                        // value such as pageFrom= is put as an empty string rather than skipped.
                        try {
                            uri.getQueryParameter("pageFrom")?.let {
                                putString(
                                    "pageFrom",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract pageFrom from uri error: ",
                                e.message,
                                "match_game_room",
                            )
                        }
                        try {
                            uri.getQueryParameter("invite_token")?.let {
                                putString(
                                    "invite_token",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract invite_token from uri error: ",
                                e.message,
                                "match_game_room",
                            )
                        }
                        // gameCode is the last of the four; a failure here does not undo the keys
                        // already put above.
                        try {
                            uri.getQueryParameter("gameCode")?.let {
                                putString(
                                    "gameCode",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract gameCode from uri error: ",
                                e.message,
                                "match_game_room",
                            )
                        }
                    }
                    "page_follow_room" -> {
                        // page_follow_room reads only uid, as a Long, under the same key name that
                        // the user_profile branch uses.
                        try {
                            uri.getQueryParameter("uid")?.let {
                                putLong(
                                    it.toLong(),
                                    "uid",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract uid from uri error: ",
                                e.message,
                                "page_follow_room",
                            )
                        }
                    }
                    "chat" -> {
                        // In chat, targetId stays a string, while the report branch below parses a
                        // targetId of the same name as a Long.
                        try {
                            uri.getQueryParameter("targetId")?.let {
                                putString(
                                    "targetId",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract targetId from uri error: ",
                                e.message,
                                "chat",
                            )
                        }
                        // conversationType goes through toInt, so it must fit in an Int. For
                        // example, conversationType=3 is put as 3, while 3000000000 overflows Int
                        // and is skipped.
                        try {
                            uri.getQueryParameter("conversationType")?.let {
                                putInt(
                                    it.toInt(),
                                    "conversationType",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract conversationType from uri error: ",
                                e.message,
                                "chat",
                            )
                        }
                        try {
                            uri.getQueryParameter("referer")?.let {
                                putString(
                                    "referer",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract referer from uri error: ",
                                e.message,
                                "chat",
                            )
                        }
                    }
                    "anchor_certification" -> {
                        // type_index is also an Int; agency_name, read next, is still copied as
                        // text when type_index fails.
                        try {
                            uri.getQueryParameter("type_index")?.let {
                                putInt(
                                    it.toInt(),
                                    "type_index",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract type_index from uri error: ",
                                e.message,
                                "anchor_certification",
                            )
                        }
                        try {
                            uri.getQueryParameter("agency_name")?.let {
                                putString(
                                    "agency_name",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract agency_name from uri error: ",
                                e.message,
                                "anchor_certification",
                            )
                        }
                    }
                    "main" -> {
                        // main takes tab and second_tab as independent strings; second_tab is put
                        // even when tab is absent.
                        try {
                            uri.getQueryParameter("tab")?.let {
                                putString(
                                    "tab",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract tab from uri error: ",
                                e.message,
                                "main",
                            )
                        }
                        try {
                            uri.getQueryParameter("second_tab")?.let {
                                putString(
                                    "second_tab",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract second_tab from uri error: ",
                                e.message,
                                "main",
                            )
                        }
                    }
                    "report" -> {
                        // report reads targetId as a Long, so a non-numeric id that the chat
                        // branch would accept is dropped here.
                        try {
                            uri.getQueryParameter("targetId")?.let {
                                putLong(
                                    it.toLong(),
                                    "targetId",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract targetId from uri error: ",
                                e.message,
                                "report",
                            )
                        }
                    }
                    "page_image_preview" -> {
                        // The parameter named uri is copied as decoded text; getQueryParameter
                        // decodes percent-escapes, so an encoded inner url arrives in plain form.
                        try {
                            uri.getQueryParameter("uri")?.let {
                                putString(
                                    "uri",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract uri from uri error: ",
                                e.message,
                                "page_image_preview",
                            )
                        }
                    }
                    "live_room" -> {
                        // live_room reads the same four parameters, with the same types, as
                        // match_game_room.
                        try {
                            uri.getQueryParameter("roomId")?.let {
                                putLong(
                                    it.toLong(),
                                    "roomId",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract roomId from uri error: ",
                                e.message,
                                "live_room",
                            )
                        }
                        try {
                            uri.getQueryParameter("pageFrom")?.let {
                                putString(
                                    "pageFrom",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract pageFrom from uri error: ",
                                e.message,
                                "live_room",
                            )
                        }
                        try {
                            uri.getQueryParameter("invite_token")?.let {
                                putString(
                                    "invite_token",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract invite_token from uri error: ",
                                e.message,
                                "live_room",
                            )
                        }
                        try {
                            uri.getQueryParameter("gameCode")?.let {
                                putString(
                                    "gameCode",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract gameCode from uri error: ",
                                e.message,
                                "live_room",
                            )
                        }
                    }
                    "common_web" -> {
                        // web_url goes through as a string; this branch reads the same two keys as
                        // the web_dialog branch further down.
                        try {
                            uri.getQueryParameter("web_url")?.let {
                                putString(
                                    "web_url",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract web_url from uri error: ",
                                e.message,
                                "common_web",
                            )
                        }
                        // Kotlin's String.toBoolean is true only for "true" in any letter case and
                        // never throws, so web_can_go_back=1 or yes is put as false.
                        try {
                            uri.getQueryParameter("web_can_go_back")?.let {
                                putBoolean(
                                    "web_can_go_back",
                                    it.toBoolean(),
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract web_can_go_back from uri error: ",
                                e.message,
                                "common_web",
                            )
                        }
                    }
                }
            }.start()
        } else {
            // A null resolve result makes the path a dialog route. The path serves as both route
            // name and fragment tag, and replace is false, so the dialog is shown with show.
            dialogRequest(activity.supportFragmentManager, path, path, false).apply {
                // Dialog routes not named below, such as room_create or message_dialog, start with
                // no arguments from the url.
                when (path) {
                    "recharge_pop" -> {
                        // recharge_pop reads four parameters of three types, each in its own try,
                        // so any subset that parses is passed on.
                        try {
                            uri.getQueryParameter("pageFrom")?.let {
                                putString(
                                    "pageFrom",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract pageFrom from uri error: ",
                                e.message,
                                "recharge_pop",
                            )
                        }
                        // key_gift_count is an Int; key_gift_count=99 passes, but a count of
                        // 8000000000 would overflow Int and be skipped.
                        try {
                            uri.getQueryParameter("key_gift_count")?.let {
                                putInt(
                                    it.toInt(),
                                    "key_gift_count",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract key_gift_count from uri error: ",
                                e.message,
                                "recharge_pop",
                            )
                        }
                        // key_target_uid is a Long, so the same 8000000000 that fails as a gift
                        // count fits here.
                        try {
                            uri.getQueryParameter("key_target_uid")?.let {
                                putLong(
                                    it.toLong(),
                                    "key_target_uid",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract key_target_uid from uri error: ",
                                e.message,
                                "recharge_pop",
                            )
                        }
                        // show_retain follows the toBoolean rule: only a "true" in any letter case
                        // gives true.
                        try {
                            uri.getQueryParameter("show_retain")?.let {
                                putBoolean(
                                    "show_retain",
                                    it.toBoolean(),
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract show_retain from uri error: ",
                                e.message,
                                "recharge_pop",
                            )
                        }
                    }
                    "follow_limit_dialog" -> {
                        // follow_limit_dialog takes one Int, type; a non-numeric type is skipped.
                        try {
                            uri.getQueryParameter("type")?.let {
                                putInt(
                                    it.toInt(),
                                    "type",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract type from uri error: ",
                                e.message,
                                "follow_limit_dialog",
                            )
                        }
                    }
                    "room_user" -> {
                        // uid is the key that room_user's table entry lists as required; it is put
                        // here only when it parses as a Long.
                        try {
                            uri.getQueryParameter("uid")?.let {
                                putLong(
                                    it.toLong(),
                                    "uid",
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract uid from uri error: ",
                                e.message,
                                "room_user",
                            )
                        }
                    }
                    "PayChannelSelectDialog" -> {
                        // Both keys read here, referer then session_id, are the ones
                        // PayChannelSelectDialog's entry lists as required, and both are copied as
                        // strings.
                        try {
                            uri.getQueryParameter("referer")?.let {
                                putString(
                                    "referer",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract referer from uri error: ",
                                e.message,
                                "PayChannelSelectDialog",
                            )
                        }
                        try {
                            uri.getQueryParameter("session_id")?.let {
                                putString(
                                    "session_id",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract session_id from uri error: ",
                                e.message,
                                "PayChannelSelectDialog",
                            )
                        }
                    }
                    "RechargeRetainDialog" -> {
                        // session_id is the one key that RechargeRetainDialog's entry lists as
                        // required.
                        try {
                            uri.getQueryParameter("session_id")?.let {
                                putString(
                                    "session_id",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract session_id from uri error: ",
                                e.message,
                                "RechargeRetainDialog",
                            )
                        }
                    }
                    "web_dialog" -> {
                        // web_dialog lists web_url as required; web_can_go_back, read next, is
                        // optional and follows the toBoolean rule.
                        try {
                            uri.getQueryParameter("web_url")?.let {
                                putString(
                                    "web_url",
                                    it,
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract web_url from uri error: ",
                                e.message,
                                "web_dialog",
                            )
                        }
                        try {
                            uri.getQueryParameter("web_can_go_back")?.let {
                                putBoolean(
                                    "web_can_go_back",
                                    it.toBoolean(),
                                )
                            }
                        } catch (e: Exception) {
                            w0_2.h(
                                "extract web_can_go_back from uri error: ",
                                e.message,
                                "web_dialog",
                            )
                        }
                    }
                }
            }.start()
        }
    }

    /**
     * Lets StartErrorHandler reach the callback; like every other use of the callback, it throws
     * if init has not run.
     */
    fun getCallback(): RouteCallback = callback
}
