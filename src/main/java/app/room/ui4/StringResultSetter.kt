/*
 * Callback that stores each received string in a shared holder, overwriting earlier values.
 */
package app.room.ui4

import kotlin.jvm.internal.Ref

class StringResultSetter(private val resultHolder: Ref.ObjectRef<String>) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        resultHolder.element = p1
    }
}
