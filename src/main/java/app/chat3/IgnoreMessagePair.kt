/*
 * A callback taking an IMMessage and IMError that does nothing.
 */
package app.chat3

import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

object IgnoreMessagePair : Function2<IMMessage, IMError, Unit> {
    override fun invoke(p1: IMMessage, p2: IMError) {

    }

}
