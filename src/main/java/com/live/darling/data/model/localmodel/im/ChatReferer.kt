/*
 * Fixed set of chat entry-point labels; the private constructor stops other code from creating new
 * ones, so callers pick from the companion instances, each holding its reportName string.
 */
package com.live.darling.data.model.localmodel.im

import kotlin.jvm.JvmInline

@JvmInline
value class ChatReferer private constructor(val reportName: String) {
    companion object {
        val ChatList = ChatReferer("chat_list")
        val Profile = ChatReferer("profile_page")
        val Friends = ChatReferer("friends_list")
        val UserCard = ChatReferer("profile_card")
        val Notification = ChatReferer("push_notification")
        val UserMatchPop = ChatReferer("user_match_popup")
        val Other = ChatReferer("")
    }
}
