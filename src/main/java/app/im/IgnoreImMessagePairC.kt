/*
 * An IMMessage-and-IMError callback whose invoke has an empty body.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

object IgnoreImMessagePairC : Function2<IMMessage, IMError, Unit> {
    override fun invoke(p1: IMMessage, p2: IMError) {

    }

}
