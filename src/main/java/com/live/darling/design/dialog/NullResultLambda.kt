/*
 * Function that ignores its argument and always returns null.
 */
package com.live.darling.design.dialog

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
