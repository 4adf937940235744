/*
 * Turns the integer codes 0 to 3 for the blocking relation between two users into enum constants,
 * with each constant keeping its code in value.
 */
package com.live.darling.data.model.user

enum class UserBlackStatus(val value: Int) {
    Status_None(0),// 没有关系
    Status_Initiative(1),// 我拉黑别人
    Status_Passive(2),// 别人拉黑我
    Status_Each_Other(3);// 相互拉黑

    companion object {
        @JvmStatic
        fun fromValue(value: Int): UserBlackStatus {
            // Any unknown code, such as -1 or 7, falls back to Status_None instead of throwing.
            return when (value) {
                0 -> Status_None
                1 -> Status_Initiative
                2 -> Status_Passive
                3 -> Status_Each_Other
                else -> Status_None
            }
        }
    }
}
