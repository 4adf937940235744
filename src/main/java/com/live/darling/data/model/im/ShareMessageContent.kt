package com.live.darling.data.model.im

/**
 * 聊天分享类的消息类型
 */
abstract class ShareMessageContent : ChatMessageContent
