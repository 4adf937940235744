/*
 * Lists privilege category codes as enum constants paired with integer values, and converts
 * incoming integers back into constants.
 */
package com.live.darling.data.model.privilege2

/**
 * PrivilegeCategory parcels these constants by name rather than by value, so
 * CATEGORY_ID_USER_AVATAR_CARD survives a parcel round trip even though fromValue can never return
 * it.
 */
enum class CategoryId(val value: Int) {
    CATEGORY_ID_NONE(0),

    CATEGORY_ID_HEADWEAR(10),
    CATEGORY_ID_VEHICLE(11),
    CATEGORY_ID_SCREEN_BUBBLE(12),
    CATEGORY_ID_MIC_APERTURE(13),
    CATEGORY_ID_HOME_ACTION(14),
    CATEGORY_ID_MEDAL(15),
    CATEGORY_ID_ROOM_BACKGROUND(16),
    CATEGORY_ID_MINI_CARD_BACKGROUND(17),
    CATEGORY_ID_ENTER_ROOM_BAY_WINDOW(18),
    CATEGORY_ID_ROOM_LIST_BACKGROUND(19),
    CATEGORY_ID_PRETTY_NUMBER(20),
    CATEGORY_ID_PRETTY_NUMBER_ROOM(21),
    CATEGORY_ID_NICKNAME_COLOR(22),


    CATEGORY_ID_MEDAL_NORMAL(15000),

    CATEGORY_ID_MEDAL_ACHIEVEMENT(15010),

    CATEGORY_ID_ROOM_BACKGROUND_OFFICIAL(16000),

    CATEGORY_ID_ROOM_BACKGROUND_NOBLE(16010),

    CATEGORY_ID_USER_AVATAR_CARD(-1001); // User avatar card category

    companion object {
        // Unknown values (including CATEGORY_ID_USER_AVATAR_CARD) map to CATEGORY_ID_NONE
        @JvmStatic
        fun fromValue(value: Int): CategoryId = when (value) {
            // Compares the value against each listed constant in turn; for example,
            // fromValue(15010) returns CATEGORY_ID_MEDAL_ACHIEVEMENT and fromValue(13) returns
            // CATEGORY_ID_MIC_APERTURE.
            CATEGORY_ID_MEDAL_NORMAL.value -> CATEGORY_ID_MEDAL_NORMAL
            CATEGORY_ID_MEDAL_ACHIEVEMENT.value -> CATEGORY_ID_MEDAL_ACHIEVEMENT
            CATEGORY_ID_ROOM_BACKGROUND_OFFICIAL.value -> CATEGORY_ID_ROOM_BACKGROUND_OFFICIAL
            CATEGORY_ID_ROOM_BACKGROUND_NOBLE.value -> CATEGORY_ID_ROOM_BACKGROUND_NOBLE

            CATEGORY_ID_HEADWEAR.value -> CATEGORY_ID_HEADWEAR
            CATEGORY_ID_VEHICLE.value -> CATEGORY_ID_VEHICLE
            CATEGORY_ID_SCREEN_BUBBLE.value -> CATEGORY_ID_SCREEN_BUBBLE
            CATEGORY_ID_MIC_APERTURE.value -> CATEGORY_ID_MIC_APERTURE
            CATEGORY_ID_HOME_ACTION.value -> CATEGORY_ID_HOME_ACTION
            CATEGORY_ID_MEDAL.value -> CATEGORY_ID_MEDAL
            CATEGORY_ID_ROOM_BACKGROUND.value -> CATEGORY_ID_ROOM_BACKGROUND
            CATEGORY_ID_MINI_CARD_BACKGROUND.value -> CATEGORY_ID_MINI_CARD_BACKGROUND
            CATEGORY_ID_ENTER_ROOM_BAY_WINDOW.value -> CATEGORY_ID_ENTER_ROOM_BAY_WINDOW
            CATEGORY_ID_ROOM_LIST_BACKGROUND.value -> CATEGORY_ID_ROOM_LIST_BACKGROUND
            CATEGORY_ID_PRETTY_NUMBER.value -> CATEGORY_ID_PRETTY_NUMBER
            CATEGORY_ID_PRETTY_NUMBER_ROOM.value -> CATEGORY_ID_PRETTY_NUMBER_ROOM
            // Codes such as 9, 23 or 15001 reach the else branch and become CATEGORY_ID_NONE, so
            // they cannot be told apart from a real 0 after conversion.
            CATEGORY_ID_NICKNAME_COLOR.value -> CATEGORY_ID_NICKNAME_COLOR

            else -> CATEGORY_ID_NONE
        }
    }
}
