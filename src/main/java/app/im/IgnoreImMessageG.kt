/*
 * An IMMessage callback with an empty invoke; it ignores input.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageG : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }
}
