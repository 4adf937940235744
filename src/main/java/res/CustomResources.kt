package res

import android.content.Context
import android.content.res.Resources
import app.cache.AppConfig

/**
 * The app's Resources: the host's, except that a text the skin package (AppConfig.skinResources,
 * loaded by SkinManager from assets/stringsres) holds under the same string name comes from there.
 */
class CustomResources(private val host: Resources) :
    Resources(host.assets, host.displayMetrics, host.configuration) {

    override fun getText(id: Int): CharSequence = skinText(id) ?: super.getText(id)

    private fun skinText(id: Int): CharSequence? {
        val skin = AppConfig.skinResources ?: return null
        if (host.getResourceTypeName(id) != "string") return null
        val skinId = skin.getIdentifier(host.getResourceEntryName(id), "string", host.getResourcePackageName(id))
        return if (skinId == 0) null else skin.getText(skinId)
    }

    companion object {
        @JvmStatic
        fun create(base: Context): CustomResources = CustomResources(base.resources)
    }
}
