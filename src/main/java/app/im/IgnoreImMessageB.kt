/*
 * An IMMessage callback that does nothing with its message.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageB : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
