/*
 * Supplies the gift panel's settings. A UI config of colours and drawables is built on first use,
 * and an AppInfoProvider answers with string resources, the language code, the user id and the
 * coin balance.
 */
package app.ui.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.material3.o0_2
import androidx.core.content.ContextCompat
import app.di.ServiceLocator
import app.gift.dialog.DialogUiConfig
import app.gift2.AppInfoProvider
import app.storage.LanguageStore
import app.wallet.WalletRepository
import com.live.darling.R
import com.live.darling.design.view.UIStateView

/**
 * The gift panel's settings that the app hands to the gift module at start (AppInitializer):
 * the bag tab's title, the tab names' language, the empty page, the colours and pictures, the
 * user and the coin balance, the batch labels.
 */
object AnalyticsDefaults {
    /**
     * This colour is used in several places in the config, so one change recolours all of them.
     */
    private const val PRIMARY = 0xFFFF4FA0.toInt()

    /**
     * The config loads drawables, so it is built on first read. A missing coin or avatar drawable
     * throws at that point.
     */
    private val config by lazy {
        val context = o0_2.i
        DialogUiConfig(
            intArrayOf(PRIMARY, 0xFFB64CFF.toInt()), intArrayOf(Color.GRAY, Color.GRAY), PRIMARY,
            0x99FFFFFF.toInt(), Color.WHITE, PRIMARY, 0xFF2A2A2A.toInt(), PRIMARY, Color.WHITE,
            0xFF2A2A2A.toInt(), 0xFFFFC83D.toInt(), Color.WHITE, Color.WHITE, Color.WHITE, PRIMARY, Color.TRANSPARENT,
            ColorDrawable(Color.TRANSPARENT), ColorDrawable(0x33FFFFFF), ColorDrawable(0x1AFFFFFF),
            ContextCompat.getDrawable(context, R.drawable.coin)!!, ContextCompat.getDrawable(context, R.drawable.img_avatar)!!,
        )
    }

    @JvmField
    val appInfoProvider: AppInfoProvider = object : AppInfoProvider {
        override fun getAppName(): String = o0_2.i.getString(R.string.gift_panel_bag)
        // Returns the current language code.
        override fun getVersion(): String = LanguageStore.getCurrentLanguageCode()
        override fun createStateView(context: Context): UIStateView = UIStateView(context)
        override fun getConfig(): DialogUiConfig = this@AnalyticsDefaults.config
        // Returns 0 when the locator gives no id.
        override fun getUserId(): Long = ServiceLocator.getCurrentUserId() ?: 0L
        // Returns a fresh wallet balance, or the cached balance when the fetch gives no result.
        override suspend fun fetchCount(): Long = WalletRepository.fetchWalletInfo()?.balance ?: WalletRepository.cachedBalance
        override fun getChannel(): String = o0_2.i.getString(R.string.gift_batch_all_on_mic)
        // Keys pass through unchanged, null included.
        override fun resolveKey(key: String?): String? = key
        override fun getPackageName(): String = o0_2.i.getString(R.string.gift_batch_all_in_room)
    }

    /**
     * Returns the same lazily built config as getConfig.
     */
    @JvmField
    val configProvider: () -> DialogUiConfig = { config }
}
