/*
 * Mutable name/type/content holder with empty defaults, plus two string constants in its
 * companion.
 */
package com.live.darling.data.model.web

class TransferToWeb {
    var name = ""
    var type: String = ""
    var content: String = ""

    companion object{
        const val PAGE_REFRESH = "page_refresh"
        const val RECHARGE_SUCCESS = "recharge_success"
    }
}
