/*
 * An IMMessage callback that discards its message without acting.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageF : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
