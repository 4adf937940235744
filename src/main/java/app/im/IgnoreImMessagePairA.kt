/*
 * An IMMessage-and-IMError callback that ignores both its arguments.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

object IgnoreImMessagePairA : Function2<IMMessage, IMError, Unit> {
    override fun invoke(p1: IMMessage, p2: IMError) {

    }

}
