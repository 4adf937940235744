/*
 * An IMError callback whose invoke discards the error and returns.
 */
package app.im

import im.status.IMError

object IgnoreBizEventA : Function1<IMError, Unit> {
    override fun invoke(p1: IMError) {

    }

}
