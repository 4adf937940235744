/*
 * Tags a view with a u0_2 owner under R.id.pxx and finds the nearest one. The view itself is
 * checked first, then each parent while it is a View; null is returned if none has the tag.
 */
package androidx.lifecycle

import android.view.View
import com.live.darling.R

object w0_2 {
    @JvmStatic
    fun a(view: View): u0_2? =
        generateSequence(view) { current ->
            val parent = current.parent
            if (parent is View) {
                parent
            } else {
                null
            }
        }
            .mapNotNull { it.getTag(R.id.pxx) as? u0_2 }
            .firstOrNull()

    @JvmStatic
    fun b(view: View, owner: u0_2) =
        view.setTag(R.id.pxx, owner)
}
