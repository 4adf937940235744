/*
 * Holds a proto3 message of two 64-bit integers, conf_id and rid, as an immutable value with a
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Both fields use proto3 identity
 * omission, so zero is never written and decodes back as zero. Bytes for unrecognised tags travel
 * in unknownFields and are appended after the known fields on encode.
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

class ModifyRoomCustomTagReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "confId",
    schemaIndex = 0,
  )
  public val conf_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val rid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ModifyRoomCustomTagReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs the same unknown bytes as well as equal conf_id and rid, so a message decoded
   * with extra unrecognised tags differs from one built directly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModifyRoomCustomTagReq) return false
    if (unknownFields != other.unknownFields) return false
    if (conf_id != other.conf_id) return false
    if (rid != other.rid) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode once computed; because zero means uncached, a hash that
   * comes out as zero is computed again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conf_id.hashCode()
      result = result * 37 + rid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = buildList {
    this.add("conf_id=${conf_id}")
    this.add("rid=${rid}")
  }.joinToString(prefix = "ModifyRoomCustomTagReq{", separator = ", ", postfix = "}")

  public fun copy(
    conf_id: Long = this.conf_id,
    rid: Long = this.rid,
    unknownFields: ByteString = this.unknownFields,
  ): ModifyRoomCustomTagReq = ModifyRoomCustomTagReq(conf_id, rid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModifyRoomCustomTagReq> = object : ProtoAdapter<ModifyRoomCustomTagReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ModifyRoomCustomTagReq::class, 
      "type.googleapis.com/api.darling.ModifyRoomCustomTagReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // The size is the unknown byte count plus one key byte and a varint for each nonzero field.
      // For example, conf_id = 200 and rid = 1 gives 1 + 2 + 1 + 1 = 5 bytes.
      override fun encodedSize(`value`: ModifyRoomCustomTagReq): Int {
        var size = value.unknownFields.size
        if (value.conf_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.conf_id)
        if (value.rid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.rid)
        return size
      }

      // Writes tag 1, then tag 2, then the unknown bytes, skipping zeros under the same conditions
      // as encodedSize.
      override fun encode(writer: ProtoWriter, `value`: ModifyRoomCustomTagReq) {
        if (value.conf_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conf_id)
        if (value.rid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rid)
        writer.writeBytes(value.unknownFields)
      }

      // Order is reversed because the reverse writer prepends: unknown bytes, then rid, then
      // conf_id, giving the same final byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ModifyRoomCustomTagReq) {
        writer.writeBytes(value.unknownFields)
        if (value.rid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rid)
        if (value.conf_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conf_id)
      }

      override fun decode(reader: ProtoReader): ModifyRoomCustomTagReq {
        var conf_id: Long = 0L
        var rid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conf_id = ProtoAdapter.INT64.decode(reader)
            2 -> rid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ModifyRoomCustomTagReq(
          conf_id = conf_id,
          rid = rid,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps conf_id and rid and discards only the unknown bytes.
      override fun redact(`value`: ModifyRoomCustomTagReq): ModifyRoomCustomTagReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
