/*
 * A callback for an IMMessage and IMError that does nothing.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

object IgnoreImMessagePairB : Function2<IMMessage, IMError, Unit> {
    override fun invoke(p1: IMMessage, p2: IMError) {

    }

}
