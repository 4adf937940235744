/*
 * View click handler that forwards the captured user to the presenter.
 */
package app.relation

import android.view.View
import com.live.darling.data.model.user.BizUserInfo

class UserProfileClickAction(
    private val presenter: NameColorAdapter,
    private val info: BizUserInfo,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The handler is read at click time, so a replacement made after construction still
        // applies.
        val op = presenter.onUserClick
        op.invoke(info)
    }
}
