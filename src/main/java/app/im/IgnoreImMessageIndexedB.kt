/*
 * An IMMessage-and-Int callback whose invoke ignores both arguments.
 */
package app.im

import com.live.darling.libs.im.core.model.IMMessage

object IgnoreImMessageIndexedB : Function2<IMMessage, Int, Unit> {
    override fun invoke(p1: IMMessage, p2: Int) {

    }

}
