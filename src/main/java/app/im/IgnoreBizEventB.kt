/*
 * An IMError callback that ignores its error and does nothing.
 */
package app.im

import im.status.IMError

object IgnoreBizEventB : Function1<IMError, Unit> {
    override fun invoke(error: IMError) {

    }

}
