/*
 * Carries a repeated list of BizUserInfo2 messages under tag 1 as an immutable proto3 message,
 * converted through the companion ADAPTER. decode appends each tag-1 entry in arrival order and
 * hands the list to the constructor, which stores it through immutableCopyOf. encodedSize and both
 * encode overloads pass the list to the element adapter's asRepeated form. Unknown tags are kept
 * in unknownFields and written after the list.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * There is no copy method; new values are built with this constructor.
 */
public class RoomFollowGuide2(
  infos: List<BizUserInfo2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomFollowGuide2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The property holds the result of immutableCopyOf rather than the caller's list, such as the
   * mutable list decode builds.
   */
  public val infos: List<BizUserInfo2> = immutableCopyOf("infos", infos)

  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * List equality is order-sensitive, so the same users in another order compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomFollowGuide2) return false
    if (unknownFields != other.unknownFields) return false
    if (infos != other.infos) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base message once computed
    var result = super.hashCode
    // A cached 0 means "not computed"; the list hash folds in after the unknownFields hash with
    // multiplier 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + infos.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as just the braces.
    if (infos.isNotEmpty()) result += "infos=$infos"
    return result.joinToString(prefix = "RoomFollowGuide{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomFollowGuide2> = object : ProtoAdapter<RoomFollowGuide2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomFollowGuide2::class, 
      "type.googleapis.com/api.darling.RoomFollowGuide", 
      Syntax.PROTO_3, 
      null, 
      "api/room_msg.proto"
    ) {
      override fun encodedSize(`value`: RoomFollowGuide2): Int {
        var size = value.unknownFields.size
        // asRepeated writes one tag-1 length-delimited record per element, so an empty list adds
        // 0. For example, elements of encoded size 3 and 5 add (1+1+3)+(1+1+5) = 12.
        size += BizUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infos)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoomFollowGuide2) {
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are queued first because the reverse writer fills from the end, keeping them
      // after the list as in the forward overload.
      override fun encode(writer: ReverseProtoWriter, `value`: RoomFollowGuide2) {
        writer.writeBytes(value.unknownFields)
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
      }

      override fun decode(reader: ProtoReader): RoomFollowGuide2 {
        val infos = mutableListOf<BizUserInfo2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one element, so repeated records accumulate instead of
            // overwriting as scalars do.
            1 -> infos.add(BizUserInfo2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomFollowGuide2(
          infos = infos,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by BizUserInfo2.ADAPTER, and unknownFields are dropped.
      override fun redact(`value`: RoomFollowGuide2): RoomFollowGuide2 = RoomFollowGuide2(
        infos = value.infos.redactElements(BizUserInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
