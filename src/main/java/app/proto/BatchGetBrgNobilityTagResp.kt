/*
 * Holds a proto3 response whose one field maps 64-bit keys to strings, and converts it to and from
 * wire bytes through the companion ADAPTER. Decoding collects map entries plus any unrecognised
 * fields, which the constructor stores. Both encoders write the map as field 1 together with those
 * saved bytes, so unknown fields survive a decode–encode round trip.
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

class BatchGetBrgNobilityTagResp(
 grd_tag: Map<Long, String> = emptyMap(),
 unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchGetBrgNobilityTagResp, Nothing>(ADAPTER, unknownFields) {
 @field:WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#INT64", adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "grdTag", schemaIndex = 0)
 val grd_tag: Map<Long, String> = immutableCopyOf(
  "grd_tag", grd_tag
 )

 override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

 override fun equals(other : Any?) : Boolean{
     if (other === this) return true
  if (other !is BatchGetBrgNobilityTagResp) return false
  // Unknown bytes count toward equality, so two messages with the same map but different
  // unrecognised fields are unequal.
  if (unknownFields != other.unknownFields) return false
  if (grd_tag != other.grd_tag) return false
  return true
 }

 override fun hashCode(): Int {
  var result = hashCode
  // The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
  // result that happens to be zero is recomputed on every call.
  if (result == 0) {
   result = unknownFields.hashCode()
   result = result * 37 + grd_tag.hashCode()
   hashCode = result
  }
  return result
 }

 override fun toString(): String {
  val result = mutableListOf<String>()
  // An empty map is left out, so a default instance prints as BatchGetBrgNobilityTagResp{}, while
  // the map {5="a"} prints as BatchGetBrgNobilityTagResp{grd_tag={5=a}}.
  if (!grd_tag.isEmpty()) result += """grd_tag=$grd_tag"""
  return result.joinToString(prefix = """BatchGetBrgNobilityTagResp{""", separator = """, """, postfix = """}""")
 }

 fun copy(
    grd_tag: Map<Long, String> = this.grd_tag, unknownFields: ByteString = this.unknownFields) : BatchGetBrgNobilityTagResp{
    return BatchGetBrgNobilityTagResp(grd_tag, unknownFields)
 }

 companion object {
  private const val serialVersionUID: Long = 0

  @JvmField
  val ADAPTER: ProtoAdapter<BatchGetBrgNobilityTagResp> = object : ProtoAdapter<BatchGetBrgNobilityTagResp>(
    FieldEncoding.LENGTH_DELIMITED, 
    BatchGetBrgNobilityTagResp::class, 
    "type.googleapis.com/api.darling.BatchGetBrgNobilityTagResp", 
    Syntax.PROTO_3, 
    null, 
    "api/nobility.proto"
  ) {
   // The INT64-to-STRING map adapter is built on first use and then shared by encodedSize, both
   // encoders and decode.
   private val lazyValueAdapter: Lazy<ProtoAdapter<Map<Long, String>>> = 
lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, ProtoAdapter.STRING) }

   override fun encodedSize(value: BatchGetBrgNobilityTagResp): Int {
    var size = value.unknownFields.size
    size += lazyValueAdapter.value.encodedSizeWithTag(1, value.grd_tag)
    return size
   }

    override fun encode(writer: ProtoWriter, value: BatchGetBrgNobilityTagResp) {
       lazyValueAdapter.value.encodeWithTag(writer, 1, value.grd_tag)
       writer.writeBytes(value.unknownFields)
    }

    // A reverse writer fills its buffer from the end, so writing the unknown bytes first places
    // them after field 1, giving the same layout as the forward encoder.
    override fun encode(writer: ReverseProtoWriter, value: BatchGetBrgNobilityTagResp) {
     writer.writeBytes(value.unknownFields)
     lazyValueAdapter.value.encodeWithTag(writer, 1, value.grd_tag)
    
    }

    override fun decode(reader: ProtoReader): BatchGetBrgNobilityTagResp {
     val grd_tag = mutableMapOf<Long, String>()
     val token = reader.beginMessage()
     while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
       // Each entry arrives as its own field-1 record and decodes to a one-entry map; putAll
       // merges them, so a key repeated later in the stream overwrites the earlier value.
       1 -> grd_tag.putAll(lazyValueAdapter.value.decode(reader))
       else -> reader.readUnknownField(tag)
      }
     }
     return BatchGetBrgNobilityTagResp(
      grd_tag = grd_tag,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
     )
    }

    // Only the unknown bytes are cleared; the map is kept as it is.
    override fun redact(value: BatchGetBrgNobilityTagResp): BatchGetBrgNobilityTagResp {
     return value.copy(
      unknownFields = ByteString.EMPTY
     )
    }
   }
 }
}
