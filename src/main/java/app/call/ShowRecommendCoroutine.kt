/*
 * Fetches the busy-recommendation list and, when it has entries, shows it in a
 * RecommendBusyFragment over the current activity.
 */
package app.call

import android.os.Bundle
import androidx.compose.material3.o0_2
import androidx.fragment.app.FragmentActivity
import app.di.AppComponents
import call.ui.RecommendBusyFragment
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.recommend.BusyRecommendListResp
import app.lifecycle.ActivityTracker

suspend fun showRecommend() {

    val result = AppComponents.get().recommendRepository().fetchBusyRecommendList(Page())

    if (result is SuccessResponseResult<BusyRecommendListResp>) {

        val resp = result.value

        // A failed fetch or an empty list shows nothing.
        if (resp.list.isNotEmpty()) {

            val activity = ActivityTracker.currentActivity as? FragmentActivity

            // If no activity is tracked, or it is not a FragmentActivity, no dialog is shown.
            if (activity != null) {
                RecommendBusyFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("resp", resp)
                    }
                }.show(activity.supportFragmentManager, "recommend")
            }
        }
    }
}
