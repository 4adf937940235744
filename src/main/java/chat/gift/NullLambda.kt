/*
 * Ignores its argument and returns null for every item passed in.
 */
package chat.gift

public object NullLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
