/*
 * Copies a gift's banner into the stream view model's observable fields. These are whether a
 * banner image exists, a ratio string from its size, the image and icon, whether the image differs
 * from the one shown before, and up to two sponsor avatars. viewModel.caption keeps the previous
 * image and is overwritten last, so the change check always compares against the prior call.
 */
package app.gift.banner

import com.live.darling.data.model.revenue.GiftInfo

suspend fun Any.updateBanner(giftInfo: GiftInfo, viewModel: StreamViewModel) {
    val caption = giftInfo.banner?.image ?: ""
    val captionWidth = if (giftInfo.banner != null) giftInfo.banner!!.width else 0
    val captionHeight = if (giftInfo.banner != null) giftInfo.banner!!.height else 0
    val icon = giftInfo.assets?.icon
    val v = giftInfo.banner?.image?.isNotBlank()
    viewModel.isLoading.value = v
    // A 300 by 100 banner gives "h,300:100"; with no banner it is "h,0:0".
    val v1 = "h," + captionWidth + ":" + captionHeight
    viewModel.title.value = v1
    val v2 = giftInfo.banner?.image
    viewModel.subtitle.value = v2
    viewModel.message.value = icon
    viewModel.isRefreshing.value = giftInfo.banner?.image?.takeIf { it.isNotBlank() } != null && caption != viewModel.caption
    val giftChangeInfo = giftInfo.banner?.sponsors
    if (!giftChangeInfo.isNullOrEmpty()) {
        viewModel.isVisible.value = true
        if (giftChangeInfo.size > 1) {
            val v3 = giftChangeInfo[0].avatar
            viewModel.hint.value = v3
            val v4 = giftChangeInfo[1].avatar
            viewModel.label.value = v4
            viewModel.isEnabled.value = true
        } else {
            viewModel.isEnabled.value = false
            val v5 = giftChangeInfo[0].avatar
            viewModel.hint.value = v5
        }
    } else {
        // No sponsors hides the row and blanks both avatars and the tip.
        viewModel.isEnabled.value = false
        viewModel.isVisible.value = false
        viewModel.hint.value = ""
        viewModel.label.value = ""
        viewModel.tip.value = ""
    }
    viewModel.caption = caption
    return
}
