package app.relation

import com.live.darling.data.model.user.BizUserInfo
import h1.u_2
import lazy.list.t_2
import app.compose.util.j_2

class UserRowContent(private val users: u_2<BizUserInfo>, private val screen: LikeListFragment) : (t_2, Int, j_2, Int) -> Unit {
    override fun invoke(scope: t_2, index: Int, composer: j_2, changed: Int) {
        // Bits 0x70 left unset by the caller are filled with 32 or 16 from composer.d(index); bits
        // already supplied are kept.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
        // Skip the row when nothing changed and the composer allows skipping.
        if ((dirty and 0x2d1) == 144 && composer.j()) {
            composer.D()
        } else {
            screen.UserItem(item = users[index], composer = composer, flags = 72)
        }
    }
}
