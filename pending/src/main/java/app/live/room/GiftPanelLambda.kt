/*
 * Opens the gift panel through the view model: the targeted variant when the fragment state
 * carries a user, the general one otherwise.
 */
package app.live.room

import androidx.fragment.app.FragmentManager
import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel
import com.live.darling.data.model.room.RoomUserInfo

class GiftPanelLambda(
    private val state: FragmentState,
    private val viewModel: GiftPanelViewModel
) {

    suspend operator fun invoke() {
        when(state) {
            is FragmentState.NoFragmentState ->{

                // No user is selected in this state, so only the fragment manager is passed.
                viewModel.showGiftPanel(state.fragmentManager)
            }
            is FragmentState.UserInfoFragmentState ->{
                viewModel.showGiftPanelForUser(state.userInfo, state.fragmentManager)
            }
        }
    }

}
