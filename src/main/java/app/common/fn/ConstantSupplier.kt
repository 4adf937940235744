package app.common.fn

/**
 * A [Function0] that always returns a constant value. Useful for wrapping static values in contexts that require a [Function0] supplier.
 *
 * @param T The type of the constant value.
 * @property value The constant value to return.
 */
class ConstantSupplier<T>(private val value: T) : Function0<T> {
    /**
     * Every call returns the value given at construction; nothing is recomputed.
     */
    override fun invoke(): T {
        return value
    }
}
