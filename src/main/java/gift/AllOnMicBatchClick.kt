/*
 * Handles a click on the gift popup's all-on-mic batch option by setting the presenter's batch
 * type and selected users, then reporting the selection.
 */
package gift

import app.gift2.Analytics
import android.view.View
import com.live.darling.data.model.revenue.GiftBatchType
import java.util.ArrayList

internal class AllOnMicBatchClick(private val host: GiftBottomPopup) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val presenter = host.presenter
        // If this mode is already set, the click returns to single mode and clears the list;
        // otherwise the popup model's receivers become the selected users.
        if (presenter.batchType.value != GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC) {
            presenter.batchType.value = GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC
            presenter.users.value = host.model.receiveUsers
        } else {
            presenter.batchType.value = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
            presenter.users.value = ArrayList()
        }
        val reporter = Analytics.reporter()
        val batchType = presenter.batchType.value
        val uids = presenter.users.value?.map { it.uid } ?: ArrayList<Long>()
        reporter.reportBatchSelected()
    }
}
