/*
 * Compose restart lambda that redraws one VisitorPage.VisitorItem from the captured page type,
 * visitor info and enabled flag.
 */
package app.relation

import com.live.darling.data.model.user.BizVisitorInfo

class VisitorInfoContent(
    private val pageType: VisitorPage,
    private val itemInfo: BizVisitorInfo,
    private val enabled: Boolean,
    private val changed: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) {
        // The captured mask is ORed with 1 before the helper call, and the Int passed in is
        // ignored.
        val flags = bw.b_2.W(changed or 1)
        VisitorPage.VisitorItem(pageType, itemInfo, enabled, composer, flags)
    }
}
