/*
 * An IMMessage callback that ignores the message it receives.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageH : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
