/*
 * Holds a no-argument action and runs it each time it is invoked.
 */
package app.glide4

class UnitActionWrapperAlt(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
