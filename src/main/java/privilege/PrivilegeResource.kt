/*
 * Models a protobuf message in which at most one of thirteen nullable fields, all grouped under
 * the oneof name Item, may be set, and supplies the Wire adapter that sizes, writes, reads and
 * redacts it. Every path that builds an instance runs the init check, so decode and redact are
 * held to the one-field rule too. The companion ADAPTER drives serialization. encodedSize and the
 * two encode methods must visit the same tags with the same values, and decode rebuilds an
 * instance through the constructor. Bytes under tags the class does not know are kept in
 * unknownFields and written back out, so they survive a decode and re-encode round trip.
 */
package privilege

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each property maps to one field number from 1 to 13, and every one defaults to null, so an
 * instance built with no arguments has no Item set; unknownFields defaults to an empty ByteString.
 * Where jsonName is given, it replaces the snake_case property name in JSON, so room_bg appears as
 * roomBg. user_pretty_number and room_pretty_number share the PrettyNumber2 type and adapter and
 * are told apart only by their tags, 11 and 12.
 */
class PrivilegeResource(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.api.privilege.v2.Headwear#ADAPTER",
    oneofName = "Item",
    schemaIndex = 0,
  )
  val headwear: Headwear? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.live.darling.libs.api.privilege.v2.Vehicle#ADAPTER",
    oneofName = "Item",
    schemaIndex = 1,
  )
  val vehicle: Vehicle2? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.live.darling.libs.api.privilege.v2.ScreenBubble#ADAPTER",
    oneofName = "Item",
    schemaIndex = 2,
  )
  val bubble: ScreenBubble? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.api.privilege.v2.RoomBackground#ADAPTER",
    jsonName = "roomBg",
    oneofName = "Item",
    schemaIndex = 3,
  )
  val room_bg: RoomBackground? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.live.darling.libs.api.privilege.v2.MicAperture#ADAPTER",
    jsonName = "micAperture",
    oneofName = "Item",
    schemaIndex = 4,
  )
  val mic_aperture: MicAperture2? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.live.darling.libs.api.privilege.v2.HomeAction#ADAPTER",
    jsonName = "homeAction",
    oneofName = "Item",
    schemaIndex = 5,
  )
  val home_action: HomeAction? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.live.darling.libs.api.privilege.v2.Medal#ADAPTER",
    oneofName = "Item",
    schemaIndex = 6,
  )
  val medal: Medal? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.live.darling.libs.api.privilege.v2.MiniCardBackground#ADAPTER",
    jsonName = "miniCardBg",
    oneofName = "Item",
    schemaIndex = 7,
  )
  val mini_card_bg: MiniCardBackground2? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.live.darling.libs.api.privilege.v2.EnterRoomBayWindow#ADAPTER",
    jsonName = "bayWindow",
    oneofName = "Item",
    schemaIndex = 8,
  )
  val bay_window: EnterRoomBayWindow? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.live.darling.libs.api.privilege.v2.RoomListBackground#ADAPTER",
    jsonName = "roomListBg",
    oneofName = "Item",
    schemaIndex = 9,
  )
  val room_list_bg: RoomListBackground2? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.live.darling.libs.api.privilege.v2.PrettyNumber#ADAPTER",
    jsonName = "userPrettyNumber",
    oneofName = "Item",
    schemaIndex = 10,
  )
  val user_pretty_number: PrettyNumber2? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.live.darling.libs.api.privilege.v2.PrettyNumber#ADAPTER",
    jsonName = "roomPrettyNumber",
    oneofName = "Item",
    schemaIndex = 11,
  )
  val room_pretty_number: PrettyNumber2? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.live.darling.libs.api.privilege.v2.NicknameColor#ADAPTER",
    jsonName = "nicknameColor",
    oneofName = "Item",
    schemaIndex = 12,
  )
  val nickname_color: NicknameColor2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivilegeResource, Nothing>(ADAPTER, unknownFields) {
  init {
    // require throws IllegalArgumentException when two or more fields are non-null. For example,
    // headwear and medal both set gives countNonNull 2, which fails, while all null gives 0 and
    // passes. Decode and redact both call this constructor, so a payload carrying two different
    // Item tags fails here instead of yielding a message with both set.
    require(countNonNull(headwear, vehicle, bubble, room_bg, mic_aperture, home_action,
        medal, mini_card_bg, bay_window, room_list_bg, user_pretty_number, room_pretty_number, nickname_color)
        <= 1) {
        "At most one of headwear, vehicle, bubble, room_bg, mic_aperture, home_action, medal, mini_card_bg, bay_window, room_list_bg, user_pretty_number, room_pretty_number, nickname_color may be non-null"
    }
  }

  // Always throws AssertionError. The Nothing return type tells the compiler no value ever comes
  // back, so new instances come only from the constructor or from the adapter's decode and redact.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivilegeResource) return false
    // After the identity shortcut, retained unknown bytes are compared before any Item field. Two
    // messages with the same set field but different unknown bytes are therefore unequal, and the
    // first difference found returns false.
    if (unknownFields != other.unknownFields) return false
    if (headwear != other.headwear) return false
    if (vehicle != other.vehicle) return false
    if (bubble != other.bubble) return false
    if (room_bg != other.room_bg) return false
    if (mic_aperture != other.mic_aperture) return false
    if (home_action != other.home_action) return false
    if (medal != other.medal) return false
    if (mini_card_bg != other.mini_card_bg) return false
    if (bay_window != other.bay_window) return false
    if (room_list_bg != other.room_list_bg) return false
    if (user_pretty_number != other.user_pretty_number) return false
    if (room_pretty_number != other.room_pretty_number) return false
    if (nickname_color != other.nickname_color) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode property, with 0 meaning not yet computed. If
    // the fold itself yields 0, the work repeats on every call but still returns the same value.
    // The fold starts from the unknownFields hash, then for each field in tag order multiplies by
    // 37 and adds the field's hash, or 0 for null; Int overflow wraps. With only medal set, the
    // result is the unknownFields hash times 37^13 plus medal's hash times 37^6, modulo 2^32.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (headwear?.hashCode() ?: 0)
      result = result * 37 + (vehicle?.hashCode() ?: 0)
      result = result * 37 + (bubble?.hashCode() ?: 0)
      result = result * 37 + (room_bg?.hashCode() ?: 0)
      result = result * 37 + (mic_aperture?.hashCode() ?: 0)
      result = result * 37 + (home_action?.hashCode() ?: 0)
      result = result * 37 + (medal?.hashCode() ?: 0)
      result = result * 37 + (mini_card_bg?.hashCode() ?: 0)
      result = result * 37 + (bay_window?.hashCode() ?: 0)
      result = result * 37 + (room_list_bg?.hashCode() ?: 0)
      result = result * 37 + (user_pretty_number?.hashCode() ?: 0)
      result = result * 37 + (room_pretty_number?.hashCode() ?: 0)
      result = result * 37 + (nickname_color?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, and never unknownFields, under the prefix Resource{
  // rather than the class name. Only medal set prints Resource{medal=...}, and nothing set prints
  // Resource{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (headwear != null) result += """headwear=$headwear"""
    if (vehicle != null) result += """vehicle=$vehicle"""
    if (bubble != null) result += """bubble=$bubble"""
    if (room_bg != null) result += """room_bg=$room_bg"""
    if (mic_aperture != null) result += """mic_aperture=$mic_aperture"""
    if (home_action != null) result += """home_action=$home_action"""
    if (medal != null) result += """medal=$medal"""
    if (mini_card_bg != null) result += """mini_card_bg=$mini_card_bg"""
    if (bay_window != null) result += """bay_window=$bay_window"""
    if (room_list_bg != null) result += """room_list_bg=$room_list_bg"""
    if (user_pretty_number != null) result += """user_pretty_number=$user_pretty_number"""
    if (room_pretty_number != null) result += """room_pretty_number=$room_pretty_number"""
    if (nickname_color != null) result += """nickname_color=$nickname_color"""
    return result.joinToString(prefix = "Resource{", separator = ", ", postfix = "}")
  }


  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrivilegeResource> = object :
        ProtoAdapter<PrivilegeResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivilegeResource::class, 
      "type.googleapis.com/api.privilege.v2.Resource", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/privilege.proto"
    ) {
      // Starts from the raw length of the retained unknown bytes, then adds, per field, the tag,
      // length prefix and payload size from the nested adapter. encodedSizeWithTag counts 0 for a
      // null value, so unset fields add nothing, and with one field set the total is the unknown
      // bytes plus that field's framed size. This sum must match what both encode methods write.
      override fun encodedSize(value: PrivilegeResource): Int {
        var size = value.unknownFields.size
        size += Headwear.ADAPTER.encodedSizeWithTag(1, value.headwear)
        size += Vehicle2.ADAPTER.encodedSizeWithTag(2, value.vehicle)
        size += ScreenBubble.ADAPTER.encodedSizeWithTag(3, value.bubble)
        size += RoomBackground.ADAPTER.encodedSizeWithTag(4, value.room_bg)
        size += MicAperture2.ADAPTER.encodedSizeWithTag(5, value.mic_aperture)
        size += HomeAction.ADAPTER.encodedSizeWithTag(6, value.home_action)
        size += Medal.ADAPTER.encodedSizeWithTag(7, value.medal)
        size += MiniCardBackground2.ADAPTER.encodedSizeWithTag(8, value.mini_card_bg)
        size += EnterRoomBayWindow.ADAPTER.encodedSizeWithTag(9, value.bay_window)
        size += RoomListBackground2.ADAPTER.encodedSizeWithTag(10, value.room_list_bg)
        size += PrettyNumber2.ADAPTER.encodedSizeWithTag(11, value.user_pretty_number)
        size += PrettyNumber2.ADAPTER.encodedSizeWithTag(12, value.room_pretty_number)
        size += NicknameColor2.ADAPTER.encodedSizeWithTag(13, value.nickname_color)
        return size
      }

      // Writes fields in ascending tag order, with encodeWithTag skipping nulls, and appends the
      // retained unknown bytes last. A decoded message with unfamiliar tags therefore re-encodes
      // them after its known field.
      override fun encode(writer: ProtoWriter, value: PrivilegeResource) {
        Headwear.ADAPTER.encodeWithTag(writer, 1, value.headwear)
        Vehicle2.ADAPTER.encodeWithTag(writer, 2, value.vehicle)
        ScreenBubble.ADAPTER.encodeWithTag(writer, 3, value.bubble)
        RoomBackground.ADAPTER.encodeWithTag(writer, 4, value.room_bg)
        MicAperture2.ADAPTER.encodeWithTag(writer, 5, value.mic_aperture)
        HomeAction.ADAPTER.encodeWithTag(writer, 6, value.home_action)
        Medal.ADAPTER.encodeWithTag(writer, 7, value.medal)
        MiniCardBackground2.ADAPTER.encodeWithTag(writer, 8, value.mini_card_bg)
        EnterRoomBayWindow.ADAPTER.encodeWithTag(writer, 9, value.bay_window)
        RoomListBackground2.ADAPTER.encodeWithTag(writer, 10, value.room_list_bg)
        PrettyNumber2.ADAPTER.encodeWithTag(writer, 11, value.user_pretty_number)
        PrettyNumber2.ADAPTER.encodeWithTag(writer, 12, value.room_pretty_number)
        NicknameColor2.ADAPTER.encodeWithTag(writer, 13, value.nickname_color)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end toward the front, so these calls run in
      // the opposite order of the forward encode: unknown bytes first, then tag 13 down to tag 1.
      // The finished bytes thus have the forward layout, tag 1 first and unknown bytes last.
      // Reordering these calls would make the two encoders disagree.
      override fun encode(writer: ReverseProtoWriter, value: PrivilegeResource) {
        writer.writeBytes(value.unknownFields)
        NicknameColor2.ADAPTER.encodeWithTag(writer, 13, value.nickname_color)
        PrettyNumber2.ADAPTER.encodeWithTag(writer, 12, value.room_pretty_number)
        PrettyNumber2.ADAPTER.encodeWithTag(writer, 11, value.user_pretty_number)
        RoomListBackground2.ADAPTER.encodeWithTag(writer, 10, value.room_list_bg)
        EnterRoomBayWindow.ADAPTER.encodeWithTag(writer, 9, value.bay_window)
        MiniCardBackground2.ADAPTER.encodeWithTag(writer, 8, value.mini_card_bg)
        Medal.ADAPTER.encodeWithTag(writer, 7, value.medal)
        HomeAction.ADAPTER.encodeWithTag(writer, 6, value.home_action)
        MicAperture2.ADAPTER.encodeWithTag(writer, 5, value.mic_aperture)
        RoomBackground.ADAPTER.encodeWithTag(writer, 4, value.room_bg)
        ScreenBubble.ADAPTER.encodeWithTag(writer, 3, value.bubble)
        Vehicle2.ADAPTER.encodeWithTag(writer, 2, value.vehicle)
        Headwear.ADAPTER.encodeWithTag(writer, 1, value.headwear)
      }

      override fun decode(reader: ProtoReader): PrivilegeResource {
        // Each local starts null and is filled only if its tag appears in the payload. A payload
        // with no known tags therefore decodes to an instance with no Item set.
        var headwear: Headwear? = null
        var vehicle: Vehicle2? = null
        var bubble: ScreenBubble? = null
        var roomBg: RoomBackground? = null
        var micAperture: MicAperture2? = null
        var homeAction: HomeAction? = null
        var medal: Medal? = null
        var miniCardBg: MiniCardBackground2? = null
        var bayWindow: EnterRoomBayWindow? = null
        var roomListBg: RoomListBackground2? = null
        var userPrettyNumber: PrettyNumber2? = null
        var roomPrettyNumber: PrettyNumber2? = null
        var nicknameColor: NicknameColor2? = null
        // forEachTag visits every field in the payload and returns the bytes gathered by
        // readUnknownField, which become unknownFields. If a tag appears twice, the later decoded
        // value replaces the earlier one. Two different Item tags both land in their locals and
        // are rejected by the init check when the constructor runs below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> headwear = Headwear.ADAPTER.decode(reader)
            2 -> vehicle = Vehicle2.ADAPTER.decode(reader)
            3 -> bubble = ScreenBubble.ADAPTER.decode(reader)
            4 -> roomBg = RoomBackground.ADAPTER.decode(reader)
            5 -> micAperture = MicAperture2.ADAPTER.decode(reader)
            6 -> homeAction = HomeAction.ADAPTER.decode(reader)
            7 -> medal = Medal.ADAPTER.decode(reader)
            8 -> miniCardBg = MiniCardBackground2.ADAPTER.decode(reader)
            9 -> bayWindow = EnterRoomBayWindow.ADAPTER.decode(reader)
            10 -> roomListBg = RoomListBackground2.ADAPTER.decode(reader)
            11 -> userPrettyNumber = PrettyNumber2.ADAPTER.decode(reader)
            12 -> roomPrettyNumber = PrettyNumber2.ADAPTER.decode(reader)
            13 -> nicknameColor = NicknameColor2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments pair each camelCase local with its snake_case property. The one-field
        // check runs on this call.
        return PrivilegeResource(
          headwear = headwear,
          vehicle = vehicle,
          bubble = bubble,
          room_bg = roomBg,
          mic_aperture = micAperture,
          home_action = homeAction,
          medal = medal,
          mini_card_bg = miniCardBg,
          bay_window = bayWindow,
          room_list_bg = roomListBg,
          user_pretty_number = userPrettyNumber,
          room_pretty_number = roomPrettyNumber,
          nickname_color = nicknameColor,
          unknownFields = unknownFields
        )
      }

      // Builds a new message in which the set field is replaced by its own adapter's redacted form
      // and null fields stay null, so the same Item stays chosen and the one-field rule still
      // holds. unknownFields is set to empty, so retained unrecognized bytes never reach the
      // redacted copy.
      override fun redact(value: PrivilegeResource): PrivilegeResource = PrivilegeResource(
        headwear = value.headwear?.let(Headwear.ADAPTER::redact),
        vehicle = value.vehicle?.let(Vehicle2.ADAPTER::redact),
        bubble = value.bubble?.let(ScreenBubble.ADAPTER::redact),
        room_bg = value.room_bg?.let(RoomBackground.ADAPTER::redact),
        mic_aperture = value.mic_aperture?.let(MicAperture2.ADAPTER::redact),
        home_action = value.home_action?.let(HomeAction.ADAPTER::redact),
        medal = value.medal?.let(Medal.ADAPTER::redact),
        mini_card_bg = value.mini_card_bg?.let(MiniCardBackground2.ADAPTER::redact),
        bay_window = value.bay_window?.let(EnterRoomBayWindow.ADAPTER::redact),
        room_list_bg = value.room_list_bg?.let(RoomListBackground2.ADAPTER::redact),
        user_pretty_number = value.user_pretty_number?.let(PrettyNumber2.ADAPTER::redact),
        room_pretty_number = value.room_pretty_number?.let(PrettyNumber2.ADAPTER::redact),
        nickname_color = value.nickname_color?.let(NicknameColor2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version number used by Java serialization for this class. Changing it makes previously
     * serialized instances fail to deserialize.
     */
    private const val serialVersionUID: Long = 0L
  }
}
