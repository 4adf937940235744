/*
 * Holds one notification envelope whose 37 optional slots each carry a nested message type, and
 * converts it to and from protobuf bytes through the Wire ProtoAdapter in the companion object.
 * Decoding reads tags one at a time and routes numbers 1 to 37 to the matching nested adapter.
 * Every other field is kept as raw bytes in unknownFields, and encoding writes those bytes back
 * out, so unrecognized data survives a decode and re-encode. Sizing and both encode paths must
 * visit the same non-null slots with the same tag numbers, and the reverse writer must visit them
 * in the opposite order. equals, hashCode, toString, copy and redact each walk the same slot list,
 * so a new slot has to be added to every one of them.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

class NotifyPayload(
  @field:WireField(
    tag = 1,
    adapter = "app.proto.NotifyRoomMessage#ADAPTER",
    schemaIndex = 0,
  )
  val message: NotifyRoomMessage? = null,
  @field:WireField(
    tag = 2,
    adapter = "app.proto.NotifyApplyEnterSeat#ADAPTER",
    schemaIndex = 1,
  )
  val apply_enter_seat: NotifyApplyEnterSeat? = null,
  @field:WireField(
    tag = 3,
    adapter = "app.proto.NotifyApproveApplyEnterSeat#ADAPTER",
    schemaIndex = 2,
  )
  val approve_apply_enter_seat: NotifyApproveApplyEnterSeat? = null,
  @field:WireField(
    tag = 4,
    adapter = "app.proto.NotifySeatListChange#ADAPTER",
    schemaIndex = 3,
  )
  val seat_list_change: NotifySeatListChange? = null,
  @field:WireField(
    tag = 5,
    adapter = "app.proto.NotifyMuteMic#ADAPTER",
    schemaIndex = 4,
  )
  val mute_mic: NotifyMuteMic? = null,
  @field:WireField(
    tag = 6,
    adapter = "app.proto.NotifyKickSeat#ADAPTER",
    schemaIndex = 5,
  )
  val kick_seat: NotifyKickSeat? = null,
  @field:WireField(
    tag = 7,
    adapter = "app.proto.NotifyKickUser#ADAPTER",
    schemaIndex = 6,
  )
  val kick_user: NotifyKickUser? = null,
  @field:WireField(
    tag = 8,
    adapter = "app.proto.NotifySeatInvitation#ADAPTER",
    schemaIndex = 7,
  )
  val seat_invitation: NotifySeatInvitation? = null,
  @field:WireField(
    tag = 9,
    adapter = "app.proto.NotifyRoomInfoModify#ADAPTER",
    schemaIndex = 8,
  )
  val room_info_modify: NotifyRoomInfoModify? = null,
  @field:WireField(
    tag = 10,
    adapter = "app.proto.NotifyRoomSettingsModify#ADAPTER",
    schemaIndex = 9,
  )
  val room_settings_modify: NotifyRoomSettingsModify? = null,
  @field:WireField(
    tag = 11,
    adapter = "app.proto.NotifyUserRoleModify#ADAPTER",
    schemaIndex = 10,
  )
  val user_role_modify: NotifyUserRoleModify? = null,
  @field:WireField(
    tag = 12,
    adapter = "app.proto.NotifyOnlineUsers#ADAPTER",
    schemaIndex = 11,
  )
  val online_users: NotifyOnlineUsers? = null,
  @field:WireField(
    tag = 13,
    adapter = "app.proto.NotifyUserScoreSwitchChange#ADAPTER",
    schemaIndex = 12,
  )
  val user_score_switch_change: NotifyUserScoreSwitchChange? = null,
  @field:WireField(
    tag = 14,
    adapter = "app.proto.NotifyUserScoreListChange#ADAPTER",
    schemaIndex = 13,
  )
  val user_score_list_change: NotifyUserScoreListChange? = null,
  @field:WireField(
    tag = 15,
    adapter = "app.proto.NotifyRoomModeModify#ADAPTER",
    schemaIndex = 14,
  )
  val room_mode_modify: NotifyRoomModeModify? = null,
  @field:WireField(
    tag = 16,
    adapter = "app.proto.NotifyLiveRoomPunish#ADAPTER",
    schemaIndex = 15,
  )
  val room_punish: NotifyLiveRoomPunish? = null,
  @field:WireField(
    tag = 17,
    adapter = "app.proto.NotifyUserEnter#ADAPTER",
    schemaIndex = 16,
  )
  val user_enter: NotifyUserEnter? = null,
  @field:WireField(
    tag = 18,
    adapter = "app.proto.NotifyRoomLevelModify#ADAPTER",
    schemaIndex = 17,
  )
  val room_level_modify: NotifyRoomLevelModify? = null,
  @field:WireField(
    tag = 19,
    adapter = "app.proto.NotifyLiveEnd#ADAPTER",
    schemaIndex = 18,
  )
  val live_end: NotifyLiveEnd? = null,
  @field:WireField(
    tag = 20,
    adapter = "app.proto.NotifySudGameSettle#ADAPTER",
    schemaIndex = 19,
  )
  val sud_game_settle: NotifySudGameSettle? = null,
  @field:WireField(
    tag = 21,
    adapter = "app.proto.NotifyGameCountDown#ADAPTER",
    schemaIndex = 20,
  )
  val game_count_down: NotifyGameCountDown? = null,
  @field:WireField(
    tag = 22,
    adapter = "app.proto.NotifyGameInvite#ADAPTER",
    schemaIndex = 21,
  )
  val game_invite: NotifyGameInvite? = null,
  @field:WireField(
    tag = 23,
    adapter = "app.proto.ApmUploadLogMsg#ADAPTER",
    schemaIndex = 22,
  )
  val apm_upload_log_msg: ApmUploadLogMsg? = null,
  @field:WireField(
    tag = 24,
    adapter = "app.proto.NotifyVideoCall#ADAPTER",
    schemaIndex = 23,
  )
  val video_call: NotifyVideoCall? = null,
  @field:WireField(
    tag = 25,
    adapter = "app.proto.NotifyVideoMatch#ADAPTER",
    schemaIndex = 24,
  )
  val video_match: NotifyVideoMatch? = null,
  @field:WireField(
    tag = 26,
    adapter = "app.proto.NotifyCallNoEnoughCoin#ADAPTER",
    schemaIndex = 25,
  )
  val call_no_enough_coin: NotifyCallNoEnoughCoin? = null,
  @field:WireField(
    tag = 27,
    adapter = "app.proto.NotifyVideoGuide#ADAPTER",
    schemaIndex = 26,
  )
  val video_guide: NotifyVideoGuide? = null,
  @field:WireField(
    tag = 28,
    adapter = "app.proto.NotifyBeFriend#ADAPTER",
    schemaIndex = 27,
  )
  val be_friend: NotifyBeFriend? = null,
  @field:WireField(
    tag = 29,
    adapter = "app.proto.NotifyHotRoomGuide#ADAPTER",
    schemaIndex = 28,
  )
  val room_guide: NotifyHotRoomGuide? = null,
  @field:WireField(
    tag = 30,
    adapter = "app.proto.NotifyNewFollowNums#ADAPTER",
    schemaIndex = 29,
  )
  val new_follows: NotifyNewFollowNums? = null,
  @field:WireField(
    tag = 31,
    adapter = "app.proto.NotifyNormalMarking#ADAPTER",
    schemaIndex = 30,
  )
  val normal_marking: NotifyNormalMarking? = null,
  @field:WireField(
    tag = 32,
    adapter = "app.proto.NotifyBecomeAnchor#ADAPTER",
    schemaIndex = 31,
  )
  val become_anchor: NotifyBecomeAnchor? = null,
  @field:WireField(
    tag = 33,
    adapter = "app.proto.NotifyBindInviteCodeSuccess#ADAPTER",
    schemaIndex = 32,
  )
  val bind_invite_code: NotifyBindInviteCodeSuccess? = null,
  @field:WireField(
    tag = 34,
    adapter = "app.proto.NotifyInviteSendGift#ADAPTER",
    schemaIndex = 33,
  )
  val invite_send_gift: NotifyInviteSendGift? = null,
  @field:WireField(
    tag = 35,
    adapter = "app.proto.NotifyNobilityModify#ADAPTER",
    schemaIndex = 34,
  )
  val nobility_modify: NotifyNobilityModify? = null,
  @field:WireField(
    tag = 36,
    adapter = "app.proto.NotifyRechargeBalanceSuccess#ADAPTER",
    schemaIndex = 35,
  )
  val recharge_balance_success: NotifyRechargeBalanceSuccess? = null,
  @field:WireField(
    tag = 37,
    adapter = "app.proto.NotifyRegisterReward#ADAPTER",
    schemaIndex = 36,
  )
  val register_reward: NotifyRegisterReward? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyPayload, Nothing>(ADAPTER, unknownFields) {
  // This always throws AssertionError. Because the builder type is Nothing, there is no builder to
  // return, so instances come from the constructor or from copy instead.
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  // Two payloads are equal only when their raw unknown bytes and all 37 slots match. Kotlin's !=
  // on nullable values treats two nulls as equal and otherwise delegates to the nested message's
  // own equals.
  override fun equals(other: Any?): Boolean {
    // The identity shortcut skips the whole slot walk when an instance is compared with itself.
    if (other === this) return true
    // Any other type, including null, is unequal. The class is final by default in Kotlin, so this
    // check never has to deal with subclasses.
    if (other !is NotifyPayload) return false
    // Unknown fields are compared first. Two payloads that decode the same known slots but carried
    // different extra tags are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    // Each line from here compares one slot and returns at the first mismatch, going in tag order
    // from 1 to 37.
    if (message != other.message) return false
    if (apply_enter_seat != other.apply_enter_seat) return false
    if (approve_apply_enter_seat != other.approve_apply_enter_seat) return false
    if (seat_list_change != other.seat_list_change) return false
    if (mute_mic != other.mute_mic) return false
    if (kick_seat != other.kick_seat) return false
    if (kick_user != other.kick_user) return false
    if (seat_invitation != other.seat_invitation) return false
    if (room_info_modify != other.room_info_modify) return false
    if (room_settings_modify != other.room_settings_modify) return false
    if (user_role_modify != other.user_role_modify) return false
    if (online_users != other.online_users) return false
    if (user_score_switch_change != other.user_score_switch_change) return false
    if (user_score_list_change != other.user_score_list_change) return false
    if (room_mode_modify != other.room_mode_modify) return false
    if (room_punish != other.room_punish) return false
    if (user_enter != other.user_enter) return false
    if (room_level_modify != other.room_level_modify) return false
    if (live_end != other.live_end) return false
    if (sud_game_settle != other.sud_game_settle) return false
    if (game_count_down != other.game_count_down) return false
    if (game_invite != other.game_invite) return false
    if (apm_upload_log_msg != other.apm_upload_log_msg) return false
    if (video_call != other.video_call) return false
    if (video_match != other.video_match) return false
    if (call_no_enough_coin != other.call_no_enough_coin) return false
    if (video_guide != other.video_guide) return false
    if (be_friend != other.be_friend) return false
    if (room_guide != other.room_guide) return false
    if (new_follows != other.new_follows) return false
    if (normal_marking != other.normal_marking) return false
    if (become_anchor != other.become_anchor) return false
    if (bind_invite_code != other.bind_invite_code) return false
    if (invite_send_gift != other.invite_send_gift) return false
    if (nobility_modify != other.nobility_modify) return false
    if (recharge_balance_success != other.recharge_balance_success) return false
    // This is the last slot, tag 37. A slot added to the class but left out of this chain would be
    // ignored by equals while still being encoded and decoded.
    if (register_reward != other.register_reward) return false
    // Reached only when every comparison above has passed.
    return true
  }

  // Computes the hash once and stores it in the hashCode field inherited from the Message base
  // class, so later calls skip the 38-step fold below.
  override fun hashCode(): Int {
    // super.hashCode holds 0 until the first call stores a result.
    var result = super.hashCode
    // Zero is read as "not yet computed". A payload whose combined hash happens to come out as 0
    // repeats this work on every call and still returns 0.
    if (result == 0) {
      // The fold is seeded with the unknown bytes, so payloads that differ only in extra tags
      // usually hash apart. This matches equals, which also checks those bytes.
      result = unknownFields.hashCode()
      // Each slot is folded in as result * 37 plus its hash, or plus 0 when the slot is null. For
      // example, a running value of 2 and a slot hash of 5 give 2 * 37 + 5 = 79. Int arithmetic
      // wraps silently on overflow.
      result = result * 37 + (message?.hashCode() ?: 0)
      // Slots are folded in tag order. Because the multiply comes before the add, the same nested
      // value placed in a different slot generally yields a different hash.
      result = result * 37 + (apply_enter_seat?.hashCode() ?: 0)
      result = result * 37 + (approve_apply_enter_seat?.hashCode() ?: 0)
      result = result * 37 + (seat_list_change?.hashCode() ?: 0)
      result = result * 37 + (mute_mic?.hashCode() ?: 0)
      result = result * 37 + (kick_seat?.hashCode() ?: 0)
      result = result * 37 + (kick_user?.hashCode() ?: 0)
      result = result * 37 + (seat_invitation?.hashCode() ?: 0)
      result = result * 37 + (room_info_modify?.hashCode() ?: 0)
      result = result * 37 + (room_settings_modify?.hashCode() ?: 0)
      result = result * 37 + (user_role_modify?.hashCode() ?: 0)
      result = result * 37 + (online_users?.hashCode() ?: 0)
      result = result * 37 + (user_score_switch_change?.hashCode() ?: 0)
      result = result * 37 + (user_score_list_change?.hashCode() ?: 0)
      result = result * 37 + (room_mode_modify?.hashCode() ?: 0)
      result = result * 37 + (room_punish?.hashCode() ?: 0)
      result = result * 37 + (user_enter?.hashCode() ?: 0)
      result = result * 37 + (room_level_modify?.hashCode() ?: 0)
      result = result * 37 + (live_end?.hashCode() ?: 0)
      result = result * 37 + (sud_game_settle?.hashCode() ?: 0)
      result = result * 37 + (game_count_down?.hashCode() ?: 0)
      result = result * 37 + (game_invite?.hashCode() ?: 0)
      result = result * 37 + (apm_upload_log_msg?.hashCode() ?: 0)
      result = result * 37 + (video_call?.hashCode() ?: 0)
      result = result * 37 + (video_match?.hashCode() ?: 0)
      result = result * 37 + (call_no_enough_coin?.hashCode() ?: 0)
      result = result * 37 + (video_guide?.hashCode() ?: 0)
      result = result * 37 + (be_friend?.hashCode() ?: 0)
      result = result * 37 + (room_guide?.hashCode() ?: 0)
      result = result * 37 + (new_follows?.hashCode() ?: 0)
      result = result * 37 + (normal_marking?.hashCode() ?: 0)
      result = result * 37 + (become_anchor?.hashCode() ?: 0)
      result = result * 37 + (bind_invite_code?.hashCode() ?: 0)
      result = result * 37 + (invite_send_gift?.hashCode() ?: 0)
      result = result * 37 + (nobility_modify?.hashCode() ?: 0)
      result = result * 37 + (recharge_balance_success?.hashCode() ?: 0)
      // This is the last slot folded in. hashCode must not read any slot that equals ignores, or
      // two equal payloads could hash differently.
      result = result * 37 + (register_reward?.hashCode() ?: 0)
      // Caches the result for later calls. The cached value stays valid because every slot is a
      // val and cannot change after construction.
      super.hashCode = result
    }
    // Returns either the cached value or the one just computed.
    return result
  }

  // Lists only the non-null slots, as name=value pairs separated by commas inside
  // NotifyPayload{...}. An all-null payload prints NotifyPayload{}, and unknown fields are never
  // printed.
  override fun toString(): String {
    // Parts are collected first and joined at the end, so the separator appears only between slots
    // that are present.
    val result = mutableListOf<String>()
    // Each nested value is rendered by its own toString through string interpolation. The
    // triple-quoted strings add no escaping.
    if (message != null) result += """message=$message"""
    if (apply_enter_seat != null) result += """apply_enter_seat=$apply_enter_seat"""
    if (approve_apply_enter_seat != null) result += """approve_apply_enter_seat=$approve_apply_enter_seat"""
    if (seat_list_change != null) result += """seat_list_change=$seat_list_change"""
    if (mute_mic != null) result += """mute_mic=$mute_mic"""
    if (kick_seat != null) result += """kick_seat=$kick_seat"""
    if (kick_user != null) result += """kick_user=$kick_user"""
    if (seat_invitation != null) result += """seat_invitation=$seat_invitation"""
    if (room_info_modify != null) result += """room_info_modify=$room_info_modify"""
    if (room_settings_modify != null) result += """room_settings_modify=$room_settings_modify"""
    if (user_role_modify != null) result += """user_role_modify=$user_role_modify"""
    if (online_users != null) result += """online_users=$online_users"""
    if (user_score_switch_change != null) result += """user_score_switch_change=$user_score_switch_change"""
    if (user_score_list_change != null) result += """user_score_list_change=$user_score_list_change"""
    if (room_mode_modify != null) result += """room_mode_modify=$room_mode_modify"""
    if (room_punish != null) result += """room_punish=$room_punish"""
    if (user_enter != null) result += """user_enter=$user_enter"""
    if (room_level_modify != null) result += """room_level_modify=$room_level_modify"""
    if (live_end != null) result += """live_end=$live_end"""
    if (sud_game_settle != null) result += """sud_game_settle=$sud_game_settle"""
    if (game_count_down != null) result += """game_count_down=$game_count_down"""
    if (game_invite != null) result += """game_invite=$game_invite"""
    if (apm_upload_log_msg != null) result += """apm_upload_log_msg=$apm_upload_log_msg"""
    if (video_call != null) result += """video_call=$video_call"""
    if (video_match != null) result += """video_match=$video_match"""
    if (call_no_enough_coin != null) result += """call_no_enough_coin=$call_no_enough_coin"""
    if (video_guide != null) result += """video_guide=$video_guide"""
    if (be_friend != null) result += """be_friend=$be_friend"""
    if (room_guide != null) result += """room_guide=$room_guide"""
    if (new_follows != null) result += """new_follows=$new_follows"""
    if (normal_marking != null) result += """normal_marking=$normal_marking"""
    if (become_anchor != null) result += """become_anchor=$become_anchor"""
    if (bind_invite_code != null) result += """bind_invite_code=$bind_invite_code"""
    if (invite_send_gift != null) result += """invite_send_gift=$invite_send_gift"""
    if (nobility_modify != null) result += """nobility_modify=$nobility_modify"""
    if (recharge_balance_success != null) result += """recharge_balance_success=$recharge_balance_success"""
    // This is the last slot, so the joined string follows tag order because the checks run in that
    // order.
    if (register_reward != null) result += """register_reward=$register_reward"""
    // Example: with only mute_mic and live_end set, the output is NotifyPayload{mute_mic=...,
    // live_end=...}, with the two parts in tag order.
    return result.joinToString(prefix = "NotifyPayload{", separator = ", ", postfix = "}")
  }

  // Returns a new payload in which each argument defaults to the current value, so only the named
  // arguments change. Passing null explicitly clears a slot. unknownFields is kept unless
  // replaced, and redact relies on that parameter to drop them. The values are passed
  // positionally, so their order must follow the constructor's parameter order.
  fun copy(
    message: NotifyRoomMessage? = this.message,
    apply_enter_seat: NotifyApplyEnterSeat? = this.apply_enter_seat,
    approve_apply_enter_seat: NotifyApproveApplyEnterSeat? = this.approve_apply_enter_seat,
    seat_list_change: NotifySeatListChange? = this.seat_list_change,
    mute_mic: NotifyMuteMic? = this.mute_mic,
    kick_seat: NotifyKickSeat? = this.kick_seat,
    kick_user: NotifyKickUser? = this.kick_user,
    seat_invitation: NotifySeatInvitation? = this.seat_invitation,
    room_info_modify: NotifyRoomInfoModify? = this.room_info_modify,
    room_settings_modify: NotifyRoomSettingsModify? = this.room_settings_modify,
    user_role_modify: NotifyUserRoleModify? = this.user_role_modify,
    online_users: NotifyOnlineUsers? = this.online_users,
    user_score_switch_change: NotifyUserScoreSwitchChange? = this.user_score_switch_change,
    user_score_list_change: NotifyUserScoreListChange? = this.user_score_list_change,
    room_mode_modify: NotifyRoomModeModify? = this.room_mode_modify,
    room_punish: NotifyLiveRoomPunish? = this.room_punish,
    user_enter: NotifyUserEnter? = this.user_enter,
    room_level_modify: NotifyRoomLevelModify? = this.room_level_modify,
    live_end: NotifyLiveEnd? = this.live_end,
    sud_game_settle: NotifySudGameSettle? = this.sud_game_settle,
    game_count_down: NotifyGameCountDown? = this.game_count_down,
    game_invite: NotifyGameInvite? = this.game_invite,
    apm_upload_log_msg: ApmUploadLogMsg? = this.apm_upload_log_msg,
    video_call: NotifyVideoCall? = this.video_call,
    video_match: NotifyVideoMatch? = this.video_match,
    call_no_enough_coin: NotifyCallNoEnoughCoin? = this.call_no_enough_coin,
    video_guide: NotifyVideoGuide? = this.video_guide,
    be_friend: NotifyBeFriend? = this.be_friend,
    room_guide: NotifyHotRoomGuide? = this.room_guide,
    new_follows: NotifyNewFollowNums? = this.new_follows,
    normal_marking: NotifyNormalMarking? = this.normal_marking,
    become_anchor: NotifyBecomeAnchor? = this.become_anchor,
    bind_invite_code: NotifyBindInviteCodeSuccess? = this.bind_invite_code,
    invite_send_gift: NotifyInviteSendGift? = this.invite_send_gift,
    nobility_modify: NotifyNobilityModify? = this.nobility_modify,
    recharge_balance_success: NotifyRechargeBalanceSuccess? = this.recharge_balance_success,
    register_reward: NotifyRegisterReward? = this.register_reward,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyPayload = NotifyPayload(message, apply_enter_seat, approve_apply_enter_seat, seat_list_change, mute_mic, kick_seat, kick_user, seat_invitation, room_info_modify, room_settings_modify, user_role_modify, online_users, user_score_switch_change, user_score_list_change, room_mode_modify, room_punish, user_enter, room_level_modify, live_end, sud_game_settle, game_count_down, game_invite, apm_upload_log_msg, video_call, video_match, call_no_enough_coin, video_guide, be_friend, room_guide, new_follows, normal_marking, become_anchor, bind_invite_code, invite_send_gift, nobility_modify, recharge_balance_success, register_reward, unknownFields)

  // Holds the single adapter through which every Wire read, write, size and redact of this type
  // goes, plus the serialization version.
  companion object {
    // @JvmField exposes ADAPTER as a plain static field of NotifyPayload, which is the form the
    // "#ADAPTER" strings in the @WireField annotations point to on the nested types.
    // LENGTH_DELIMITED means that, when nested, this payload is written as a length prefix
    // followed by its body. PROTO_3 and the path string record the syntax and the schema file the
    // type is declared in.
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyPayload> = object : ProtoAdapter<NotifyPayload>(
      FieldEncoding.LENGTH_DELIMITED,
      NotifyPayload::class,
      "type.googleapis.com/api.darling.Notify",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/notify.proto"
    ) {
      // Returns the exact byte count that encode will produce. The writer uses this count as the
      // length prefix when this payload is nested inside another message, so it must visit the
      // same slots with the same tags as both encode overrides.
      override fun encodedSize(`value`: NotifyPayload): Int {
        // Unknown fields are stored already encoded with their own tags, so their byte length is
        // added unchanged.
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the key, the length varint and the nested body. The key is tag
        // * 8 + 2, which for tag 1 is 10 and fits in one byte. A 10-byte body therefore costs 1 +
        // 1 + 10 = 12 bytes.
        if (value.message != null) size += NotifyRoomMessage.ADAPTER.encodedSizeWithTag(1, value.message)
        if (value.apply_enter_seat != null) size += NotifyApplyEnterSeat.ADAPTER.encodedSizeWithTag(2, value.apply_enter_seat)
        if (value.approve_apply_enter_seat != null) size += NotifyApproveApplyEnterSeat.ADAPTER.encodedSizeWithTag(3, value.approve_apply_enter_seat)
        if (value.seat_list_change != null) size += NotifySeatListChange.ADAPTER.encodedSizeWithTag(4, value.seat_list_change)
        if (value.mute_mic != null) size += NotifyMuteMic.ADAPTER.encodedSizeWithTag(5, value.mute_mic)
        if (value.kick_seat != null) size += NotifyKickSeat.ADAPTER.encodedSizeWithTag(6, value.kick_seat)
        if (value.kick_user != null) size += NotifyKickUser.ADAPTER.encodedSizeWithTag(7, value.kick_user)
        if (value.seat_invitation != null) size += NotifySeatInvitation.ADAPTER.encodedSizeWithTag(8, value.seat_invitation)
        if (value.room_info_modify != null) size += NotifyRoomInfoModify.ADAPTER.encodedSizeWithTag(9, value.room_info_modify)
        if (value.room_settings_modify != null) size += NotifyRoomSettingsModify.ADAPTER.encodedSizeWithTag(10, value.room_settings_modify)
        if (value.user_role_modify != null) size += NotifyUserRoleModify.ADAPTER.encodedSizeWithTag(11, value.user_role_modify)
        if (value.online_users != null) size += NotifyOnlineUsers.ADAPTER.encodedSizeWithTag(12, value.online_users)
        if (value.user_score_switch_change != null) size += NotifyUserScoreSwitchChange.ADAPTER.encodedSizeWithTag(13, value.user_score_switch_change)
        if (value.user_score_list_change != null) size += NotifyUserScoreListChange.ADAPTER.encodedSizeWithTag(14, value.user_score_list_change)
        // Tag 15 is the last tag with a one-byte key: 15 * 8 + 2 = 122, which is below 128.
        if (value.room_mode_modify != null) size += NotifyRoomModeModify.ADAPTER.encodedSizeWithTag(15, value.room_mode_modify)
        // From tag 16 on, the key is at least 16 * 8 + 2 = 130, which needs two varint bytes. The
        // same 10-byte body now costs 2 + 1 + 10 = 13 bytes.
        if (value.room_punish != null) size += NotifyLiveRoomPunish.ADAPTER.encodedSizeWithTag(16, value.room_punish)
        if (value.user_enter != null) size += NotifyUserEnter.ADAPTER.encodedSizeWithTag(17, value.user_enter)
        if (value.room_level_modify != null) size += NotifyRoomLevelModify.ADAPTER.encodedSizeWithTag(18, value.room_level_modify)
        if (value.live_end != null) size += NotifyLiveEnd.ADAPTER.encodedSizeWithTag(19, value.live_end)
        if (value.sud_game_settle != null) size += NotifySudGameSettle.ADAPTER.encodedSizeWithTag(20, value.sud_game_settle)
        if (value.game_count_down != null) size += NotifyGameCountDown.ADAPTER.encodedSizeWithTag(21, value.game_count_down)
        if (value.game_invite != null) size += NotifyGameInvite.ADAPTER.encodedSizeWithTag(22, value.game_invite)
        if (value.apm_upload_log_msg != null) size += ApmUploadLogMsg.ADAPTER.encodedSizeWithTag(23, value.apm_upload_log_msg)
        if (value.video_call != null) size += NotifyVideoCall.ADAPTER.encodedSizeWithTag(24, value.video_call)
        if (value.video_match != null) size += NotifyVideoMatch.ADAPTER.encodedSizeWithTag(25, value.video_match)
        if (value.call_no_enough_coin != null) size += NotifyCallNoEnoughCoin.ADAPTER.encodedSizeWithTag(26, value.call_no_enough_coin)
        if (value.video_guide != null) size += NotifyVideoGuide.ADAPTER.encodedSizeWithTag(27, value.video_guide)
        if (value.be_friend != null) size += NotifyBeFriend.ADAPTER.encodedSizeWithTag(28, value.be_friend)
        if (value.room_guide != null) size += NotifyHotRoomGuide.ADAPTER.encodedSizeWithTag(29, value.room_guide)
        if (value.new_follows != null) size += NotifyNewFollowNums.ADAPTER.encodedSizeWithTag(30, value.new_follows)
        if (value.normal_marking != null) size += NotifyNormalMarking.ADAPTER.encodedSizeWithTag(31, value.normal_marking)
        if (value.become_anchor != null) size += NotifyBecomeAnchor.ADAPTER.encodedSizeWithTag(32, value.become_anchor)
        if (value.bind_invite_code != null) size += NotifyBindInviteCodeSuccess.ADAPTER.encodedSizeWithTag(33, value.bind_invite_code)
        if (value.invite_send_gift != null) size += NotifyInviteSendGift.ADAPTER.encodedSizeWithTag(34, value.invite_send_gift)
        if (value.nobility_modify != null) size += NotifyNobilityModify.ADAPTER.encodedSizeWithTag(35, value.nobility_modify)
        if (value.recharge_balance_success != null) size += NotifyRechargeBalanceSuccess.ADAPTER.encodedSizeWithTag(36, value.recharge_balance_success)
        // Tag 37 gives key 37 * 8 + 2 = 298, which still fits in two varint bytes.
        if (value.register_reward != null) size += NotifyRegisterReward.ADAPTER.encodedSizeWithTag(37, value.register_reward)
        // An all-null payload with no unknown bytes sizes to 0, and encode then writes nothing.
        return size
      }

      // Writes the present slots in ascending tag order, each as key, length and body, then
      // appends the unknown bytes. Null slots write nothing at all, so a slot set to null and a
      // slot never set look the same on the wire.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: NotifyPayload) {
        // These null checks mirror encodedSize line for line. A slot written here but not sized
        // there would make the length prefix disagree with the bytes actually written.
        if (value.message != null) NotifyRoomMessage.ADAPTER.encodeWithTag(writer, 1, value.message)
        // Call order alone puts tag 2 after tag 1 in the output, and the reverse encoder
        // reproduces this same order.
        if (value.apply_enter_seat != null) NotifyApplyEnterSeat.ADAPTER.encodeWithTag(writer, 2, value.apply_enter_seat)
        if (value.approve_apply_enter_seat != null) NotifyApproveApplyEnterSeat.ADAPTER.encodeWithTag(writer, 3, value.approve_apply_enter_seat)
        if (value.seat_list_change != null) NotifySeatListChange.ADAPTER.encodeWithTag(writer, 4, value.seat_list_change)
        if (value.mute_mic != null) NotifyMuteMic.ADAPTER.encodeWithTag(writer, 5, value.mute_mic)
        if (value.kick_seat != null) NotifyKickSeat.ADAPTER.encodeWithTag(writer, 6, value.kick_seat)
        if (value.kick_user != null) NotifyKickUser.ADAPTER.encodeWithTag(writer, 7, value.kick_user)
        if (value.seat_invitation != null) NotifySeatInvitation.ADAPTER.encodeWithTag(writer, 8, value.seat_invitation)
        if (value.room_info_modify != null) NotifyRoomInfoModify.ADAPTER.encodeWithTag(writer, 9, value.room_info_modify)
        if (value.room_settings_modify != null) NotifyRoomSettingsModify.ADAPTER.encodeWithTag(writer, 10, value.room_settings_modify)
        if (value.user_role_modify != null) NotifyUserRoleModify.ADAPTER.encodeWithTag(writer, 11, value.user_role_modify)
        if (value.online_users != null) NotifyOnlineUsers.ADAPTER.encodeWithTag(writer, 12, value.online_users)
        if (value.user_score_switch_change != null) NotifyUserScoreSwitchChange.ADAPTER.encodeWithTag(writer, 13, value.user_score_switch_change)
        if (value.user_score_list_change != null) NotifyUserScoreListChange.ADAPTER.encodeWithTag(writer, 14, value.user_score_list_change)
        if (value.room_mode_modify != null) NotifyRoomModeModify.ADAPTER.encodeWithTag(writer, 15, value.room_mode_modify)
        if (value.room_punish != null) NotifyLiveRoomPunish.ADAPTER.encodeWithTag(writer, 16, value.room_punish)
        if (value.user_enter != null) NotifyUserEnter.ADAPTER.encodeWithTag(writer, 17, value.user_enter)
        if (value.room_level_modify != null) NotifyRoomLevelModify.ADAPTER.encodeWithTag(writer, 18, value.room_level_modify)
        if (value.live_end != null) NotifyLiveEnd.ADAPTER.encodeWithTag(writer, 19, value.live_end)
        if (value.sud_game_settle != null) NotifySudGameSettle.ADAPTER.encodeWithTag(writer, 20, value.sud_game_settle)
        if (value.game_count_down != null) NotifyGameCountDown.ADAPTER.encodeWithTag(writer, 21, value.game_count_down)
        if (value.game_invite != null) NotifyGameInvite.ADAPTER.encodeWithTag(writer, 22, value.game_invite)
        if (value.apm_upload_log_msg != null) ApmUploadLogMsg.ADAPTER.encodeWithTag(writer, 23, value.apm_upload_log_msg)
        if (value.video_call != null) NotifyVideoCall.ADAPTER.encodeWithTag(writer, 24, value.video_call)
        if (value.video_match != null) NotifyVideoMatch.ADAPTER.encodeWithTag(writer, 25, value.video_match)
        if (value.call_no_enough_coin != null) NotifyCallNoEnoughCoin.ADAPTER.encodeWithTag(writer, 26, value.call_no_enough_coin)
        if (value.video_guide != null) NotifyVideoGuide.ADAPTER.encodeWithTag(writer, 27, value.video_guide)
        if (value.be_friend != null) NotifyBeFriend.ADAPTER.encodeWithTag(writer, 28, value.be_friend)
        if (value.room_guide != null) NotifyHotRoomGuide.ADAPTER.encodeWithTag(writer, 29, value.room_guide)
        if (value.new_follows != null) NotifyNewFollowNums.ADAPTER.encodeWithTag(writer, 30, value.new_follows)
        if (value.normal_marking != null) NotifyNormalMarking.ADAPTER.encodeWithTag(writer, 31, value.normal_marking)
        if (value.become_anchor != null) NotifyBecomeAnchor.ADAPTER.encodeWithTag(writer, 32, value.become_anchor)
        if (value.bind_invite_code != null) NotifyBindInviteCodeSuccess.ADAPTER.encodeWithTag(writer, 33, value.bind_invite_code)
        if (value.invite_send_gift != null) NotifyInviteSendGift.ADAPTER.encodeWithTag(writer, 34, value.invite_send_gift)
        if (value.nobility_modify != null) NotifyNobilityModify.ADAPTER.encodeWithTag(writer, 35, value.nobility_modify)
        if (value.recharge_balance_success != null) NotifyRechargeBalanceSuccess.ADAPTER.encodeWithTag(writer, 36, value.recharge_balance_success)
        // Tag 37 is the last known field written, so the known part of the forward output is
        // sorted by tag.
        if (value.register_reward != null) NotifyRegisterReward.ADAPTER.encodeWithTag(writer, 37, value.register_reward)
        // Unknown fields always go last. After a decode and re-encode, extra tags therefore follow
        // the known ones, wherever they appeared in the input.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run in the
      // opposite order to give the same layout as the forward encode. The unknown bytes written
      // first end up last, and tag 1, written last, ends up first.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyPayload) {
        // Written first here so the unknown bytes land at the tail, matching the forward encoder's
        // trailing writeBytes.
        writer.writeBytes(value.unknownFields)
        // The tags descend from 37 to 1. Keeping this order exact is what lets the output order
        // match the forward encoder.
        if (value.register_reward != null) NotifyRegisterReward.ADAPTER.encodeWithTag(writer, 37, value.register_reward)
        if (value.recharge_balance_success != null) NotifyRechargeBalanceSuccess.ADAPTER.encodeWithTag(writer, 36, value.recharge_balance_success)
        if (value.nobility_modify != null) NotifyNobilityModify.ADAPTER.encodeWithTag(writer, 35, value.nobility_modify)
        if (value.invite_send_gift != null) NotifyInviteSendGift.ADAPTER.encodeWithTag(writer, 34, value.invite_send_gift)
        if (value.bind_invite_code != null) NotifyBindInviteCodeSuccess.ADAPTER.encodeWithTag(writer, 33, value.bind_invite_code)
        if (value.become_anchor != null) NotifyBecomeAnchor.ADAPTER.encodeWithTag(writer, 32, value.become_anchor)
        if (value.normal_marking != null) NotifyNormalMarking.ADAPTER.encodeWithTag(writer, 31, value.normal_marking)
        if (value.new_follows != null) NotifyNewFollowNums.ADAPTER.encodeWithTag(writer, 30, value.new_follows)
        if (value.room_guide != null) NotifyHotRoomGuide.ADAPTER.encodeWithTag(writer, 29, value.room_guide)
        if (value.be_friend != null) NotifyBeFriend.ADAPTER.encodeWithTag(writer, 28, value.be_friend)
        if (value.video_guide != null) NotifyVideoGuide.ADAPTER.encodeWithTag(writer, 27, value.video_guide)
        if (value.call_no_enough_coin != null) NotifyCallNoEnoughCoin.ADAPTER.encodeWithTag(writer, 26, value.call_no_enough_coin)
        if (value.video_match != null) NotifyVideoMatch.ADAPTER.encodeWithTag(writer, 25, value.video_match)
        if (value.video_call != null) NotifyVideoCall.ADAPTER.encodeWithTag(writer, 24, value.video_call)
        if (value.apm_upload_log_msg != null) ApmUploadLogMsg.ADAPTER.encodeWithTag(writer, 23, value.apm_upload_log_msg)
        if (value.game_invite != null) NotifyGameInvite.ADAPTER.encodeWithTag(writer, 22, value.game_invite)
        if (value.game_count_down != null) NotifyGameCountDown.ADAPTER.encodeWithTag(writer, 21, value.game_count_down)
        if (value.sud_game_settle != null) NotifySudGameSettle.ADAPTER.encodeWithTag(writer, 20, value.sud_game_settle)
        if (value.live_end != null) NotifyLiveEnd.ADAPTER.encodeWithTag(writer, 19, value.live_end)
        if (value.room_level_modify != null) NotifyRoomLevelModify.ADAPTER.encodeWithTag(writer, 18, value.room_level_modify)
        if (value.user_enter != null) NotifyUserEnter.ADAPTER.encodeWithTag(writer, 17, value.user_enter)
        if (value.room_punish != null) NotifyLiveRoomPunish.ADAPTER.encodeWithTag(writer, 16, value.room_punish)
        if (value.room_mode_modify != null) NotifyRoomModeModify.ADAPTER.encodeWithTag(writer, 15, value.room_mode_modify)
        if (value.user_score_list_change != null) NotifyUserScoreListChange.ADAPTER.encodeWithTag(writer, 14, value.user_score_list_change)
        if (value.user_score_switch_change != null) NotifyUserScoreSwitchChange.ADAPTER.encodeWithTag(writer, 13, value.user_score_switch_change)
        if (value.online_users != null) NotifyOnlineUsers.ADAPTER.encodeWithTag(writer, 12, value.online_users)
        if (value.user_role_modify != null) NotifyUserRoleModify.ADAPTER.encodeWithTag(writer, 11, value.user_role_modify)
        if (value.room_settings_modify != null) NotifyRoomSettingsModify.ADAPTER.encodeWithTag(writer, 10, value.room_settings_modify)
        if (value.room_info_modify != null) NotifyRoomInfoModify.ADAPTER.encodeWithTag(writer, 9, value.room_info_modify)
        if (value.seat_invitation != null) NotifySeatInvitation.ADAPTER.encodeWithTag(writer, 8, value.seat_invitation)
        if (value.kick_user != null) NotifyKickUser.ADAPTER.encodeWithTag(writer, 7, value.kick_user)
        if (value.kick_seat != null) NotifyKickSeat.ADAPTER.encodeWithTag(writer, 6, value.kick_seat)
        if (value.mute_mic != null) NotifyMuteMic.ADAPTER.encodeWithTag(writer, 5, value.mute_mic)
        if (value.seat_list_change != null) NotifySeatListChange.ADAPTER.encodeWithTag(writer, 4, value.seat_list_change)
        if (value.approve_apply_enter_seat != null) NotifyApproveApplyEnterSeat.ADAPTER.encodeWithTag(writer, 3, value.approve_apply_enter_seat)
        if (value.apply_enter_seat != null) NotifyApplyEnterSeat.ADAPTER.encodeWithTag(writer, 2, value.apply_enter_seat)
        // Tag 1 is written last and so sits at the very front of the output.
        if (value.message != null) NotifyRoomMessage.ADAPTER.encodeWithTag(writer, 1, value.message)
      }

      // Reads one payload by looping over the tags the reader finds. Each known tag is assigned to
      // a local, and every other field is collected as raw bytes. Any tag missing from the input
      // leaves its local at null.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): NotifyPayload {
        // Locals start at null, so any slot absent from the input decodes as null, matching the
        // constructor defaults.
        var message: NotifyRoomMessage? = null
        var apply_enter_seat: NotifyApplyEnterSeat? = null
        var approve_apply_enter_seat: NotifyApproveApplyEnterSeat? = null
        var seat_list_change: NotifySeatListChange? = null
        var mute_mic: NotifyMuteMic? = null
        var kick_seat: NotifyKickSeat? = null
        var kick_user: NotifyKickUser? = null
        var seat_invitation: NotifySeatInvitation? = null
        var room_info_modify: NotifyRoomInfoModify? = null
        var room_settings_modify: NotifyRoomSettingsModify? = null
        var user_role_modify: NotifyUserRoleModify? = null
        var online_users: NotifyOnlineUsers? = null
        var user_score_switch_change: NotifyUserScoreSwitchChange? = null
        var user_score_list_change: NotifyUserScoreListChange? = null
        var room_mode_modify: NotifyRoomModeModify? = null
        var room_punish: NotifyLiveRoomPunish? = null
        var user_enter: NotifyUserEnter? = null
        var room_level_modify: NotifyRoomLevelModify? = null
        var live_end: NotifyLiveEnd? = null
        var sud_game_settle: NotifySudGameSettle? = null
        var game_count_down: NotifyGameCountDown? = null
        var game_invite: NotifyGameInvite? = null
        var apm_upload_log_msg: ApmUploadLogMsg? = null
        var video_call: NotifyVideoCall? = null
        var video_match: NotifyVideoMatch? = null
        var call_no_enough_coin: NotifyCallNoEnoughCoin? = null
        var video_guide: NotifyVideoGuide? = null
        var be_friend: NotifyBeFriend? = null
        var room_guide: NotifyHotRoomGuide? = null
        var new_follows: NotifyNewFollowNums? = null
        var normal_marking: NotifyNormalMarking? = null
        var become_anchor: NotifyBecomeAnchor? = null
        var bind_invite_code: NotifyBindInviteCodeSuccess? = null
        var invite_send_gift: NotifyInviteSendGift? = null
        var nobility_modify: NotifyNobilityModify? = null
        var recharge_balance_success: NotifyRechargeBalanceSuccess? = null
        // This is the last of the 37 locals, one per slot, and they line up with the named
        // constructor arguments below.
        var register_reward: NotifyRegisterReward? = null
        // forEachTag calls the lambda once per field and returns, as a ByteString, the bytes kept
        // by readUnknownField. An empty input runs the lambda zero times and yields a payload with
        // every slot null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested decode consumes exactly the length-prefixed body for its field. If the
            // same tag appears twice, the second assignment replaces the first, so only the later
            // value is kept.
            1 -> message = NotifyRoomMessage.ADAPTER.decode(reader)
            2 -> apply_enter_seat = NotifyApplyEnterSeat.ADAPTER.decode(reader)
            3 -> approve_apply_enter_seat = NotifyApproveApplyEnterSeat.ADAPTER.decode(reader)
            4 -> seat_list_change = NotifySeatListChange.ADAPTER.decode(reader)
            5 -> mute_mic = NotifyMuteMic.ADAPTER.decode(reader)
            6 -> kick_seat = NotifyKickSeat.ADAPTER.decode(reader)
            7 -> kick_user = NotifyKickUser.ADAPTER.decode(reader)
            8 -> seat_invitation = NotifySeatInvitation.ADAPTER.decode(reader)
            9 -> room_info_modify = NotifyRoomInfoModify.ADAPTER.decode(reader)
            10 -> room_settings_modify = NotifyRoomSettingsModify.ADAPTER.decode(reader)
            11 -> user_role_modify = NotifyUserRoleModify.ADAPTER.decode(reader)
            12 -> online_users = NotifyOnlineUsers.ADAPTER.decode(reader)
            13 -> user_score_switch_change = NotifyUserScoreSwitchChange.ADAPTER.decode(reader)
            14 -> user_score_list_change = NotifyUserScoreListChange.ADAPTER.decode(reader)
            15 -> room_mode_modify = NotifyRoomModeModify.ADAPTER.decode(reader)
            // These tag numbers must match the ones in encode, encodedSize and the @WireField
            // annotations. A mismatch would hand bytes to the wrong nested adapter.
            16 -> room_punish = NotifyLiveRoomPunish.ADAPTER.decode(reader)
            17 -> user_enter = NotifyUserEnter.ADAPTER.decode(reader)
            18 -> room_level_modify = NotifyRoomLevelModify.ADAPTER.decode(reader)
            19 -> live_end = NotifyLiveEnd.ADAPTER.decode(reader)
            20 -> sud_game_settle = NotifySudGameSettle.ADAPTER.decode(reader)
            21 -> game_count_down = NotifyGameCountDown.ADAPTER.decode(reader)
            22 -> game_invite = NotifyGameInvite.ADAPTER.decode(reader)
            23 -> apm_upload_log_msg = ApmUploadLogMsg.ADAPTER.decode(reader)
            24 -> video_call = NotifyVideoCall.ADAPTER.decode(reader)
            25 -> video_match = NotifyVideoMatch.ADAPTER.decode(reader)
            26 -> call_no_enough_coin = NotifyCallNoEnoughCoin.ADAPTER.decode(reader)
            27 -> video_guide = NotifyVideoGuide.ADAPTER.decode(reader)
            28 -> be_friend = NotifyBeFriend.ADAPTER.decode(reader)
            29 -> room_guide = NotifyHotRoomGuide.ADAPTER.decode(reader)
            30 -> new_follows = NotifyNewFollowNums.ADAPTER.decode(reader)
            31 -> normal_marking = NotifyNormalMarking.ADAPTER.decode(reader)
            32 -> become_anchor = NotifyBecomeAnchor.ADAPTER.decode(reader)
            33 -> bind_invite_code = NotifyBindInviteCodeSuccess.ADAPTER.decode(reader)
            34 -> invite_send_gift = NotifyInviteSendGift.ADAPTER.decode(reader)
            35 -> nobility_modify = NotifyNobilityModify.ADAPTER.decode(reader)
            36 -> recharge_balance_success = NotifyRechargeBalanceSuccess.ADAPTER.decode(reader)
            // Any tag not listed falls to the else branch. There, readUnknownField skips the field
            // and also records it, which is how unrecognized tags end up in unknownFields.
            37 -> register_reward = NotifyRegisterReward.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result with named arguments, so the order of this list does not matter. If
        // any nested decode throws on malformed input, the exception leaves before this point and
        // no partial payload is returned.
        return NotifyPayload(
          message = message,
          apply_enter_seat = apply_enter_seat,
          approve_apply_enter_seat = approve_apply_enter_seat,
          seat_list_change = seat_list_change,
          mute_mic = mute_mic,
          kick_seat = kick_seat,
          kick_user = kick_user,
          seat_invitation = seat_invitation,
          room_info_modify = room_info_modify,
          room_settings_modify = room_settings_modify,
          user_role_modify = user_role_modify,
          online_users = online_users,
          user_score_switch_change = user_score_switch_change,
          user_score_list_change = user_score_list_change,
          room_mode_modify = room_mode_modify,
          room_punish = room_punish,
          user_enter = user_enter,
          room_level_modify = room_level_modify,
          live_end = live_end,
          sud_game_settle = sud_game_settle,
          game_count_down = game_count_down,
          game_invite = game_invite,
          apm_upload_log_msg = apm_upload_log_msg,
          video_call = video_call,
          video_match = video_match,
          call_no_enough_coin = call_no_enough_coin,
          video_guide = video_guide,
          be_friend = be_friend,
          room_guide = room_guide,
          new_follows = new_follows,
          normal_marking = normal_marking,
          become_anchor = become_anchor,
          bind_invite_code = bind_invite_code,
          invite_send_gift = invite_send_gift,
          nobility_modify = nobility_modify,
          recharge_balance_success = recharge_balance_success,
          register_reward = register_reward,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each present slot is replaced by its own adapter's redacted form,
      // while null slots stay null through the ?.let chain. unknownFields is set to empty, because
      // raw bytes cannot be redacted field by field.
      override fun redact(`value`: NotifyPayload): NotifyPayload = value.copy(
          message = value.message?.let(NotifyRoomMessage.ADAPTER::redact),
          apply_enter_seat = value.apply_enter_seat?.let(NotifyApplyEnterSeat.ADAPTER::redact),
          approve_apply_enter_seat = value.approve_apply_enter_seat?.let(NotifyApproveApplyEnterSeat.ADAPTER::redact),
          seat_list_change = value.seat_list_change?.let(NotifySeatListChange.ADAPTER::redact),
          mute_mic = value.mute_mic?.let(NotifyMuteMic.ADAPTER::redact),
          kick_seat = value.kick_seat?.let(NotifyKickSeat.ADAPTER::redact),
          kick_user = value.kick_user?.let(NotifyKickUser.ADAPTER::redact),
          seat_invitation = value.seat_invitation?.let(NotifySeatInvitation.ADAPTER::redact),
          room_info_modify = value.room_info_modify?.let(NotifyRoomInfoModify.ADAPTER::redact),
          room_settings_modify = value.room_settings_modify?.let(NotifyRoomSettingsModify.ADAPTER::redact),
          user_role_modify = value.user_role_modify?.let(NotifyUserRoleModify.ADAPTER::redact),
          online_users = value.online_users?.let(NotifyOnlineUsers.ADAPTER::redact),
          user_score_switch_change = value.user_score_switch_change?.let(NotifyUserScoreSwitchChange.ADAPTER::redact),
          user_score_list_change = value.user_score_list_change?.let(NotifyUserScoreListChange.ADAPTER::redact),
          room_mode_modify = value.room_mode_modify?.let(NotifyRoomModeModify.ADAPTER::redact),
          room_punish = value.room_punish?.let(NotifyLiveRoomPunish.ADAPTER::redact),
          user_enter = value.user_enter?.let(NotifyUserEnter.ADAPTER::redact),
          room_level_modify = value.room_level_modify?.let(NotifyRoomLevelModify.ADAPTER::redact),
          live_end = value.live_end?.let(NotifyLiveEnd.ADAPTER::redact),
          sud_game_settle = value.sud_game_settle?.let(NotifySudGameSettle.ADAPTER::redact),
          game_count_down = value.game_count_down?.let(NotifyGameCountDown.ADAPTER::redact),
          game_invite = value.game_invite?.let(NotifyGameInvite.ADAPTER::redact),
          apm_upload_log_msg = value.apm_upload_log_msg?.let(ApmUploadLogMsg.ADAPTER::redact),
          video_call = value.video_call?.let(NotifyVideoCall.ADAPTER::redact),
          video_match = value.video_match?.let(NotifyVideoMatch.ADAPTER::redact),
          call_no_enough_coin = value.call_no_enough_coin?.let(NotifyCallNoEnoughCoin.ADAPTER::redact),
          video_guide = value.video_guide?.let(NotifyVideoGuide.ADAPTER::redact),
          be_friend = value.be_friend?.let(NotifyBeFriend.ADAPTER::redact),
          room_guide = value.room_guide?.let(NotifyHotRoomGuide.ADAPTER::redact),
          new_follows = value.new_follows?.let(NotifyNewFollowNums.ADAPTER::redact),
          normal_marking = value.normal_marking?.let(NotifyNormalMarking.ADAPTER::redact),
          become_anchor = value.become_anchor?.let(NotifyBecomeAnchor.ADAPTER::redact),
          bind_invite_code = value.bind_invite_code?.let(NotifyBindInviteCodeSuccess.ADAPTER::redact),
          invite_send_gift = value.invite_send_gift?.let(NotifyInviteSendGift.ADAPTER::redact),
          nobility_modify = value.nobility_modify?.let(NotifyNobilityModify.ADAPTER::redact),
          recharge_balance_success = value.recharge_balance_success?.let(NotifyRechargeBalanceSuccess.ADAPTER::redact),
          register_reward = value.register_reward?.let(NotifyRegisterReward.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Sets the Java serialization version of this class to 0.
    private const val serialVersionUID: Long = 0L
  }
}
