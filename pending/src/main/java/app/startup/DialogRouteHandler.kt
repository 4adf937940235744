/*
 * Opens a dialog chosen by the route URI's page query parameter, after logging each URI. A missing
 * page, or any page other than room_create or recharge_pop, shows nothing. The recharge path
 * passes the pageFrom and showRetain parameters through to RechargeDialog.
 */
package app.startup

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.logging.AppLogger
import app.room.ui4.RoomCreateFragment
import app.router.RouteHandlerRegistrar
import com.dalrarel.live.wallet.ui.RechargeDialog

class DialogRouteHandler : RouteHandlerRegistrar.RouteHandler {
    override fun handleRoute(fm: FragmentManager, uri: Uri) {
        AppLogger.instance.info("RouteInit", "openDialog $uri")
        // Without a page parameter there is nothing to route, so the method returns after the log
        // line.
        val page = uri.getQueryParameter("page") ?: return

        when(page) {
            "room_create" -> {
                val dialog = RoomCreateFragment().apply {
                    arguments = Bundle()
                }
                // The page value doubles as the fragment tag.
                dialog.show(fm, page)
            }
            "recharge_pop" -> {
                val pageFrom = uri.getQueryParameter("pageFrom")
                // An absent parameter gives false; when present, Android reads only "false" or "0"
                // (any case) as false, so showRetain=1 gives true.
                val showRetain = uri.getBooleanQueryParameter("showRetain", false)
                RechargeDialog.show(
                    fm,
                    pageFrom = pageFrom,
                    scene = RechargeDialog.RechargeScene.ROUTER,
                    showRetain = showRetain,
                )
            }
        }
    }
}
