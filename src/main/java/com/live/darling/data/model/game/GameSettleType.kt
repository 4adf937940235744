/*
 * Settlement outcome per user, decoded from an integer.
 */
package com.live.darling.data.model.game

enum class GameSettleType(val def: Int?) {

    None(null),
    Win(1),
    Lose(2);

    companion object {

        /**
         * Any value other than 1 or 2 yields None. None's null def never equals an Int.
         */
        fun fromPbDef(def: Int): GameSettleType =
            values().find { it.def == def } ?: None
    }
}
