/*
 * Builds and shows the profile dialog's options bottom sheet. Entries are added in a fixed order:
 * an UnfollowAction entry only when the relation is followed, then ReportAction, then BlockAction,
 * then a cancel entry. A coroutine adds a ban option through addBanUserOption before the sheet is
 * shown.
 */
package app.home

import androidx.lifecycle.coroutineScope
import com.live.darling.R
import com.live.darling.data.model.user.UserRelation
import com.live.darling.design.dialog.SelectionDialog
import com.live.darling.design.dialog.XBottomSheetSelection
import com.live.darling.design.dialog.XSelectionType
import kotlinx.coroutines.launch

class TopBarActionHandler(private val page: UserProfileDialog) : () -> Unit {
    override fun invoke() {
        val dialog = SelectionDialog()
        // A null relation counts as not followed, so no UnfollowAction entry appears.
        val isFollowingVal: UserRelation? = page.relationState.value as UserRelation?
        val isFollowing = isFollowingVal?.isFollowed == true
        val selectionsList = dialog.selections
        if (isFollowing) {
            // A mutual follow shows R.string.r2 instead of R.string.b_ on the same UnfollowAction
            // entry.
            val stringId = if (page.isMutualFollow) R.string.r2 else R.string.b_
            selectionsList.add(
                XBottomSheetSelection(
                    contentResId = stringId,
                    click = UnfollowAction(page)
                )
            )
        }
        selectionsList.add(
            XBottomSheetSelection(
                contentResId = R.string.iu,
                click = ReportAction(page)
            )
        )
        // The BlockAction label follows the view model's isBlocked flag: R.string.bc when it is
        // true, R.string.w3 otherwise.
        val blockTextId = if (page.viewModel.isBlocked) R.string.bc else R.string.w3
        selectionsList.add(
            XBottomSheetSelection(
                contentResId = blockTextId,
                click = BlockAction(page)
            )
        )
        selectionsList.add(
            XBottomSheetSelection(
                contentResId = R.string.eq,
                contentType = XSelectionType.CANCEL
            )
        )
        // addBanUserOption runs on the dialog's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        page.lifecycle.coroutineScope.launch { dialog.addBanUserOption(page) }
        dialog.show(page.childFragmentManager, "TopActionsDialog")
    }
}
