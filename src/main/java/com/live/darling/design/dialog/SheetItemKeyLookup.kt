/*
 * Content-type lookup that reads items[index], then returns null for every index.
 */
package com.live.darling.design.dialog

class SheetItemKeyLookup(
    private val items: List<BottomSheetSelection>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
