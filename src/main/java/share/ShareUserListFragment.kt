/*
 * Shows a paged list of users that a share message can be sent to. initialize picks the relation
 * type, stores it on the selection view model and dispatches a load. Content then reads that view
 * model's pagingController and users and passes them to showUserList. Each row has a button that
 * sends shareMessage as a private IM message and, for room shares, logs a share_room event.
 * Tapping the row's trailing action emits OpenUserProfile on the activity-scoped dialog view
 * model.
 */
package share

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.material3.o0_2
import app.base2.ComposeFragment
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.live.darling.R
import com.live.darling.data.model.im.ShareMessageContent
import com.live.darling.data.model.im.ShareRoomMessageContent
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.design.dialog.share.SelectUserShareViewModel
import com.live.darling.design.dialog.share.ShareAction
import com.live.darling.design.dialog.share.ShareDialogEffect
import com.live.darling.design.dialog.share.ShareDialogViewModel
import com.live.darling.design.dialog.share.ShareRelationType
import com.live.darling.libs.im.core.model.ConversationType
import im.BaseImManager
import app.blur.WeightedRowLayout
import app.logging.AppLogger
import app.im.ImEventListener
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.ui.components.AvatarView
import app.ui.components.LoadingButton
import app.ui.components.createSlots

class ShareUserListFragment : ComposeFragment() {

    /**
     * Read only once, in initialize; when it is null the list loads with
     * ShareRelationType.Following.
     */
    var shareRelationType: ShareRelationType? = null
    /**
     * Read at click time, not at composition, so a value set later still applies; when it is null
     * a click sends nothing and logs nothing.
     */
    var shareMessage: ShareMessageContent? = null


    /**
     * The store, factory and extras all come from the lazily resolved owner, which is this
     * fragment. If the owner doesn't supply defaults, the fragment's own default factory and
     * CreationExtras.Empty are used instead.
     */
    private val selectUserViewModel: SelectUserShareViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // NONE mode: the owner is resolved on the first store, factory or extras request, with no
        // synchronization.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { requireParentFragment() },
            SelectUserShareViewModel::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }
    /**
     * Store, factory and extras come from the hosting activity, so the OpenUserProfile effect
     * below goes to the activity-level instance and not to one owned by this fragment.
     */
    private val shareDialogViewModel: ShareDialogViewModel by ViewModelLazy(
        { this },
        ShareDialogViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )


    /**
     * relationType is set before Load is dispatched, so the view model holds the same type the
     * load was issued with. For example, a null shareRelationType leads to Load(Following).
     */
    override fun initialize() {
        val relationType = shareRelationType ?: ShareRelationType.Following
        selectUserViewModel.relationType = relationType
        selectUserViewModel.dispatchEvent(ShareAction.Load(relationType))
    }

    @Composable
    fun showUserList(userList: List<BizUserInfo>, pagingController: PagingController) {
        val slots = createSlots()
        // PagingLayout gets the controller plus the slots from createSlots as its state content;
        // the user rows go into its lazy list scope.
        PagingLayout(pagingController, stateContent = slots) {
            // One row per user, in list order.
            items(userList) { bizUserInfo ->
                WeightedRowLayout.weightedRow(
                    leading = {
                        val avatarUrl = bizUserInfo.avatar?.smallerUrl.orEmpty()
                        AvatarView(url = avatarUrl, dpSize = 48)
                    },
                    title = {
                        Text(
                            text = bizUserInfo.nickname,
                            color = colorResource(R.color.zy),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    },
                    trailing = {
                        LoadingButton(onClick = {
                            val message = shareMessage
                            if (message != null) {
                                // Sends to the user's uid as a private conversation through the IM
                                // manager's listener registry; the remaining arguments are passed
                                // exactly as given.
                                ImEventListener.SendContentDefaults.sendContentMessage(
                                    BaseImManager.instance.listenerRegistry,
                                    bizUserInfo.uid.toString(),
                                    ConversationType.PRIVATE,
                                    message, null, null, null, 56
                                )
                                // The toast appears right after the send call returns; its result
                                // isn't checked.
                                o0_2.showToast(getString(R.string.hh))
                            }
                            //统计打点
                            val shareRoomMessage = shareMessage as? ShareRoomMessageContent
                            if (shareRoomMessage != null) {
                                // This branch runs independently of the send above and only for
                                // ShareRoomMessageContent. For example, uid 42 and room 7 give the
                                // text "action:share_room,to_user_id:42,room_id:7".
                                val toUserId = bizUserInfo.uid.toString()
                                val roomId = shareRoomMessage.roomId.toString()
                                val event = j0_2.g(
                                    AppLogger.instance,
                                    "StatisticUtil",
                                    "action:share_room,to_user_id:$toUserId,room_id:$roomId",
                                    "share_room"
                                )
                                // The same ids are also added as separate fields, not only inside
                                // the description string.
                                event.put("to_user_id", toUserId)
                                event.put("room_id", roomId)
                                // Priority is set before send so the sent event carries it.
                                event.priority = 0
                                event.send()
                            }
                        }, content = { ShareComposables.TitleComposable() }, width = 66f, height = 32f)
                    },
                    leadingGap = 14f,
                    padding = PaddingValues(14.dp, 18.dp, 14.dp, 18.dp),
                    trailingAction = {
                        shareDialogViewModel.emitState(ShareDialogEffect.OpenUserProfile(bizUserInfo))
                    }
                )
            }
        }

    }

    @Composable
    override fun Content() {
        // Reads pagingController and users from the selection view model on each composition and
        // hands them to showUserList.
        selectUserViewModel.run {
            val pagingControllerState = pagingController
            val userList = users
            showUserList(userList, pagingControllerState)
        }
    }

}
