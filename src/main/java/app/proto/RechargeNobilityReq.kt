/*
 * Holds a protobuf request that carries a single int32 level, with Wire's ProtoAdapter doing all
 * conversion to and from bytes. Encoding writes level only when it is nonzero, then appends any
 * unknown fields. Decoding reads tags until the message ends and keeps unrecognized ones as raw
 * bytes. equals, hashCode and copy all take unknownFields into account, so two requests that
 * differ only in unrecognized data are not equal.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class RechargeNobilityReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val level: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RechargeNobilityReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin, and it throws AssertionError if reached another way, so new values come
   * from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RechargeNobilityReq) return false
    if (unknownFields != other.unknownFields) return false
    if (level != other.level) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a result that
    // happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + level.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """level=$level"""
    return result.joinToString(prefix = "RechargeNobilityReq{", separator = ", ", postfix = "}")
  }

  public fun copy(level: Int = this.level, unknownFields: ByteString = this.unknownFields):
      RechargeNobilityReq = RechargeNobilityReq(level, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RechargeNobilityReq> = object : ProtoAdapter<RechargeNobilityReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      RechargeNobilityReq::class, 
      "type.googleapis.com/api.darling.RechargeNobilityReq", 
      PROTO_3, 
      null, 
      "api/nobility.proto"
    ) {
      override fun encodedSize(value: RechargeNobilityReq): Int {
        var size = value.unknownFields.size
        // For level 5 this adds 2 bytes, one for the tag-1 key and one for the varint. A negative
        // level is sign-extended to a 10-byte varint, which makes 11 bytes with the key.
        if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.level)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RechargeNobilityReq) {
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.level)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order to
      // give the same bytes as the forward encode: level first, unknown fields last.
      override fun encode(writer: ReverseProtoWriter, value: RechargeNobilityReq) {
        writer.writeBytes(value.unknownFields)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.level)
      }

      override fun decode(reader: ProtoReader): RechargeNobilityReq {
        var level: Int = 0
        // forEachTag returns the bytes that readUnknownField collected for every tag other than 1.
        // If tag 1 appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> level = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RechargeNobilityReq(
          level = level,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared, and level is kept as it is.
      override fun redact(value: RechargeNobilityReq): RechargeNobilityReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
