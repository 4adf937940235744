/*
 * An IMMessage callback whose invoke has an empty body.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageC : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
