/*
 * Fetches a user's call coin config and stores one of its two coin values in the view model's
 * selected card state, choosing between them by the user's audience flag.
 */
package app.ui.components

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.design.compose.MatchBtnViewModel

class MatchCoinsLoader(
    private val viewModel: MatchBtnViewModel,
    private val userInfo: BizUserInfo,
) {

    //load callConfig
    suspend fun load() {
        val result = viewModel.database.fetchCallCoinsConfig(userInfo.uid)

        // Set before the coin choice, which reads this state back.
        viewModel.isMatched.value = userInfo.isAudience

        val coins =
            if (viewModel.isMatched.value) {
                result.getOrNull()?.matchVideoCoins
            } else {
                result.getOrNull()?.matchVideoIncomeCoins
            }
        viewModel.selectedCard.value = coins
    }
}
