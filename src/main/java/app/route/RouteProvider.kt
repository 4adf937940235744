package app.route

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The router: opens pages (activities) and dialog routes by name, or a link naming either. */
interface RouteProvider {
    fun init(application: Application, callback: RouteCallback, queryKey: String)

    fun activityRequest(context: Context, url: String): RouteRequest

    fun dialogRequest(manager: FragmentManager, route: String, tag: String, replace: Boolean): RouteRequest

    fun navigate(activity: FragmentActivity, url: String)
}
