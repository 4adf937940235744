package app.rongcloud

import im.ImModuleBase

/** The RongCloud module's configuration: its content and push converters. */
class RongCloudConfigImpl(
    @JvmField val contentConvertor: MessageConverter,
    @JvmField val pushConvertor: PushMessageConverter
) : ImModuleBase
