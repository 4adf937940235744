/*
 * An IMMessage callback whose invoke ignores its message entirely.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageA : Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {

    }

}
