/*
 * Holds a request whose only field is a list of signed 64-bit uids under tag 1, encoded as one
 * packed length-delimited record through the companion ADAPTER. The constructor stores an
 * immutable copy of the list it is given. The adapter's size, forward-encode and reverse-encode
 * paths use the same packed INT64 adapter, so they stay consistent, and unrecognized tags are
 * carried through in unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import java.util.ArrayList

public class GetRoomByUidReq(
  uids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRoomByUidReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 0,
  )
  /**
   * Copying here means later changes to the caller's list do not show up in the message.
   */
  public val uids: List<Long> = immutableCopyOf("uids", uids)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRoomByUidReq) return false
    if (unknownFields != other.unknownFields) return false
    if (uids != other.uids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so the empty message prints as GetRoomByUidReq{}.
    if (uids.isNotEmpty()) result += """uids=$uids"""
    return result.joinToString(prefix = "GetRoomByUidReq{", separator = ", ", postfix = "}")
  }

  public fun copy(uids: List<Long> = this.uids, unknownFields: ByteString = this.unknownFields):
      GetRoomByUidReq = GetRoomByUidReq(uids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRoomByUidReq> = object : ProtoAdapter<GetRoomByUidReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRoomByUidReq::class, 
      "type.googleapis.com/api.darling.GetRoomByUidReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: GetRoomByUidReq): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing. For example, [1, 300] adds one key byte, one length byte and
        // 1 + 2 varint bytes, which is 5.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.uids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRoomByUidReq) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.uids)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing runs in the opposite order to the forward encode, so the finished bytes
      // come out the same.
      override fun encode(writer: ReverseProtoWriter, value: GetRoomByUidReq) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.uids)
      }

      override fun decode(reader: ProtoReader): GetRoomByUidReq {
        var uids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created only when the first uid is seen, so a message with no tag 1
              // allocates nothing.
              if (uids == null) {
                // Pre-size the list from the remaining field bytes, capped at Int.MAX_VALUE
                val minimumByteSize = 1
                // Each varint takes at least one byte, so the remaining field length is an upper
                // bound on the element count. For example, 16 bytes left gives a capacity of 16.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                uids = ArrayList(initialCapacity)
              }
              // The non-null assertion holds because the branch above has just set the list when
              // it was null.
              uids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing tag 1 becomes an empty list.
        return GetRoomByUidReq(
          uids = uids ?: listOf(),
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and the uids are kept as they are.
      override fun redact(value: GetRoomByUidReq): GetRoomByUidReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
