/*
 * Holds one channel's id, its RtmChannel and a mutable connected flag. Equality and hashCode cover
 * all three fields, so setting connected changes an instance's hash.
 */
package app.rtm

import io.agora.rtm.RtmChannel

class ChannelInfo(
    val channelId: String,
    val channel: RtmChannel,
    var connected: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelInfo) return false
        if (channelId != other.channelId) return false
        if (channel != other.channel) return false
        return connected == other.connected
    }

    override fun hashCode(): Int {
        val result = channelId.hashCode() * 31
        return (channel.hashCode() + result) * 31 + if (connected) 1 else 0
    }

    override fun toString(): String =
        "RtmInfo(channelId=$channelId, channel=$channel, connected=$connected)"
}
