/*
 * Holds a pushed game-invite notification as an immutable proto3 message and converts it to and
 * from protobuf bytes through the ADAPTER in its companion object. The constructor stores six
 * fields plus any unrecognised bytes in unknownFields. ADAPTER.decode builds an instance from a
 * ProtoReader, and encodedSize and the two encode methods write it back. Each of these skips a
 * field left at its 0, null or GAME_INVITE_SCENE_NONE default. A change to one field's skip check
 * must therefore be made in all three, and in decode's starting values too.
 */
package app.proto

import com.dalrarel.biz.proto.GameInviteScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * 服务器推送的游戏邀请消息。
 * @param roomId 目标roomId
 * @param fromUser 邀请/游戏相关动作操作者
 * @param gameInfo 游戏基础信息
 * @param showDuration 展示时长
 * @param onlineCount 当前房间总在线用户
 * @param scene 推送场景
 */
class NotifyGameInvite(
	roomId: Long = 0L,
	fromUser: BizUserInfo2? = null,
	gameInfo: CasualGameInfo2? = null,
	showDuration: Long = 0L,
	onlineCount: Int = 0,
	scene: GameInviteScene = GameInviteScene.GAME_INVITE_SCENE_NONE,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyGameInvite, Nothing>(ADAPTER, unknownFields) {
	/**
	 * A room_id of 0 is never written, so a decoded message without tag 1 also ends up with 0.
	 */
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "roomId",
		schemaIndex = 0,
	)
	val room_id: Long = roomId

	@WireField(
		tag = 2,
		adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "fromUser",
		schemaIndex = 1,
	)
	val from_user: BizUserInfo2? = fromUser

	@WireField(
		tag = 3,
		adapter = "com.dalrarel.biz.proto.CasualGameInfo#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "gameInfo",
		schemaIndex = 2,
	)
	val game_info: CasualGameInfo2? = gameInfo

	@WireField(
		tag = 4,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "showDuration",
		schemaIndex = 3,
	)
	val show_duration: Long = showDuration

	@WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "onlineCount",
		schemaIndex = 4,
	)
	val online_count: Int = onlineCount

	@WireField(
		tag = 6,
		adapter = "com.dalrarel.biz.proto.GameInviteScene#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 5,
	)
	/**
	 * When the received number matches no GameInviteScene constant, decode leaves this at
	 * GAME_INVITE_SCENE_NONE and keeps the raw number among unknownFields.
	 */
	val scene: GameInviteScene = scene

	/**
	 * Always throws, so instances come only from the constructor, copy or ADAPTER.decode.
	 */
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is NotifyGameInvite) return false
		// unknownFields take part in equality: two messages with the same six fields but different
		// unrecognised bytes are not equal.
		if (unknownFields != other.unknownFields) return false
		if (room_id != other.room_id) return false
		if (from_user != other.from_user) return false
		if (game_info != other.game_info) return false
		if (show_duration != other.show_duration) return false
		if (online_count != other.online_count) return false
		if (scene != other.scene) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached in the base class, where 0 means not yet computed. A message whose
		// hash really is 0 is recomputed on every call.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// Each field is folded in as result * 37 plus its hash; Long.hashCode mixes the high
			// and low 32 bits, so a room_id of 5 adds 5.
			result = result * 37 + room_id.hashCode()
			result = result * 37 + from_user.hashCode()
			result = result * 37 + game_info.hashCode()
			result = result * 37 + show_duration.hashCode()
			result = result * 37 + online_count
			result = result * 37 + scene.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		// Scalars are always listed, zeros included, while null nested messages are left out.
		val result = mutableListOf<String>()
		result += """room_id=$room_id"""
		if (from_user != null) result += """from_user=$from_user"""
		if (game_info != null) result += """game_info=$game_info"""
		result += """show_duration=$show_duration"""
		result += """online_count=$online_count"""
		result += """scene=$scene"""
		return result.joinToString(prefix = "NotifyGameInvite{", separator = ", ", postfix = "}")
	}

	/**
	 * Arguments not given keep their current values, unknownFields included, so a copy still
	 * re-encodes the bytes its source was decoded with.
	 */
	fun copy(
		roomId: Long = this.room_id,
		fromUser: BizUserInfo2? = this.from_user,
		gameInfo: CasualGameInfo2? = this.game_info,
		showDuration: Long = this.show_duration,
		onlineCount: Int = this.online_count,
		scene: GameInviteScene = this.scene,
		unknownFields: ByteString = this.unknownFields
	): NotifyGameInvite = NotifyGameInvite(roomId, fromUser, gameInfo, showDuration,
			onlineCount, scene, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<NotifyGameInvite> = object : ProtoAdapter<NotifyGameInvite>(
			FieldEncoding.LENGTH_DELIMITED, 
			NotifyGameInvite::class, 
			"type.googleapis.com/api.darling.NotifyGameInvite", 
			Syntax.PROTO_3, 
			null, 
			"api/notify.proto"
		) {
			// Must count exactly the bytes encode writes. For example, online_count 300 costs one
			// tag byte plus a two-byte varint, 3 in all, and a negative INT32 takes a ten-byte
			// varint.
			override fun encodedSize(value: NotifyGameInvite): Int {
				var size = value.unknownFields.size
				if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
				if (value.from_user != null) size +=
						BizUserInfo2.ADAPTER.encodedSizeWithTag(2,
						value.from_user)
				if (value.game_info != null) size +=
						CasualGameInfo2.ADAPTER.encodedSizeWithTag(3,
						value.game_info)
				if (value.show_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
						value.show_duration)
				if (value.online_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.online_count)
				if (value.scene !== GameInviteScene.GAME_INVITE_SCENE_NONE)
						size +=
						GameInviteScene.ADAPTER.encodedSizeWithTag(6,
						value.scene)
				return size
			}

			override fun encode(writer: ProtoWriter, value: NotifyGameInvite) {
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
				if (value.from_user != null)
						BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.from_user)
				if (value.game_info != null)
						CasualGameInfo2.ADAPTER.encodeWithTag(writer, 3, value.game_info)
				if (value.show_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_duration)
				if (value.online_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.online_count)
				if (value.scene !== GameInviteScene.GAME_INVITE_SCENE_NONE)
						GameInviteScene.ADAPTER.encodeWithTag(writer, 6, value.scene)
				// Unrecognised bytes go after the known fields, so they survive a decode and
				// re-encode.
				writer.writeBytes(value.unknownFields)
			}

			// This writer fills from the end, so it writes unknownFields first and tag 1 last,
			// giving the same byte order as the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: NotifyGameInvite) {
				writer.writeBytes(value.unknownFields)
				if (value.scene !== GameInviteScene.GAME_INVITE_SCENE_NONE)
						GameInviteScene.ADAPTER.encodeWithTag(writer, 6, value.scene)
				if (value.online_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.online_count)
				if (value.show_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_duration)
				if (value.game_info != null)
						CasualGameInfo2.ADAPTER.encodeWithTag(writer, 3, value.game_info)
				if (value.from_user != null)
						BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.from_user)
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
			}

			override fun decode(reader: ProtoReader): NotifyGameInvite {
				var roomId: Long = 0L
				var fromUser: BizUserInfo2? = null
				var gameInfo: CasualGameInfo2? = null
				var showDuration: Long = 0L
				var onlineCount: Int = 0
				var scene: GameInviteScene =
						GameInviteScene.GAME_INVITE_SCENE_NONE
				// forEachTag visits every tag and returns the bytes gathered by readUnknownField
				// and addUnknownField. If a tag appears twice, the later value replaces the
				// earlier one.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> roomId = ProtoAdapter.INT64.decode(reader)
						2 -> fromUser =
								BizUserInfo2.ADAPTER.decode(reader)
						3 -> gameInfo =
								CasualGameInfo2.ADAPTER.decode(reader)
						4 -> showDuration = ProtoAdapter.INT64.decode(reader)
						5 -> onlineCount = ProtoAdapter.INT32.decode(reader)
						6 -> try { scene =
								GameInviteScene.ADAPTER.decode(reader)
						} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
							// Stores the unrecognised enum number as a varint under tag 6 so it is
							// written out again on encode.
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						else -> reader.readUnknownField(tag)
					}
				}
				return NotifyGameInvite(
					roomId = roomId,
					fromUser = fromUser,
					gameInfo = gameInfo,
					showDuration = showDuration,
					onlineCount = onlineCount,
					scene = scene,
					unknownFields = unknownFields
				)
			}

			// Drops unknownFields and redacts the nested messages through their own adapters; the
			// four scalar fields pass through unchanged.
			override fun redact(value: NotifyGameInvite): NotifyGameInvite = value.copy(
				fromUser = value.from_user?.let(BizUserInfo2.ADAPTER::redact),
				gameInfo = value.game_info?.let(CasualGameInfo2.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
