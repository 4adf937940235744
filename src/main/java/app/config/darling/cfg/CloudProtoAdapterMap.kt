package app.config.darling.cfg

import app.config.darling.call.CallConfigV2
import app.config.darling.link.Web
import app.config.darling.swipe.SwipeCardConfig
import app.config.darling.update.AppUpdate
import com.squareup.wire.ProtoAdapter
import sconfig.model.ConfigVersion
import sconfig.model.File
import sconfig.model.Privilege
import sconfig.model.Prize
import sconfig.model.Staff
import sconfig.model.Time

/**
 * The cloud-config models the app reads, keyed as their readers look them up (the model's class
 * name), each with the adapter that decodes its value.
 */
object CloudProtoAdapterMap {
    @JvmStatic
    fun get(): Map<String, ProtoAdapter<*>> = listOf(
        CallConfigV2.ADAPTER, Web.ADAPTER, SwipeCardConfig.ADAPTER, AppUpdate.ADAPTER, ConfigVersion.ADAPTER,
        File.ADAPTER, Privilege.ADAPTER, Prize.ADAPTER, Staff.ADAPTER, Time.ADAPTER,
    ).associateBy { it.type!!.java.name }
}
