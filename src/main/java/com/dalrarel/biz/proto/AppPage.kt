/*
 * Assigns the nine app pages the contiguous numbers 0 to 8 and provides a Wire proto3 adapter; the
 * adapter's fromValue calls the companion fromValue, which forwards to findByValue, so adding a
 * page means extending both the constant list and that when.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AppPage(
    override val value: Int
) : WireEnum {
    APP_PAGE_NONE(0),
    APP_PAGE_HOME(1),
    APP_PAGE_ROOM_HOME(2),
    APP_PAGE_CHAT(3),
    APP_PAGE_ME(4),
    APP_PAGE_SUBPAGE(5),
    APP_PAGE_FUN(6),
    APP_PAGE_DISCOVER(7),
    APP_PAGE_ACTIVE(8);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppPage> = object : EnumAdapter<AppPage>(AppPage::class, Syntax.PROTO_3, APP_PAGE_NONE) {
            override fun fromValue(value: Int): AppPage? = AppPage.fromValue(value)
        }

        @JvmStatic
        fun findByValue(value: Int): AppPage? = when (value) {
            0 -> APP_PAGE_NONE
            1 -> APP_PAGE_HOME
            2 -> APP_PAGE_ROOM_HOME
            3 -> APP_PAGE_CHAT
            4 -> APP_PAGE_ME
            5 -> APP_PAGE_SUBPAGE
            6 -> APP_PAGE_FUN
            7 -> APP_PAGE_DISCOVER
            8 -> APP_PAGE_ACTIVE
            else -> null
        }

        @JvmStatic
        fun fromValue(value: Int): AppPage? = findByValue(value)
    }
}
