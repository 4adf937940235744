/*
 * A callback taking an IMMessage and an Int that does nothing.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageIndexed : Function2<IMMessage, Int, Unit> {
    override fun invoke(p1: IMMessage, p2: Int) {

    }

}
