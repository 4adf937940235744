/*
 * Maps each casual game to a lowercase code and an mgId; codeWith resolves a code back to its
 * game.
 */
package com.live.darling.data.model.game

/**
 * 休闲游戏类型
 */
enum class CasualGameType(val gameCode: String, val mgId: String) {

    Ludo("ludo", "1468180338417074177"),
    Domino("domino", "1537330258004504578"),
    Uno("uno", "1472142559912517633"),
    Carrom("carrom", "1777154372100497410");

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown code returns null rather than a
         * default.
         */
        fun codeWith(gameCode: String): CasualGameType? =
            values().find { it.gameCode == gameCode }
    }
}
