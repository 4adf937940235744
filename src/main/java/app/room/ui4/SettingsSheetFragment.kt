/*
 * Shows a bottom-anchored dialog whose Compose content, RoomSeatPanelContent, is driven by a
 * RoomSettingsViewModel and by a RoomSeatPanel of three callbacks built from this fragment. The
 * view model comes lazily through SettingsViewModelInitializer on its first read inside
 * composition. refreshUI closes the dialog on a ResetState and ignores any other state.
 */
package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseViewState
import gift.BaseDialogFragment
import app.live.room.ResetState
import app.util.findViewModelOwner
import androidx.compose.material3.MaterialTheme
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel

class SettingsSheetFragment : gift.BaseDialogFragment() {

    val viewModel: Lazy<RoomSettingsViewModel> = lazy(SettingsViewModelInitializer(this))

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A new RoomSeatPanel is built on each call and captured by the content lambda, so the
        // callbacks always point at this fragment instance.
        val callbacks = RoomSeatPanel(
            InvokeDismissAction(this),
            SeatPermAllClick(this),
            SeatPermApplyClick(this)
        )
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme { RoomSeatPanelContent(viewModel.value, callbacks) }
            }
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun refreshUI(state: BaseViewState) {
        if (state is app.live.room.ResetState) {
            this.dismiss()
        }
    }

    private class SettingsViewModelInitializer(
        private val f: Fragment
    ) : () -> RoomSettingsViewModel {
        /**
         * This uses the same owner lookup and key as ListSheetFragment's initializer, so both
         * dialogs get one shared RoomSettingsViewModel when findViewModelOwner returns the same
         * owner.
         */
        override fun invoke(): RoomSettingsViewModel {
            val parentFragment = findViewModelOwner(f)
            val modelClass = RoomSettingsViewModel::class
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return ViewModelProvider(
                parentFragment.viewModelStore,
                parentFragment.defaultViewModelProviderFactory,
                parentFragment.defaultViewModelCreationExtras
            ).get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass.java)
        }
    }
}
