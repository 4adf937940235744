/*
 * Fetches the recharge-position banners through the wallet gateway and, on success, puts them in
 * the view model's banner list.
 */
package wallet.task

import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.banner.BannerPosition

class BannerLoader(private val viewModel: WalletViewModel) {

    suspend fun load() {
        val result = viewModel.walletGateway.fetchBanners(BannerPosition.BANNER_POSITION_RECHARGE)
        if (result is SuccessResponseResult) {
            val banners = result.value
            // Clearing first replaces the old list instead of appending to it; a failed fetch
            // leaves the old list in place.
            viewModel.bannerList.clear()
            viewModel.bannerList.addAll(banners)
        }
    }
}
