/*
 * An IMMessage callback whose invoke returns without doing anything.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageI : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
