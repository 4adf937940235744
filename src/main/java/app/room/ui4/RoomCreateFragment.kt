/*
 * Shows a bottom-anchored room-creation sheet drawn in Compose, wiring six fragment-bound callback
 * objects into an InputComposeHelper that the content uses. Three view models are scoped to this
 * fragment through eventViewModels. Once the view exists, the current user id goes to the
 * privilege view model. refreshUI then reacts to events: a creation success reports the chosen
 * tag, enters the new room and dismisses the sheet; one specific toast id opens a web page; an
 * access change is copied into the creation view model.
 */
package app.room.ui4

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.di.ServiceLocator
import app.live.room.RoomAccessChangeSuccess
import app.live.room.UserIdEvent as RoomCreateSuccess
import app.room.RoomManager
import com.live.darling.data.model.localmodel.live.ChatRoomEnterInfo
import app.live.room.ToastEventBuild
import com.dalrarel.feature.live.chat.viewmodel.RoomCreateViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel
import com.dalrarel.feature.live.chat.viewmodel.UserEvent
import com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
import com.live.darling.data.network.WebUrls
import kotlinx.coroutines.launch

class RoomCreateFragment : HiltScreenBase() {

    /**
     * Each delegate resolves lazily on first access from this fragment's own ViewModelStore, so
     * these instances are tied to the fragment rather than the activity.
     */
    val createViewModel: RoomCreateViewModel by eventViewModels<RoomCreateViewModel>()
    val permissionViewModel by eventViewModels<RoomPermissionViewModel>()
    val privilegeViewModel by eventViewModels<UserInRoomPrivilegeViewModel>()

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val inputComposeHelper = InputComposeHelper(
            SendActionLambda(this),
            RoomPermissionOpener(this),
            ModeConfigSelectLambda(this),
            SendRetryLambda(this),
            RoomTagToggle(this),
            RoomNameChangeAction(this)
        )

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            RoomCreateContent(this, inputComposeHelper)
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make sure the permission view model exists for this screen
        eventViewModels<RoomPermissionViewModel>().value
        val currentUserId = ServiceLocator.getCurrentUserId()
        // With no current user id, no privilege lookup is dispatched.
        if (currentUserId != null) {
            privilegeViewModel.dispatchEvent(UserEvent.UserSelected(currentUserId.toLong()))
        }
    }

    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is RoomCreateSuccess -> {
                // A null selected tag is reported as cancel with an empty tag id; otherwise it is
                // reported as set with the tag's id.
                val tag = createViewModel.selectedTagState.value
                val roomId = event.userId
                o0_2.reportRoomTagSet(
                    roomId.toString(),
                    tag?.id?.toString() ?: "",
                    if (tag == null) "cancel" else "set"
                )
                // Entering runs in a coroutine tied to this fragment's lifecycle; the dismiss
                // below is called right after launching, without waiting for it to finish.
                lifecycle.coroutineScope.launch {
                    RoomManager.instance.enter(ChatRoomEnterInfo(roomId, "", ""))
                }

                dismissWithAnimation()
            }
            is ToastEventBuild -> {
                // Only a toast with resource id 40005 opens the page; any other toast event is
                // ignored here.
                if (event.resId == 40005L) {
                    v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
                }
            }
            is RoomAccessChangeSuccess -> {
                val model = createViewModel
                // Keeps the creation view model in step with access changes, so observers of
                // permissionState see the new mode.
                model.permissionState.value = event.accessMode
                model.name = event.pwd
            }
        }
    }

    // Fragment-scoped view model lazy, resolved like viewModels()
    private inline fun <reified VM : ViewModel> eventViewModels(): ViewModelLazy<VM> {
        // The owner is this fragment, resolved lazily without locking; the factory and extras come
        // from the owner when it supplies defaults, otherwise from the fragment's default factory
        // and empty extras.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        return ViewModelLazy(
            { this },
            VM::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    companion object {
        const val DEFAULT_FLAG4 = 0
    }
}
