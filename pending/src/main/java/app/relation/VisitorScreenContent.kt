package app.relation

import app.cache.AppConfig
import com.live.darling.data.model.user.BizVisitorInfo
import h1.u_2
import app.compose.util.j_2

class VisitorScreenContent(private val screen: VisitorsFragment, private val visitors: u_2<BizVisitorInfo>, private val flags: Int) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // The changed argument is ignored; the stored flags always gain bit 1 before
        // AppConfig.updateChangedFlags.
        val updatedFlags = AppConfig.updateChangedFlags(flags or 1)
        screen.drawPagingList(items = visitors, composer = composer, flags = updatedFlags)
    }
}
