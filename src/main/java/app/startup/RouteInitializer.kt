/*
 * Registers a RouteCallback with the RouteProvider found through ServiceLocator, under the "page"
 * argument. The callback handles two page routes, live_room and match_game_room, by building
 * room-enter info from the intent and bundle extras and passing it to RoomManager. Any other page
 * route returns false and is left to the provider. Errors and dialog routes are only logged.
 */
package app.startup

import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.locator.ServiceLocator
import app.fetch.CasualGameManager
import app.logging.AppLogger
import app.room.RoomManager
import app.route.RouteCallback
import app.route.RouteProvider
import androidx.compose.material3.o0_2
import com.live.darling.R
import com.live.darling.data.model.game.CasualGameType
import com.live.darling.data.model.localmodel.live.ChatRoomEnterInfo
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import mapper.OrientationLabels

fun initRouter(app: Application) {
    // Without a registered RouteProvider, startup stops here with an IllegalStateException.
    val routeProvider = ServiceLocator.get(RouteProvider::class.java)
        ?: throw IllegalStateException("Need impl ${RouteProvider::class.java} interface")
    routeProvider.init(app, object : RouteCallback {
        override fun onError(router: String, msg: String?) {
            AppLogger.error("RouteInit", "route err $router msg $msg")
        }

        // Returns true when the page open is handled here
        override fun interceptPage(router: String, bundle: Bundle, intent: Intent): Boolean {
            AppLogger.log("RouteInit", "interceptPage $router $bundle")
            when (router) {
                "live_room" -> {
                    val roomId = intent.getLongExtra("roomId", 0)
                    // The bundle's roomId wins. The intent extra is only its default, and both
                    // missing gives 0.
                    val roomEnterInfo = ChatRoomEnterInfo(
                        bundle.getLong("roomId", roomId),
                        bundle.getString("pageFrom", ""),
                        bundle.getString("invite_token", "")
                    )
                    RoomManager.instance.enter(roomEnterInfo)
                }

                "match_game_room" -> {
                    val roomId = intent.getLongExtra("roomId", 0)
                    // An empty or unknown gameCode gives null. The check below then shows string
                    // nq and returns true, so the route still counts as handled.
                    val gameType = CasualGameType.codeWith(
                        bundle.getString("gameCode", "")
                    )
                    // canBeViewer defaults to true when the bundle lacks it.
                    val canBeViewer = bundle.getBoolean("canBeViewer", true)
                    if (gameType == null) {
                        o0_2.showToast(app.getString(R.string.nq))
                        return true
                    }
                    val roomEnterInfo = GameRoomEnterInfo(
                        gameType,
                        canBeViewer,
                        bundle.getLong("roomId", roomId),
                        bundle.getString("pageFrom", ""),
                        bundle.getString("invite_token", "")
                    )
                    val casualGameManager = CasualGameManager.implLazy.value
                    // For an unavailable game type, the user gets string rt formatted with that
                    // game's name resource. The enter info goes to CasualGameManager.enterRoom
                    // instead of RoomManager, and true is returned.
                    if (!casualGameManager.isAvailable(gameType)) {
                        o0_2.showToast(
                            app.getString(
                                R.string.rt,
                                app.getString(OrientationLabels.getGameTypeNameRes(gameType))
                            )
                        )
                        casualGameManager.enterRoom(gameType, roomEnterInfo)
                        AppLogger.warn("RouteInit", "download game $gameType -> $roomEnterInfo")
                        return true
                    }
                    RoomManager.instance.enter(roomEnterInfo)
                }

                else -> return false
            }
            // Reached only by the two matched routes after RoomManager.enter. Their early exits
            // also return true, so false means the router name was not matched.
            return true
        }

        // Dialog routes are logged only, with nothing handled here.
        override fun interceptDialog(router: String, bundle: Bundle) {
            AppLogger.log("RouteInit", "interceptDialog $router $bundle")
        }
    }, "page")
}
