/*
 * Models a request to set a room background from an image string, an svga string and a goods id,
 * and converts it to and from protobuf bytes. The companion ADAPTER encodes only non-default
 * fields (non-zero numbers and non-empty strings) and sizes them the same way. decode restores
 * defaults for absent tags and keeps unrecognised ones as unknownBytes. toString escapes both
 * string fields before printing them.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

data class SetRoomBackgroundReq(

  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "roomId",
      schemaIndex = 0,
  )
  val roomId: Long = 0L,

  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "bgImg",
      schemaIndex = 1,
  )
  val bgImg: String = "",

  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "bgSvga",
      schemaIndex = 2,
  )
  val bgSvga: String = "",

  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "goodsId",
      schemaIndex = 3,
  )
  val goodsId: Long = 0L,
  internal val unknownBytes: ByteString = ByteString.EMPTY,
) : Message<SetRoomBackgroundReq, Nothing>(ADAPTER, unknownBytes) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomBackgroundReq) return false
    // Unknown bytes take part in equality alongside the four declared fields.
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (bgImg != other.bgImg) return false
    if (bgSvga != other.bgSvga) return false
    if (goodsId != other.goodsId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The hash folds the unknown bytes and then each field in declaration order with factor 37,
      // and is cached in super.hashCode once it is non-zero.
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + bgImg.hashCode()
      result = result * 37 + bgSvga.hashCode()
      result = result * 37 + goodsId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$roomId"""
    // sanitize escapes characters such as commas and braces inside the strings, so a value like
    // "a,b" cannot be read as two entries of this output.
    result += """bg_img=${sanitize(bgImg)}"""
    result += """bg_svga=${sanitize(bgSvga)}"""
    result += """goods_id=$goodsId"""
    return result.joinToString(prefix = "SetRoomBackgroundReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetRoomBackgroundReq> = object : ProtoAdapter<SetRoomBackgroundReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetRoomBackgroundReq::class, 
      "type.googleapis.com/api.darling.SetRoomBackgroundReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(value: SetRoomBackgroundReq): Int {
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        // An empty string is skipped; "ab" costs 4 bytes: one tag byte, one length byte and two
        // data bytes.
        if (value.bgImg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bgImg)
        if (value.bgSvga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bgSvga)
        // Tag 10 still needs only a one-byte key (10 shl 3 = 80, below 128), so goodsId 3 costs 2
        // bytes.
        if (value.goodsId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.goodsId)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetRoomBackgroundReq) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        if (value.bgImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bgImg)
        if (value.bgSvga != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bgSvga)
        if (value.goodsId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.goodsId)
        // Writing unknownFields last keeps tags this class does not know through a round trip.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SetRoomBackgroundReq) {
        // Fields go in reverse as 10, 3, 2, 1 after the unknown bytes, because this writer fills
        // its buffer from the end.
        writer.writeBytes(value.unknownFields)
        if (value.goodsId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.goodsId)
        if (value.bgSvga != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bgSvga)
        if (value.bgImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bgImg)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      public override fun decode(reader: ProtoReader): SetRoomBackgroundReq {
        var roomId: Long = 0L
        var bgImg: String = ""
        var bgSvga: String = ""
        var goodsId: Long = 0L
        // Tags 4 to 9 and any other number are not in the when, so they fall to readUnknownField
        // and are kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> bgImg = ProtoAdapter.STRING.decode(reader)
            3 -> bgSvga = ProtoAdapter.STRING.decode(reader)
            10 -> goodsId = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetRoomBackgroundReq(
          roomId = roomId,
          bgImg = bgImg,
          bgSvga = bgSvga,
          goodsId = goodsId,
          unknownBytes = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the ids and both strings are returned unchanged.
      public override fun redact(value: SetRoomBackgroundReq): SetRoomBackgroundReq = value.copy(
        unknownBytes = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
