/*
 * State that carries the banner list BannerLoader emits on success.
 */
package app.room.action

import app.viewmodel.job.BaseFeatureService
import com.live.darling.data.model.common.BannerInfo

data class UpdateBanner(val banner: List<BannerInfo>) : BaseFeatureService()
