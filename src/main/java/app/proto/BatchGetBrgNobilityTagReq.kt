/*
 * Defines an immutable proto3 request message holding a list of 64-bit IDs in field 1, together
 * with the Wire adapter that turns it into bytes and back. Encoding writes the list as one packed
 * record followed by any unknown fields kept from an earlier decode. Decoding collects values into
 * a lazily created list and routes every other tag into unknown fields. Equality, hashing and copy
 * cover both the list and the unknown fields, so two messages with the same IDs but different
 * unknown bytes are not equal.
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

/**
 * 批量获取铭牌
 */
public class BatchGetBrgNobilityTagReq(
  grd_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetBrgNobilityTagReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * 铭牌 ID 列表
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "grdIds",
    schemaIndex = 0,
  )
  /**
   * Holds an unmodifiable copy of the constructor argument, so later changes to the caller's list
   * do not reach the message.
   */
  public val grd_ids: List<Long> = immutableCopyOf("grd_ids", grd_ids)

  /**
   * Always throws because there is no builder; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetBrgNobilityTagReq) return false
    if (unknownFields != other.unknownFields) return false
    if (grd_ids != other.grd_ids) return false
    return true
  }

  /**
   * Caches the hash in super.hashCode, with 0 meaning not yet computed, so a hash that really
   * comes out as 0 is recomputed on every call; the value is unknownFields.hashCode() * 37 +
   * grd_ids.hashCode().
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + grd_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no IDs prints as BatchGetBrgNobilityTagReq{}.
    if (grd_ids.isNotEmpty()) result += """grd_ids=$grd_ids"""
    return result.joinToString(prefix = "BatchGetBrgNobilityTagReq{", separator = ", ", postfix =
        "}")
  }

  public fun copy(grd_ids: List<Long> = this.grd_ids, unknownFields: ByteString = this.unknownFields):
      BatchGetBrgNobilityTagReq = BatchGetBrgNobilityTagReq(grd_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchGetBrgNobilityTagReq> = object :
        ProtoAdapter<BatchGetBrgNobilityTagReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetBrgNobilityTagReq::class, 
      "type.googleapis.com/api.darling.BatchGetBrgNobilityTagReq", 
      Syntax.PROTO_3, 
      null, 
      "api/nobility.proto"
    ) {
      override fun encodedSize(value: BatchGetBrgNobilityTagReq): Int {
        var size = value.unknownFields.size
        // With an empty list the packed field adds no bytes, which matches encode writing no
        // record for it.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.grd_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchGetBrgNobilityTagReq) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.grd_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown fields first puts
      // them after field 1 in the output, the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BatchGetBrgNobilityTagReq) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.grd_ids)
      }

      override fun decode(reader: ProtoReader): BatchGetBrgNobilityTagReq {
        // Stays null until the first tag 1 arrives, so a message without IDs allocates no list.
        var grd_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              var _grd_ids = grd_ids
              if (_grd_ids == null) {
                // pre-size from the remaining field length, at least one byte per value
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                _grd_ids = ArrayList<Long>(initialCapacity).also { grd_ids = it }
              }
              // Each pass through tag 1 reads and appends one value.
              ProtoAdapter.INT64.decode(reader).let { _grd_ids.add(it) }
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // An absent field decodes to an empty list, the same as the constructor default.
        return BatchGetBrgNobilityTagReq(
          grd_ids = grd_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; the IDs are kept because no field is marked redacted.
      override fun redact(value: BatchGetBrgNobilityTagReq): BatchGetBrgNobilityTagReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
