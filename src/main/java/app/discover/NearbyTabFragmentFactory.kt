/*
 * Index-ignoring factory that returns a new SwipeCardFragment with an empty arguments Bundle.
 */
package app.discover

import android.os.Bundle
import androidx.fragment.app.Fragment

object NearbyTabFragmentFactory : (Int) -> Fragment {
    override fun invoke(index: Int): Fragment =
        SwipeCardFragment().apply {
            arguments = Bundle()
        }
}
