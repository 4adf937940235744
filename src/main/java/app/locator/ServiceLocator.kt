package app.locator

import android.app.Application
import java.util.concurrent.ConcurrentHashMap

/**
 * Interface-to-implementation registry. Each implementation the tree holds answers every
 * interface it implements; a lookup makes one instance (or takes the object's INSTANCE) and keeps it.
 */
object ServiceLocator {

    // Named, so the registry stands while an implementation is still outside the build.
    private val IMPLEMENTATIONS = arrayOf(
        "app.rpc.send.NetworkManager",
        "app.route.RouteCenter",
        "app.startup.EnvironmentHosts",
        "app.transport.ConnectionManager",
        "app.analytics.AppContextProvider",
        "app.runtime.LoggerFactory",
        "app.activation2.ActivationDataReader",
        "app.config2.HexCharMap",
        "app.analytics.PermissionAlertDisplayer",
        "app.analytics.GameDownloadManager",
        "game.sud.SudGameImpl",
        "app.sort.TaskManager",
        "app.logging.Logger2\$AndroidLogger",
        "app.live.room2.LifeControllerImpl",
        "app.analytics.FirebaseEventReporter",
        "app.analytics.FacebookEventReporter",
        "app.im2.SessionKeyProvider",
        "log.bugly.BuglyLogger",
        "app.spay.SpayStandIn",
        "app.route.ArgumentInjector",
        "app.viewmodel.job.ViewModelStoreOwnerHolder",
        "logwriter.LogFileStandIn",
        "app.pay.PaymentManager",
        "app.billing2.GooglePlayBilling",
        "app.analytics.KeyboardHeightStore",
        "app.attribution2.KochavaAttribution",
    )

    @JvmField
    val registry = HashMap<Class<*>, Class<*>>()

    @JvmField
    val cache: MutableMap<Class<*>, Any>? = ConcurrentHashMap()

    @JvmStatic
    val instance: ServiceLocator get() = this

    /** The sub-apps App hands its base context and lifecycle calls to; none are registered. */
    @JvmField
    val apps = ArrayList<Application>()

    init {
        for (name in IMPLEMENTATIONS) {
            val impl = try { Class.forName(name) } catch (e: ClassNotFoundException) { continue }
            for (api in impl.interfaces) registry[api] = impl
        }
    }

    @JvmStatic
    operator fun <T> get(api: Class<T>): T? {
        cache?.get(api)?.let { return api.cast(it) }
        val impl = registry[api] ?: return null
        val made = try { impl.getField("INSTANCE").get(null) } catch (e: NoSuchFieldException) {
            impl.getDeclaredConstructor().newInstance()
        }
        cache?.put(api, made)
        return api.cast(made)
    }
}
