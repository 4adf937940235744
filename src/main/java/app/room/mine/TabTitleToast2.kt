/*
 * Shows the tab title at the clicked index as a toast. An out-of-range index does nothing.
 */
package app.room.mine

import androidx.compose.material3.o0_2

import java.util.ArrayList

class TabTitleToast2(private val tabTitles: ArrayList<String>) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val toast = tabTitles.getOrNull(it) ?: return
        o0_2.showToast(toast)
    }
}
