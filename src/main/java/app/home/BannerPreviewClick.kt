/*
 * On a banner click, opens the "page_image_preview" page and passes the banner's large image URL
 * as "uri", falling back to o0_2.i when no activity is tracked.
 */
package app.home

import androidx.compose.material3.o0_2
import com.live.darling.data.model.common.BannerInfo
import app.lifecycle.ActivityTracker
import app.locator.Services

object BannerPreviewClick : (BannerInfo) -> Unit {
    override fun invoke(banner: BannerInfo) {
        val imageUrl = banner.large
        val builder = Services.getBinding().activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "page_image_preview")
        // When activityRequest returns null, the click does nothing.
        if (builder != null) {
            builder.putString("uri", imageUrl)
            builder.start()
        }
    }
}
