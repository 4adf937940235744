/*
 * Wraps a NearUserItemLambda over the same users and fragment in a composable lambda instance and
 * hands it, with users.size read at call time, to w0_2.b.
 */
package app.discover

import androidx.appcompat.widget.w0_2
import com.live.darling.data.model.nearby.NearUser

class NearUserListBuilder(
    private val users: androidx.compose.runtime.snapshots.SnapshotStateList<NearUser>,
    private val fragment: NearbyFragment
) : (k0.m0_2) -> Unit {

    override fun invoke(scope: k0.m0_2) {
        val size = users.size
        val item = NearUserItemLambda(users, fragment)
        w0_2.b(scope, size, androidx.compose.runtime.internal.composableLambdaInstance(1188054464, true, item))
    }

}
