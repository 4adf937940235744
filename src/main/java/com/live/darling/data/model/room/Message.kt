/*
 * Describes one chat message as a sender, a type and a handling strategy, plus separate lists of
 * text, image, dynamic and play sections; every field defaults to null, empty or a NONE value.
 */
package com.live.darling.data.model.room

import com.live.darling.data.model.user.BizUserInfo

data class Message(
    val fromUser: BizUserInfo? = null,
    val action: List<String> = emptyList(),
    val msgType: MsgType = MsgType.MSG_TYPE_NONE,
    val strategyType: MessageStrategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE,
    val types: List<SectionType> = emptyList(),
    val texts: List<TextSection> = emptyList(),
    val images: List<ImageSection> = emptyList(),
    val dynamics: List<DynamicSection> = emptyList(),
    val plays: List<PlaySection> = emptyList(),
    val extra: MessageExtra? = null,
) {
    // extra is left out of the text form
    override fun toString(): String {
        // The sender and each section list print through their own toString, so ImageSection and
        // PlaySection supply their own text here.
        return "Message(fromUser=$fromUser, action=$action, msgType=$msgType, strategyType=$strategyType, " +
            "types=$types, texts=$texts, images=$images, dynamics=$dynamics, plays=$plays)"
    }
}
