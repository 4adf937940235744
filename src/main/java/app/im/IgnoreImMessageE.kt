/*
 * An IMMessage callback whose invoke does nothing at all.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageE : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
