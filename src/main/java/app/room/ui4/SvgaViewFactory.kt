/*
 * Shared factory that creates a new CustomSvgaView for the given Context on each call.
 */
package app.room.ui4

import android.content.Context
import com.dalrarel.basic.ui.anim.CustomSvgaView

object SvgaViewFactory : (Context) -> CustomSvgaView {
    override fun invoke(ctx: Context): CustomSvgaView {
        return com.dalrarel.basic.ui.anim.CustomSvgaView(ctx)
    }
}
