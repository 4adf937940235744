/*
 * Collects card data and shows the image view when the relevant card is present, using the match
 * card if isMatch is true and the call card if not; absent cards hide it.
 */
package call.ui

import android.view.View
import android.widget.ImageView
import app.helpers.CommonHelper
import com.live.darling.data.model.wallet.VideoCardData
import kotlinx.coroutines.flow.Flow

suspend fun Flow<VideoCardData>.matchCardVisibility(isMatch: Boolean, view: ImageView) {
    collect { data ->
        val hasCard = if (isMatch) data.hasMatchCard else data.hasCallCard
        if (hasCard) {
            view.visibility = View.VISIBLE
        } else {
            CommonHelper.hideView(view)
        }
    }
}
