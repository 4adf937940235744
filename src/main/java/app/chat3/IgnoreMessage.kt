/*
 * An IMMessage callback whose invoke ignores its argument and does nothing.
 */
package app.chat3

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreMessage : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }

}
