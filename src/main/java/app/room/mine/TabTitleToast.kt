/*
 * Toasts the title at an index; out-of-range indexes are ignored.
 */
package app.room.mine

import androidx.compose.material3.o0_2

class TabTitleToast(private val titles: ArrayList<String>) : (Int) -> Unit {
    override fun invoke(i: Int) {
        titles.getOrNull(i)?.let { o0_2.showToast(it) }
    }
}
