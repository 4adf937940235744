/*
 * Casts the input to a Number, uses it as an index into items, and returns delegate applied to
 * that element; a non-number or out-of-range index throws.
 */
package com.live.darling.design.dialog

class IndexedListMapper(
    private val items: List<Any?>,
    private val delegate: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val index = (input as Number).toInt()
        return delegate(items[index])
    }
}
