/*
 * An IMMessage callback whose invoke ignores its message and returns.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageJ : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
