/*
 * Holds a list of 64-bit user ids in an immutable proto3 message, and its companion Wire adapter
 * converts the message to and from protobuf bytes. The ids travel packed under tag 1. Any other
 * tag read during decode is kept as raw bytes in unknownFields, and every encoder writes those
 * bytes back out, so unrecognised data survives a round trip. Decode gathers the ids into a local
 * list before building the message, and hashCode caches its value in the base class.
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
import okio.ByteString

public class BatchGetUserPrivilegeReq(
  uids: List<Long> = emptyList(),
  unknown: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserPrivilegeReq, Nothing>(ADAPTER, unknown) {
  /**
   * PACKED means all ids share one length-delimited record under tag 1 instead of one tag per id.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 0,
  )
  public val uids: List<Long> = immutableCopyOf("uids", uids)

  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetUserPrivilegeReq) return false
    if (unknownFields != other.unknownFields) return false
    if (uids != other.uids) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a message whose hash really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uids.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default message prints as "BatchGetUserPrivilegeReq{}".
    if (uids.isNotEmpty()) result += """uids=$uids"""
    return result.joinToString(prefix = "BatchGetUserPrivilegeReq{", separator = ", ", postfix =
        "}")
  }

  /**
   * Only the unknown bytes can be swapped; the uids list is reused as it is.
   */
  public fun copy(unknown: ByteString = unknownFields): BatchGetUserPrivilegeReq =
      BatchGetUserPrivilegeReq(uids, unknown)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchGetUserPrivilegeReq> = object :
        ProtoAdapter<BatchGetUserPrivilegeReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetUserPrivilegeReq::class, 
      "type.googleapis.com/api.darling.BatchGetUserPrivilegeReq", 
      Syntax.PROTO_3, 
      null, 
      "api/nobility.proto"
    ) {
      public override fun encodedSize(value: BatchGetUserPrivilegeReq): Int {
        var size = value.unknownFields.size
        // The total is the retained unknown bytes plus the packed ids with their tag and length
        // prefix.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.uids)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BatchGetUserPrivilegeReq): Unit {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.uids)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: BatchGetUserPrivilegeReq):
          Unit {
        // ReverseProtoWriter builds the output from the end backwards, so writing unknownFields
        // first places them after the ids, the same layout the forward encoder produces.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.uids)
      }

      public override fun decode(reader: ProtoReader): BatchGetUserPrivilegeReq {
        // Stays null until the first id arrives, so a message with no tag-1 data decodes to
        // emptyList() and no list is allocated.
        var uids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (uids == null) {
                // Pre-size from the smallest possible encoded size of one element, capped at Int range.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                // The divisor of 1 is the one-byte minimum of a varint, so, for example, a 10-byte
                // field reserves room for 10 ids.
                uids = ArrayList(initialCapacity)
              }
              // Each pass reads one id, and ids are appended in the order they appear, even when
              // they come from several tag-1 records.
              uids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetUserPrivilegeReq(
          uids = uids ?: emptyList(),
          unknown = unknownFields
        )
      }

      // Redaction removes only the unknown bytes and keeps the ids.
      public override fun redact(value: BatchGetUserPrivilegeReq): BatchGetUserPrivilegeReq =
          value.copy(unknown = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
