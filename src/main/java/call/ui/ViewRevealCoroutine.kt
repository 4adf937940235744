/*
 * Shows the profile card's icon three seconds after starting, and cancelling before then leaves
 * its visibility unchanged.
 */
package call.ui

import android.view.View
import app.ui.binding.ProfileCardBinding
import kotlinx.coroutines.delay

class ViewRevealCoroutine(private val binding: ProfileCardBinding) {

    suspend fun run() {
        delay(3000)
        binding.icon.visibility = View.VISIBLE
    }
}
