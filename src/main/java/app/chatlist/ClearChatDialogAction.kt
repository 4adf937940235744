/*
 * Works as a no-argument callback. Each call builds three options keyed "clear", "unmatch" and
 * "cancel", with labels from string resources, puts them in a new SelectionBottomSheet and shows
 * it on the fragment's child fragment manager. Taps go to a ConversationMenuHandler that holds the
 * fragment, the conversation and the sheet itself.
 */
package app.chatlist

import androidx.compose.material3.o0_2

import com.live.darling.R
import com.live.darling.design.dialog.BottomSheetSelection
import com.live.darling.design.dialog.SelectionBottomSheet
import com.live.darling.design.dialog.SelectionType
import com.live.darling.libs.chat.viewmodel.ConversationInfo

/**
 * Shows a selection sheet with the clear, unmatch and cancel options
 * for a conversation.
 */
class ClearChatDialogAction(
    private val screen: ChatListFragment,
    private val conversation: ConversationInfo
) : () -> Unit {
    override fun invoke() {
        // Only the cancel entry passes SelectionType.CANCEL; the other two pass no type.
        val items = listOf(
            BottomSheetSelection(
                "clear",
                o0_2.i.getString(R.string.zc)
            ),
            BottomSheetSelection(
                "unmatch",
                o0_2.i.getString(R.string.r2)
            ),
            BottomSheetSelection(
                "cancel",
                o0_2.i.getString(R.string.eq),
                SelectionType.CANCEL
            )
        )
        val dialog = SelectionBottomSheet().apply {
            this.items = items
            // The same list fills both items and selections.
            selections.addAll(items)
            onItemClick = ConversationMenuHandler(screen, conversation, this)
        }
        dialog.show(screen.childFragmentManager, "clear_dialog")
    }
}
