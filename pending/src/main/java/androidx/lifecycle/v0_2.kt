/*
 * Tags a view with a u_2 owner under R.id.p33 and finds the nearest one, checking the view itself
 * and then each parent for as long as the parent is a View.
 */
package androidx.lifecycle

import android.view.View
import com.live.darling.R

object v0_2 {
    @JvmStatic
    fun a(view: View): u_2? =
        generateSequence(view) { current ->
            val parent = current.parent
            if (parent is View) parent else null
        }
            .mapNotNull { it.getTag(R.id.p33) as? u_2 }
            .firstOrNull()

    @JvmStatic
    fun b(view: View, owner: u_2) =
        view.setTag(R.id.p33, owner)
}
