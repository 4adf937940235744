/*
 * Renders the mic-application list from a copied snapshot of the view model's applicants and its
 * paging state, passing the listener through.
 */
package app.room.ui4

import androidx.compose.runtime.Composable

@Composable
fun UpMicListContent(
    receiver: ApplyForUpMicFragment,
    listener: UpMicListHolder
) {
    val viewModel = receiver.getViewModel()
    ApplySeatList(
        viewModel.applicants.toList(),
        viewModel.paging,
        listener
    )
}
