/*
 * Index-ignoring factory that returns a new NearbyFragment with an empty arguments Bundle.
 */
package app.discover

import android.os.Bundle
import androidx.fragment.app.Fragment

object NearbyUsersFragmentFactory : (Int) -> Fragment {
    override fun invoke(index: Int): Fragment =
        NearbyFragment().apply {
            arguments = Bundle()
        }
}
