/*
 * Immutable proto3 message pairing an optional BizUserInfo2 under tag 1 with an optional RoomInfo2
 * under tag 2, with all wire work done by the companion ADAPTER. Encoding writes each present
 * field with its tag, followed by any preserved unknown bytes. Decoding accepts tags in any order
 * and keeps unrecognized ones in unknownFields, so they survive a re-encode. equals and hashCode
 * take unknownFields into account, while toString shows only the two known fields.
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
import okio.ByteString
import java.io.IOException

class InLiveRoomFriendItem constructor(
  @WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uinfo: BizUserInfo2? = null,
  @WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val rinfo: RoomInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InLiveRoomFriendItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build new instances through the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InLiveRoomFriendItem) return false
    // Because unknown fields take part in equality, two items whose known fields match but whose
    // decoded bytes carried different unrecognized tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (uinfo != other.uinfo) return false
    if (rinfo != other.rinfo) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base, and 0 means not yet computed, so a hash that really
    // is 0 is recomputed on every call. A null field contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uinfo.hashCode()
      result = result * 37 + rinfo.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an item with neither field set prints as
    // InLiveRoomFriendItem{}.
    if (uinfo != null) result += """uinfo=$uinfo"""
    if (rinfo != null) result += """rinfo=$rinfo"""
    return result.joinToString(prefix = "InLiveRoomFriendItem{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InLiveRoomFriendItem> = object :
        ProtoAdapter<InLiveRoomFriendItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      InLiveRoomFriendItem::class, 
      "type.googleapis.com/api.darling.InLiveRoomFriendItem", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      // The size is the tagged encodings of the present fields plus the raw unknown bytes, under
      // the same null checks as encode, so the declared size matches the bytes written.
      override fun encodedSize(value: InLiveRoomFriendItem): Int {
        var size = value.unknownFields.size
        if (value.uinfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.uinfo)
        if (value.rinfo != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(2, value.rinfo)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: InLiveRoomFriendItem) {
        if (value.uinfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.uinfo)
        if (value.rinfo != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.rinfo)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: InLiveRoomFriendItem) {
        // The reverse writer fills from the end, so writing unknown bytes first and tags in
        // descending order yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.rinfo != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.rinfo)
        if (value.uinfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.uinfo)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): InLiveRoomFriendItem {
        var uinfo: BizUserInfo2? = null
        var rinfo: RoomInfo2? = null
        // forEachTag returns the bytes of any skipped tags; a repeated tag 1 or 2 replaces the
        // earlier decoded value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uinfo = BizUserInfo2.ADAPTER.decode(reader)
            2 -> rinfo = RoomInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InLiveRoomFriendItem(
          uinfo = uinfo,
          rinfo = rinfo,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknown fields are dropped.
      override fun redact(value: InLiveRoomFriendItem): InLiveRoomFriendItem = InLiveRoomFriendItem(
        uinfo = value.uinfo?.let(BizUserInfo2.ADAPTER::redact),
        rinfo = value.rinfo?.let(RoomInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
