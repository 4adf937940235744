/*
 * Maps integer room-type ids to named room kinds; fromPb checks entries in declaration order, so 4
 * yields Game.
 */
package com.live.darling.data.model.room

enum class RoomType(val pbId: Int) {
    None(pbId = 0),

    Normal(pbId = 1),

    Official(pbId = 2),

    Test(pbId = 3),

    Game(pbId = 4);

    companion object {
        // Unknown ids fall back to None
        fun fromPb(pbId: Int): RoomType = values().firstOrNull { it.pbId == pbId } ?: None
    }
}
