/*
 * Enumerates app-state events numbered 0 to 7 for proto3 messages, with a Wire adapter that
 * resolves incoming integers through the companion fromValue and then findByValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AppStateEvent(
    override val value: Int
) : WireEnum {
    EVENT_NONE(0),
    EVENT_ENTRY_FOREGROUND(1),
    EVENT_HIDE_CALL_POPUP(2),
    EVENT_EXIT_CALL(3),
    EVENT_ENTER_BACKGROUND(4),
    EVENT_SHOW_CALL_POPUP(5),
    EVENT_ENTER_CALL(6),
    EVENT_LOG_OUT(7);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppStateEvent> = object : EnumAdapter<AppStateEvent>(AppStateEvent::class, Syntax.PROTO_3, EVENT_NONE) {
            override fun fromValue(value: Int): AppStateEvent? = AppStateEvent.fromValue(value)
        }

        @JvmStatic
        fun findByValue(value: Int): AppStateEvent? = when (value) {
            0 -> EVENT_NONE
            1 -> EVENT_ENTRY_FOREGROUND
            2 -> EVENT_HIDE_CALL_POPUP
            3 -> EVENT_EXIT_CALL
            4 -> EVENT_ENTER_BACKGROUND
            5 -> EVENT_SHOW_CALL_POPUP
            6 -> EVENT_ENTER_CALL
            7 -> EVENT_LOG_OUT
            else -> null
        }

        @JvmStatic
        fun fromValue(value: Int): AppStateEvent? = findByValue(value)
    }
}
