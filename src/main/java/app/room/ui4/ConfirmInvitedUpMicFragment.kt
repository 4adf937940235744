/*
 * Shows a centred, wrap-content dialog whose Compose content gets InviteToMicActions bound to this
 * fragment. On creation it looks up the current room's id and, while its lifecycle lasts, collects
 * that room's seat invitation channel. Each invitation's seat index goes into both micIndex and
 * the arguments bundle. refreshUI closes the dialog once either an agree or a reject invite result
 * arrives.
 */
package app.room.ui4

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ComposeView
import app.base2.ViewModelUtils.viewModels
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.events2.SeatInvitationEvent
import app.live.room.InviteResult
import app.pagecache.RoomPushChannels
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.viewmodel.ConfirmInvitedUpMicViewModel
import kotlinx.coroutines.launch

class ConfirmInvitedUpMicFragment : gift.BaseDialogFragment() {

    /**
     * Starts at DEFAULT_INDEX, which is 0. Each seat invitation received replaces it, so it always
     * holds the latest seat index.
     */
    var micIndex: Long = DEFAULT_INDEX.toLong()
    val viewModel: ConfirmInvitedUpMicViewModel by viewModels()

    /** Its view model is made by the app's factories, as its host activity's are. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun getContentHeight(): Int = WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The actions are built once per content view, outside setContent, so recompositions reuse
        // the same instance.
        val actions = InviteToMicActions(this)
        return ComposeView(requireContext()).apply {
            setContent {
                ScaffoldWrapper(actions = actions)
            }
        }
    }

    override fun refreshUI(event: BaseViewState) {
        // Any other state is ignored, since there is no else branch.
        when (event) {
            is InviteResult.AgreeInvitedResult,
            is InviteResult.RejectInvitedResult -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the current session is not a ViewModelHost, the safe cast yields null and the
        // fragment is dismissed, just as when the room id is missing.
        val roomHost = RoomManager.instance.currentSession as? ViewModelHost
        val roomId = roomHost?.roomInfoViewModel?.roomId
        if (roomId == null) {
            dismiss()
            return
        }
        val channel = RoomPushChannels.seatInvitation.forRoom(roomId)
        // Collection is bound to lifecycleScope, so it stops when the fragment is destroyed.
        lifecycleScope.launch {
            channel.collect { payload: Any? ->
                val seatInvite = payload as SeatInvitationEvent
                // When there are no arguments, only micIndex is updated. Otherwise the index is
                // also kept in the bundle.
                arguments?.putLong("confirm_invite_to_mic_index", seatInvite.seatIndex)
                micIndex = seatInvite.seatIndex
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
