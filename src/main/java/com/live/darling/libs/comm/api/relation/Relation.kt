/*
 * Lists the relation between the current user and another user as a Wire proto3 enum numbered 0 to
 * 7: none, three blacklist states, stranger and three follow states. ADAPTER uses RELATION_NONE as
 * the proto3 default and looks numbers up through fromValue.
 */
package com.live.darling.libs.comm.api.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 用户关系
 */
enum class Relation(override val value: Int) : WireEnum {
    /**
     * 无关系
     */
    RELATION_NONE(0),
    /**
     * 用户被当前用户拉入黑名单
     */
    RELATION_BLOCKED(1),
    /**
     * 用户将当前用户拉入黑名单
     */
    RELATION_BE_BLOCKED(2),
    /**
     * 用户与当前互相拉入黑名单
     */
    RELATION_BOTH_BLOCKED(3),
    /**
     * 陌生人
     */
    RELATION_STRANGER(4),
    /**
     * 已关注用户
     */
    RELATION_FOLLOWED(5),
    /**
     * 被用户关注
     */
    RELATION_BE_FOLLOWED(6),
    /**
     * 互相关注
     */
    RELATION_BOTH_FOLLOWED(7),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Relation> = object : EnumAdapter<Relation>(
            Relation::class,
            Syntax.PROTO_3,
            RELATION_NONE
        ) {
            // Delegates to the companion's fromValue, so adapter decoding and direct lookups share
            // one mapping.
            override fun fromValue(value: Int): Relation? = Relation.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Relation? = when (value) {
            0 -> RELATION_NONE
            1 -> RELATION_BLOCKED
            2 -> RELATION_BE_BLOCKED
            3 -> RELATION_BOTH_BLOCKED
            4 -> RELATION_STRANGER
            5 -> RELATION_FOLLOWED
            6 -> RELATION_BE_FOLLOWED
            7 -> RELATION_BOTH_FOLLOWED
            else -> null
        }
    }
}
