/*
 * Carries a single Boolean, applied, as a proto3 response and converts it to and from wire bytes
 * through the companion ADAPTER. Proto3 omits defaults, so applied = false is never written and an
 * empty payload decodes to false, the same as an explicit false. Tags other than 1 are kept in
 * unknownFields, written back verbatim on encode and included in equals and hashCode.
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

class GetApplyEnterSeatStatusRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val applied: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetApplyEnterSeatStatusRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are made with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetApplyEnterSeatStatusRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (applied != other.applied) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, treating 0 as not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + applied.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """applied=$applied"""
    return result.joinToString(prefix = "GetApplyEnterSeatStatusRsp{", separator = ", ", postfix =
        "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetApplyEnterSeatStatusRsp =
      GetApplyEnterSeatStatusRsp(applied, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetApplyEnterSeatStatusRsp> = object :
        ProtoAdapter<GetApplyEnterSeatStatusRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetApplyEnterSeatStatusRsp::class, 
      "type.googleapis.com/api.darling.GetApplyEnterSeatStatusRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(`value`: GetApplyEnterSeatStatusRsp): Int {
        var size = value.unknownFields.size
        // Example: applied = true adds 2 bytes (key byte 8, value byte 1), so a response with no
        // unknown bytes measures 2, and with false it measures 0.
        if (value.applied) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.applied)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetApplyEnterSeatStatusRsp) {
        if (value.applied) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.applied)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs unknownFields first so they end up after tag 1 in the final
      // bytes, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetApplyEnterSeatStatusRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.applied) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.applied)
      }

      public override fun decode(reader: ProtoReader): GetApplyEnterSeatStatusRsp {
        var applied: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, leaving the last one read.
            1 -> applied = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetApplyEnterSeatStatusRsp(
          applied = applied,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; applied survives redaction unchanged.
      public override fun redact(`value`: GetApplyEnterSeatStatusRsp): GetApplyEnterSeatStatusRsp =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
