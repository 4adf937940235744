/*
 * Fetches home-game banners and, on success, replaces the view model's banner list with
 * GameHallBanner wrappers.
 */
package app.lorvotra.loader

import app.blur.BannerUrlItem
import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.banner.BannerPosition
import lorvotra.GameHallBanner

/**
 * 游戏大厅的轮播图加载器
 *
 * Returns Unit
 */
suspend fun loadHallBanners(viewModel: LorvoTraViewModel) {
    // There is no withContext here, unlike loadCasualGames.
    val result =
        viewModel.bannerRepository.fetchBanners(BannerPosition.BANNER_POSITION_HOME_GAME)
    if (result is SuccessResponseResult) {
        val value = result.value
        viewModel.banners.clear()
        viewModel.banners.addAll(value.map { data ->
            val imageSource = BannerUrlItem(data.name, data.large, data.thumb, data.jumpUrl)
            GameHallBanner(imageSource)
        })
    }
}
