/*
 * Turns a layout code string into its LayoutMode by comparing it with each LayoutCode entry's
 * code.
 */
package com.live.darling.data.model.room

fun getLayoutModeByCode(code: String): LayoutMode {
    // Branches are tried top to bottom, so the first matching entry wins, and a string that
    // matches no entry yields LayoutMode.None rather than null.
    return when (code) {
        LayoutCode.LAYOUT_CODE_CP.code -> LayoutMode.CP
        LayoutCode.LAYOUT_CODE_PARTNER_9.code -> LayoutMode.PARTNER_9
        LayoutCode.LAYOUT_CODE_PARTNER_10.code -> LayoutMode.PARTNER_10
        LayoutCode.LAYOUT_CODE_CHAT_10.code -> LayoutMode.Chat_10
        LayoutCode.LAYOUT_CODE_GAME_LUDO.code -> LayoutMode.GAME_LUDO
        LayoutCode.LAYOUT_CODE_GAME_UNO.code -> LayoutMode.GAME_UNO
        LayoutCode.LAYOUT_CODE_GAME_DOMINO.code -> LayoutMode.GAME_DOMINO
        LayoutCode.LAYOUT_CODE_GAME_CARROM.code -> LayoutMode.GAME_CARROM
        else -> LayoutMode.None
    }
}
