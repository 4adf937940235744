package app.spay

import app.startup.UidProvider

/**
 * Gathers merchant id, user id source, channel, payment apps and network settings for payment.
 */
data class SPayConfig(
    val mid: String = "your-merchant-id",
    val uidProvider: IUidProvider = UidProvider,
    val channelId: String = "",
    val appList: List<SPayApp> = ArrayList(),
    val netConfig: SpayNetConfig
)
