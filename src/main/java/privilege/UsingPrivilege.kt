/*
 * Holds the set of privilege decorations a user currently has in use (headwear, vehicle, chat
 * bubble, backgrounds, medals, pretty numbers, nickname colour and so on) as an immutable protobuf
 * message built on the Wire runtime. Every field is an optional nested message except medals,
 * which is a repeated list. The companion ADAPTER turns bytes into an instance through decode and
 * turns an instance back into bytes through encodedSize plus one of the two encode methods. Field
 * tags 1 to 13 tie the constructor, adapter and wire format together, so a tag must change in all
 * of them at once. Tags the reader does not know are kept in unknownFields and written back out,
 * so they survive a decode and re-encode.
 */
package privilege

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * 已使用的特权装扮
 *
 * @param headwear 头饰
 * @param vehicle 坐骑
 * @param bubble 聊天气泡
 * @param roomBg 房间背景
 * @param micAperture 麦位光圈
 * @param homeAction 主页动作
 * @param medals 佩戴的勋章
 * @param miniCardBg 资料卡背景
 * @param bayWindow 进房间提示横幅动画
 * @param roomListBg 房间列表背景
 * @param userPrettyNumber 用户靓号
 * @param roomPrettyNumber 房间靓号
 * @param nicknameColor 用户昵称颜色
 */
class UsingPrivilege(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.api.privilege.v2.Headwear#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val headwear: Headwear? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.live.darling.libs.api.privilege.v2.Vehicle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val vehicle: Vehicle2? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.live.darling.libs.api.privilege.v2.ScreenBubble#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val bubble: ScreenBubble? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.api.privilege.v2.RoomBackground#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomBg",
    schemaIndex = 3,
  )
  val roomBg: RoomBackground? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.live.darling.libs.api.privilege.v2.MicAperture#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "micAperture",
    schemaIndex = 4,
  )
  val micAperture: MicAperture2? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.live.darling.libs.api.privilege.v2.HomeAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "homeAction",
    schemaIndex = 5,
  )
  val homeAction: HomeAction? = null,
  medals: List<UsingMedal> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.live.darling.libs.api.privilege.v2.MiniCardBackground#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "miniCardBg",
    schemaIndex = 7,
  )
  val miniCardBg: MiniCardBackground2? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.live.darling.libs.api.privilege.v2.EnterRoomBayWindow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bayWindow",
    schemaIndex = 8,
  )
  val bayWindow: EnterRoomBayWindow? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.live.darling.libs.api.privilege.v2.RoomListBackground#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomListBg",
    schemaIndex = 9,
  )
  val roomListBg: RoomListBackground2? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.live.darling.libs.api.privilege.v2.PrettyNumber#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userPrettyNumber",
    schemaIndex = 10,
  )
  val userPrettyNumber: PrettyNumber2? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.live.darling.libs.api.privilege.v2.PrettyNumber#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomPrettyNumber",
    schemaIndex = 11,
  )
  val roomPrettyNumber: PrettyNumber2? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.live.darling.libs.api.privilege.v2.NicknameColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nicknameColor",
    schemaIndex = 12,
  )
  val nicknameColor: NicknameColor2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UsingPrivilege, Nothing>(ADAPTER, unknownFields) {
  // The annotation sits on this body property rather than on the constructor parameter, because
  // the parameter is only the raw input and this property stores the copied list; REPEATED means
  // each medal goes on the wire as its own tag-7 entry.
  @field:WireField(
    tag = 7,
    adapter = "com.live.darling.libs.api.privilege.v2.UsingMedal#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  // Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the list the caller
  // passed in cannot alter this message or its cached hash.
  val medals: List<UsingMedal> = immutableCopyOf("medals", medals)

  // HIDDEN stops Kotlin callers from seeing newBuilder at all, while the override still satisfies
  // the Message contract for Java callers.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Any call that does reach this override fails at once with an AssertionError; new values are
  // made through the constructor, or through the data-class-style defaults, instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when every field and the preserved unknown bytes match, so values
  // that decode from different byte streams can differ even if all known fields agree.
  override fun equals(other: Any?): Boolean {
    // The identity check is a shortcut that skips all thirteen field comparisons when both sides
    // are the same object.
    if (other === this) return true
    if (other !is UsingPrivilege) return false
    // Unknown fields are compared first, so a message that still carries unrecognised tags never
    // equals one that does not.
    if (unknownFields != other.unknownFields) return false
    if (headwear != other.headwear) return false
    if (vehicle != other.vehicle) return false
    if (bubble != other.bubble) return false
    if (roomBg != other.roomBg) return false
    if (micAperture != other.micAperture) return false
    if (homeAction != other.homeAction) return false
    // List equality compares medals element by element in order, so the same medals in a different
    // order make the messages unequal.
    if (medals != other.medals) return false
    if (miniCardBg != other.miniCardBg) return false
    if (bayWindow != other.bayWindow) return false
    if (roomListBg != other.roomListBg) return false
    if (userPrettyNumber != other.userPrettyNumber) return false
    if (roomPrettyNumber != other.roomPrettyNumber) return false
    if (nicknameColor != other.nicknameColor) return false
    return true
  }

  // The hash is computed once and cached in the Message base field, which is safe only because
  // every property is read-only and medals is an immutable copy.
  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet; if the real hash happens to be
    // 0 it is simply recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Calling hashCode on a null field gives 0 in Kotlin, so an absent decoration still shifts
      // the running total by the factor of 37 and keeps field positions distinct.
      result = result * 37 + headwear.hashCode()
      result = result * 37 + vehicle.hashCode()
      result = result * 37 + bubble.hashCode()
      result = result * 37 + roomBg.hashCode()
      result = result * 37 + micAperture.hashCode()
      result = result * 37 + homeAction.hashCode()
      result = result * 37 + medals.hashCode()
      result = result * 37 + miniCardBg.hashCode()
      result = result * 37 + bayWindow.hashCode()
      result = result * 37 + roomListBg.hashCode()
      result = result * 37 + userPrettyNumber.hashCode()
      result = result * 37 + roomPrettyNumber.hashCode()
      result = result * 37 + nicknameColor.hashCode()
      // Storing the result here lets later calls return the cached value without walking the
      // fields again.
      super.hashCode = result
    }
    return result
  }

  // Only fields that are present appear in the text, under their snake_case proto names, and
  // unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (headwear != null) result += """headwear=$headwear"""
    if (vehicle != null) result += """vehicle=$vehicle"""
    if (bubble != null) result += """bubble=$bubble"""
    if (roomBg != null) result += """room_bg=$roomBg"""
    if (micAperture != null) result += """mic_aperture=$micAperture"""
    if (homeAction != null) result += """home_action=$homeAction"""
    // An empty medal list is treated like an absent field and left out of the output.
    if (medals.isNotEmpty()) result += """medals=$medals"""
    if (miniCardBg != null) result += """mini_card_bg=$miniCardBg"""
    if (bayWindow != null) result += """bay_window=$bayWindow"""
    if (roomListBg != null) result += """room_list_bg=$roomListBg"""
    if (userPrettyNumber != null) result += """user_pretty_number=$userPrettyNumber"""
    if (roomPrettyNumber != null) result += """room_pretty_number=$roomPrettyNumber"""
    if (nicknameColor != null) result += """nickname_color=$nicknameColor"""
    // For example, a message with only vehicle set prints as UsingPrivilege{vehicle=...}, and a
    // message with nothing set prints as UsingPrivilege{}.
    return result.joinToString(prefix = "UsingPrivilege{", separator = ", ", postfix = "}")
  }

  // Holds the single adapter shared by all instances plus the serialisation id.
  companion object {
    /**
     * JvmField exposes ADAPTER as a plain static field, so Java code and the WireField adapter
     * references can reach it without a getter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UsingPrivilege> = object : ProtoAdapter<UsingPrivilege>(
      FieldEncoding.LENGTH_DELIMITED, 
      UsingPrivilege::class, 
      "type.googleapis.com/api.privilege.v2.UsingPrivilege", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      // The size must match exactly the bytes that encode writes, because a parent message uses it
      // as this message's length prefix.
      override fun encodedSize(value: UsingPrivilege): Int {
        // Preserved unknown bytes are copied out verbatim, so their raw size counts in full.
        var size = value.unknownFields.size
        if (value.headwear != null) size += Headwear.ADAPTER.encodedSizeWithTag(1, value.headwear)
        if (value.vehicle != null) size += Vehicle2.ADAPTER.encodedSizeWithTag(2, value.vehicle)
        if (value.bubble != null) size += ScreenBubble.ADAPTER.encodedSizeWithTag(3, value.bubble)
        if (value.roomBg != null) size += RoomBackground.ADAPTER.encodedSizeWithTag(4, value.roomBg)
        if (value.micAperture != null) size +=
            MicAperture2.ADAPTER.encodedSizeWithTag(5, value.micAperture)
        if (value.homeAction != null) size +=
            HomeAction.ADAPTER.encodedSizeWithTag(6, value.homeAction)
        // No null check is needed here: the repeated adapter adds a tagged, length-prefixed size
        // for each medal, so an empty list adds nothing.
        size += UsingMedal.ADAPTER.asRepeated().encodedSizeWithTag(7, value.medals)
        if (value.miniCardBg != null) size +=
            MiniCardBackground2.ADAPTER.encodedSizeWithTag(8, value.miniCardBg)
        if (value.bayWindow != null) size +=
            EnterRoomBayWindow.ADAPTER.encodedSizeWithTag(9, value.bayWindow)
        if (value.roomListBg != null) size +=
            RoomListBackground2.ADAPTER.encodedSizeWithTag(10, value.roomListBg)
        if (value.userPrettyNumber != null) size +=
            PrettyNumber2.ADAPTER.encodedSizeWithTag(11, value.userPrettyNumber)
        if (value.roomPrettyNumber != null) size +=
            PrettyNumber2.ADAPTER.encodedSizeWithTag(12, value.roomPrettyNumber)
        if (value.nicknameColor != null) size +=
            NicknameColor2.ADAPTER.encodedSizeWithTag(13, value.nicknameColor)
        return size
      }

      // Writes present fields in ascending tag order and then appends the preserved unknown bytes,
      // giving the same byte layout that the reverse writer produces.
      override fun encode(writer: ProtoWriter, value: UsingPrivilege) {
        if (value.headwear != null) Headwear.ADAPTER.encodeWithTag(writer, 1, value.headwear)
        if (value.vehicle != null) Vehicle2.ADAPTER.encodeWithTag(writer, 2, value.vehicle)
        if (value.bubble != null) ScreenBubble.ADAPTER.encodeWithTag(writer, 3, value.bubble)
        if (value.roomBg != null) RoomBackground.ADAPTER.encodeWithTag(writer, 4, value.roomBg)
        if (value.micAperture != null) MicAperture2.ADAPTER.encodeWithTag(writer, 5,
            value.micAperture)
        if (value.homeAction != null) HomeAction.ADAPTER.encodeWithTag(writer, 6, value.homeAction)
        // Each medal is written as a separate tag-7 record in list order, and an empty list writes
        // nothing.
        UsingMedal.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.medals)
        if (value.miniCardBg != null) MiniCardBackground2.ADAPTER.encodeWithTag(writer, 8,
            value.miniCardBg)
        if (value.bayWindow != null) EnterRoomBayWindow.ADAPTER.encodeWithTag(writer, 9,
            value.bayWindow)
        if (value.roomListBg != null) RoomListBackground2.ADAPTER.encodeWithTag(writer, 10,
            value.roomListBg)
        if (value.userPrettyNumber != null) PrettyNumber2.ADAPTER.encodeWithTag(writer, 11,
            value.userPrettyNumber)
        if (value.roomPrettyNumber != null) PrettyNumber2.ADAPTER.encodeWithTag(writer, 12,
            value.roomPrettyNumber)
        if (value.nicknameColor != null) NicknameColor2.ADAPTER.encodeWithTag(writer, 13,
            value.nicknameColor)
        // The unknown bytes go last so that any tags not recognised when decoding are carried
        // through unchanged when the message is sent on.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the fields are written in
      // the reverse order of the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UsingPrivilege) {
        // Writing the unknown bytes first places them at the end of the final output, matching
        // where the forward encoder puts them.
        writer.writeBytes(value.unknownFields)
        if (value.nicknameColor != null) NicknameColor2.ADAPTER.encodeWithTag(writer, 13,
            value.nicknameColor)
        if (value.roomPrettyNumber != null) PrettyNumber2.ADAPTER.encodeWithTag(writer, 12,
            value.roomPrettyNumber)
        if (value.userPrettyNumber != null) PrettyNumber2.ADAPTER.encodeWithTag(writer, 11,
            value.userPrettyNumber)
        if (value.roomListBg != null) RoomListBackground2.ADAPTER.encodeWithTag(writer, 10,
            value.roomListBg)
        if (value.bayWindow != null) EnterRoomBayWindow.ADAPTER.encodeWithTag(writer, 9,
            value.bayWindow)
        if (value.miniCardBg != null) MiniCardBackground2.ADAPTER.encodeWithTag(writer, 8,
            value.miniCardBg)
        // The repeated adapter also walks the list backwards for this writer, so the medals still
        // come out in their original order.
        UsingMedal.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.medals)
        if (value.homeAction != null) HomeAction.ADAPTER.encodeWithTag(writer, 6, value.homeAction)
        if (value.micAperture != null) MicAperture2.ADAPTER.encodeWithTag(writer, 5,
            value.micAperture)
        if (value.roomBg != null) RoomBackground.ADAPTER.encodeWithTag(writer, 4, value.roomBg)
        if (value.bubble != null) ScreenBubble.ADAPTER.encodeWithTag(writer, 3, value.bubble)
        if (value.vehicle != null) Vehicle2.ADAPTER.encodeWithTag(writer, 2, value.vehicle)
        if (value.headwear != null) Headwear.ADAPTER.encodeWithTag(writer, 1, value.headwear)
      }

      // Reads tags until the end of this message; absent fields stay null, and every field number
      // other than 1 to 13 is kept rather than dropped.
      override fun decode(reader: ProtoReader): UsingPrivilege {
        var headwear: Headwear? = null
        var vehicle: Vehicle2? = null
        var bubble: ScreenBubble? = null
        var roomBg: RoomBackground? = null
        var micAperture: MicAperture2? = null
        var homeAction: HomeAction? = null
        // Medals accumulate in a mutable list that the constructor then copies into an immutable
        // one.
        val medals = mutableListOf<UsingMedal>()
        var miniCardBg: MiniCardBackground2? = null
        var bayWindow: EnterRoomBayWindow? = null
        var roomListBg: RoomListBackground2? = null
        var userPrettyNumber: PrettyNumber2? = null
        var roomPrettyNumber: PrettyNumber2? = null
        var nicknameColor: NicknameColor2? = null
        // forEachTag returns the raw bytes of every tag that went to readUnknownField, and those
        // bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A singular field that appears more than once is simply overwritten; if tag 1 occurs
            // twice, only the second headwear is kept and the two are not merged.
            1 -> headwear = Headwear.ADAPTER.decode(reader)
            2 -> vehicle = Vehicle2.ADAPTER.decode(reader)
            3 -> bubble = ScreenBubble.ADAPTER.decode(reader)
            4 -> roomBg = RoomBackground.ADAPTER.decode(reader)
            5 -> micAperture = MicAperture2.ADAPTER.decode(reader)
            6 -> homeAction = HomeAction.ADAPTER.decode(reader)
            // Each tag-7 record appends one medal, so medals keep the order in which they appear
            // in the input.
            7 -> medals.add(UsingMedal.ADAPTER.decode(reader))
            8 -> miniCardBg = MiniCardBackground2.ADAPTER.decode(reader)
            9 -> bayWindow = EnterRoomBayWindow.ADAPTER.decode(reader)
            10 -> roomListBg = RoomListBackground2.ADAPTER.decode(reader)
            11 -> userPrettyNumber = PrettyNumber2.ADAPTER.decode(reader)
            12 -> roomPrettyNumber = PrettyNumber2.ADAPTER.decode(reader)
            13 -> nicknameColor = NicknameColor2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value tied to its parameter, so reordering the
        // constructor cannot silently swap two fields that share a type, such as the two
        // PrettyNumber2 values.
        return UsingPrivilege(
          headwear = headwear,
          vehicle = vehicle,
          bubble = bubble,
          roomBg = roomBg,
          micAperture = micAperture,
          homeAction = homeAction,
          medals = medals,
          miniCardBg = miniCardBg,
          bayWindow = bayWindow,
          roomListBg = roomListBg,
          userPrettyNumber = userPrettyNumber,
          roomPrettyNumber = roomPrettyNumber,
          nicknameColor = nicknameColor,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each nested message is passed through its own adapter's redact,
      // the medals are redacted one by one, and the unknown bytes are discarded because their
      // contents cannot be checked; null fields stay null.
      override fun redact(value: UsingPrivilege): UsingPrivilege =
          UsingPrivilege(headwear = value.headwear?.let(Headwear.ADAPTER::redact), vehicle =
              value.vehicle?.let(Vehicle2.ADAPTER::redact), bubble =
              value.bubble?.let(ScreenBubble.ADAPTER::redact), roomBg = value.roomBg?.let(RoomBackground.ADAPTER::redact),
              micAperture = value.micAperture?.let(MicAperture2.ADAPTER::redact), homeAction =
              value.homeAction?.let(HomeAction.ADAPTER::redact), medals =
              value.medals.redactElements(UsingMedal.ADAPTER),
              miniCardBg = value.miniCardBg?.let(MiniCardBackground2.ADAPTER::redact), bayWindow =
              value.bayWindow?.let(EnterRoomBayWindow.ADAPTER::redact), roomListBg =
              value.roomListBg?.let(RoomListBackground2.ADAPTER::redact), userPrettyNumber =
              value.userPrettyNumber?.let(PrettyNumber2.ADAPTER::redact), roomPrettyNumber =
              value.roomPrettyNumber?.let(PrettyNumber2.ADAPTER::redact), nicknameColor =
              value.nicknameColor?.let(NicknameColor2.ADAPTER::redact), unknownFields =
              ByteString.EMPTY)
    }

    /**
     * Fixed id for Java serialisation of Message instances; changing it would make objects
     * serialised before the change fail to deserialise.
     */
    private const val serialVersionUID: Long = 0L
  }
}
