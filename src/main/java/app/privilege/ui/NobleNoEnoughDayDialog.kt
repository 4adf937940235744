/*
 * A dialog fragment that shows a privilege renewal card and handles its outcomes. When its view is
 * created, it sends an exposure event with the level and expiry. It then builds a compose view
 * that draws the card only if both a current user and renewPrivilegeInfo exist. The fragment
 * passes itself as the listener, so renew and cancel choices return to onRenewResult and
 * onRenewCancelled. On dismissal it tells the nearest cache provider to complete its current
 * entry.
 */
package app.privilege.ui

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.v1_2
import androidx.compose.ui.layout.j0_2
import androidx.fragment.app.viewModels
import app.base2.BaseViewState
import app.di.ServiceLocator
import app.logging.AppLogger
import app.pagecache.CacheProvider
import app.viewmodel.job.LoadState
import com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel
import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo
import com.live.darling.data.network.WebUrls
import app.ui.state.UnpackEvent.createComposeView

class NobleNoEnoughDayDialog : HiltListFragment(), PrivilegeRenewListener {

    private val viewModel: RechargePrivilegeViewModel by viewModels()

    /**
     * Set this before the view is created. While it is null, the exposure event records the string
     * "null" for noble and day, and no card is drawn.
     */
    var renewPrivilegeInfo: JudgeRenewPrivilgeInfo? = null

    override fun onRenewCancelled() {
        // Cancelling dismisses first and then sends the close event.
        dismissWithAnimation()
        j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:noble_no_enough_day_popup_close",
            "noble_no_enough_day_popup_close"
        ).apply {
            priority = 0
        }.send()
    }

    override fun onRenewResult(info: JudgeRenewPrivilgeInfo) {
        // The level is appended as a query parameter; for example, level 3 adds "&renewal_level=3"
        // to the noble url.
        v1_2.c.openWebPage("${WebUrls.NOBEL.url}&renewal_level=${info.level}", true)
        dismissWithAnimation()
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:noble_no_enough_day_popup_expose,noble:${renewPrivilegeInfo?.level},day:${renewPrivilegeInfo?.expireAt}",
            "noble_no_enough_day_popup_expose"
        ).apply {
            put("noble", renewPrivilegeInfo?.level.toString())
            put("day", renewPrivilegeInfo?.expireAt.toString())
            priority = 0
        }.send()
        // Returning early from the lambda leaves the compose view empty when no user or no info is
        // available.
        return createComposeView(requireContext(), false) {
            renderPrivilegeCard(
                info = ServiceLocator.networkConfig.userInfoState.value ?: return@createComposeView,
                privilege = renewPrivilegeInfo ?: return@createComposeView,
                listener = this
            )
        }
    }

    override fun onUiEvent(event: BaseViewState) {
        // An Idle load state from the view model is treated as the signal to close the dialog.
        if (event is LoadState.Idle) {
            dismissWithAnimation()
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The parent fragment is checked before the activity, so a fragment provider wins when
        // both exist.
        val cacheProvide = (parentFragment as? CacheProvider<*>) ?: (activity as? CacheProvider<*>)
        cacheProvide?.getCache()?.completeCurrent()
    }

    companion object {
        const val DEFAULT_LEVEL = 0
    }
}
