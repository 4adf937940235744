/*
 * An IMMessage callback that ignores its argument and returns.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageD : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
