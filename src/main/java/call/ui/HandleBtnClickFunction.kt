/*
 * Function reference named handleBtnClick on RandomMatchCardDialog. Invoking it casts the bound
 * receiver and calls its reportMatchCallClick, so a receiver of another type throws
 * ClassCastException.
 */
package call.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class HandleBtnClickFunction(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, RandomMatchCardDialog::class.java, "handleBtnClick", "handleBtnClick()V", 0
), () -> Any? {
    override fun invoke() {
        (this.receiver as RandomMatchCardDialog).reportMatchCallClick()
    }
}
