/*
 * Immutable value pairing a user id with a channel id.
 */
package app.rtm2

data class RtmChannelMember(
    val userId: String,
    val channelId: String
)
