/*
 * A two-argument IMMessage and IMError callback that discards both.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

object IgnoreImMessagePairD : Function2<IMMessage, IMError, Unit> {
    override fun invoke(p1: IMMessage, p2: IMError) {

    }

}
