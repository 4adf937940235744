package app.discover

import com.live.darling.data.model.nearby.NearUser
import app.compose.util.j_2

// Restarts the user grid with the captured arguments.
class NearUserListLambda(
    private val fragment: NearbyFragment,
    private val users: h1.u_2<NearUser>,
    private val changed: Int
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, flags: Int) {
        // Incoming flags are ignored; the captured changed value gets bit 0 set.
        val updated = bw.b_2.W(changed or 1)
        NearbyFragment.renderUserGrid(fragment, users, composer, updated)
    }

}
