/*
 * Holds one response message with string, 64-bit integer and two optional nested-message fields,
 * and converts it to and from the protobuf wire format through the ADAPTER in its companion
 * object. Each field uses proto3 identity omission: an empty string, a zero Long or a null nested
 * message is left out of the encoded bytes, and decoding a missing field gives that same default
 * back. encodedSize and both encode overloads apply the same skip rules, so the size computed up
 * front matches the bytes written. Tags the decoder does not know are kept in unknownFields and
 * written back on encode, so they survive a decode-encode round trip.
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

/**
 * Immutable value where every property has its proto3 default, so CallStartResp2() equals what
 * decoding zero bytes produces. No property uses tag 4, so a tag-4 field in the input lands in
 * unknownFields.
 */
class CallStartResp2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val sid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val channel: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "agoraToken",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val agoraToken: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "costPerMin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val costPerMin: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "incomePerMin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val incomePerMin: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.dalrarel.biz.proto.CallNormalExtraInfo#ADAPTER",
    jsonName = "normalExtraInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val normalExtraInfo: CallNormalExtraInfo? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.dalrarel.biz.proto.CallAnchorExtraInfo#ADAPTER",
    jsonName = "anchorExtraInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val anchorExtraInfo: CallAnchorExtraInfo? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "incomeUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val incomeUid: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "consumeUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val consumeUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStartResp2, Nothing>(ADAPTER, unknownFields) {
  // Always throws; changed instances come from copy or the constructor instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, so two messages with equal known fields still differ if they
  // carried different unrecognized bytes; nested messages compare through their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStartResp2) return false
    if (unknownFields != other.unknownFields) return false
    if (sid != other.sid) return false
    if (channel != other.channel) return false
    if (agoraToken != other.agoraToken) return false
    if (costPerMin != other.costPerMin) return false
    if (incomePerMin != other.incomePerMin) return false
    if (normalExtraInfo != other.normalExtraInfo) return false
    if (anchorExtraInfo != other.anchorExtraInfo) return false
    if (incomeUid != other.incomeUid) return false
    if (consumeUid != other.consumeUid) return false
    return true
  }

  // Caches the hash in the base class field, where 0 means not yet computed, so a hash that really
  // comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds the next
  // field, with a null nested message counting as 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sid.hashCode()
      result = result * 37 + channel.hashCode()
      result = result * 37 + agoraToken.hashCode()
      result = result * 37 + costPerMin.hashCode()
      result = result * 37 + incomePerMin.hashCode()
      result = result * 37 + (normalExtraInfo?.hashCode() ?: 0)
      result = result * 37 + (anchorExtraInfo?.hashCode() ?: 0)
      result = result * 37 + incomeUid.hashCode()
      result = result * 37 + consumeUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Strings pass through sanitize; zero and empty scalars are still printed, while a null nested
  // message is left out entirely and unknownFields never appears.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sid=${sanitize(sid)}"""
    result += """channel=${sanitize(channel)}"""
    result += """agora_token=${sanitize(agoraToken)}"""
    result += """cost_per_min=$costPerMin"""
    result += """income_per_min=$incomePerMin"""
    if (normalExtraInfo != null) result += """normal_extra_info=$normalExtraInfo"""
    if (anchorExtraInfo != null) result += """anchor_extra_info=$anchorExtraInfo"""
    result += """income_uid=$incomeUid"""
    result += """consume_uid=$consumeUid"""
    return result.joinToString(prefix = "CallStartResp{", separator = ", ", postfix = "}")
  }

  // Keeps the current unknownFields unless a new value is given, so a copied message still
  // re-encodes the unrecognized tags it was decoded with.
  fun copy(
    sid: String = this.sid,
    channel: String = this.channel,
    agoraToken: String = this.agoraToken,
    costPerMin: Long = this.costPerMin,
    incomePerMin: Long = this.incomePerMin,
    normalExtraInfo: CallNormalExtraInfo? = this.normalExtraInfo,
    anchorExtraInfo: CallAnchorExtraInfo? = this.anchorExtraInfo,
    incomeUid: Long = this.incomeUid,
    consumeUid: Long = this.consumeUid,
    unknownFields: ByteString = this.unknownFields,
  ): CallStartResp2 = CallStartResp2(sid, channel, agoraToken, costPerMin, incomePerMin,
      normalExtraInfo, anchorExtraInfo, incomeUid, consumeUid, unknownFields)

  companion object {
    // Single shared adapter passed to every instance through the Message constructor; it reports
    // the type URL, PROTO_3 syntax and source path given below.
    @JvmField
    val ADAPTER: ProtoAdapter<CallStartResp2> = object : ProtoAdapter<CallStartResp2>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStartResp2::class, 
      "type.googleapis.com/api.darling.CallStartResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat.proto"
    ) {
      // Must agree byte for byte with encode, because an enclosing message writes this value as
      // its length prefix. Example: sid = "ab" adds 1 key byte, 1 length byte and 2 content bytes,
      // 4 in all; costPerMin = -1 adds 11, since a negative INT64 is a 10-byte varint plus the key
      // byte.
      override fun encodedSize(value: CallStartResp2): Int {
        var size = value.unknownFields.size
        if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
        if (value.channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel)
        if (value.agoraToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.agoraToken)
        if (value.costPerMin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.costPerMin)
        if (value.incomePerMin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.incomePerMin)
        if (value.normalExtraInfo != null) size += CallNormalExtraInfo.ADAPTER.encodedSizeWithTag(7, value.normalExtraInfo)
        if (value.anchorExtraInfo != null) size += CallAnchorExtraInfo.ADAPTER.encodedSizeWithTag(8, value.anchorExtraInfo)
        if (value.incomeUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.incomeUid)
        if (value.consumeUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.consumeUid)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes
      // unchanged at the end.
      override fun encode(writer: ProtoWriter, value: CallStartResp2) {
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
        if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel)
        if (value.agoraToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.agoraToken)
        if (value.costPerMin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.costPerMin)
        if (value.incomePerMin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.incomePerMin)
        if (value.normalExtraInfo != null) CallNormalExtraInfo.ADAPTER.encodeWithTag(writer, 7, value.normalExtraInfo)
        if (value.anchorExtraInfo != null) CallAnchorExtraInfo.ADAPTER.encodeWithTag(writer, 8, value.anchorExtraInfo)
        if (value.incomeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.incomeUid)
        if (value.consumeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.consumeUid)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in the opposite
      // order, unknown bytes first and tag 10 down to tag 1, giving the same final byte layout as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CallStartResp2) {
        writer.writeBytes(value.unknownFields)
        if (value.consumeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.consumeUid)
        if (value.incomeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.incomeUid)
        if (value.anchorExtraInfo != null) CallAnchorExtraInfo.ADAPTER.encodeWithTag(writer, 8, value.anchorExtraInfo)
        if (value.normalExtraInfo != null) CallNormalExtraInfo.ADAPTER.encodeWithTag(writer, 7, value.normalExtraInfo)
        if (value.incomePerMin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.incomePerMin)
        if (value.costPerMin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.costPerMin)
        if (value.agoraToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.agoraToken)
        if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
      }

      // Each local starts at its proto3 default, so any tag absent from the input keeps the
      // default value.
      override fun decode(reader: ProtoReader): CallStartResp2 {
        var sid: String = ""
        var channel: String = ""
        var agoraToken: String = ""
        var costPerMin: Long = 0L
        var incomePerMin: Long = 0L
        var normalExtraInfo: CallNormalExtraInfo? = null
        var anchorExtraInfo: CallAnchorExtraInfo? = null
        var incomeUid: Long = 0L
        var consumeUid: Long = 0L
        // forEachTag runs the block once per field read and returns the bytes gathered by
        // readUnknownField. A tag seen twice is simply reassigned, so the last occurrence wins,
        // and for the nested messages the later one replaces the earlier rather than merging with
        // it.
        val unknownFields = reader.forEachTag {
          when (it) {
            1 -> sid = ProtoAdapter.STRING.decode(reader)
            2 -> channel = ProtoAdapter.STRING.decode(reader)
            3 -> agoraToken = ProtoAdapter.STRING.decode(reader)
            5 -> costPerMin = ProtoAdapter.INT64.decode(reader)
            6 -> incomePerMin = ProtoAdapter.INT64.decode(reader)
            7 -> normalExtraInfo = CallNormalExtraInfo.ADAPTER.decode(reader)
            8 -> anchorExtraInfo = CallAnchorExtraInfo.ADAPTER.decode(reader)
            9 -> incomeUid = ProtoAdapter.INT64.decode(reader)
            10 -> consumeUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(it)
          }
        }
        return CallStartResp2(
          sid = sid,
          channel = channel,
          agoraToken = agoraToken,
          costPerMin = costPerMin,
          incomePerMin = incomePerMin,
          normalExtraInfo = normalExtraInfo,
          anchorExtraInfo = anchorExtraInfo,
          incomeUid = incomeUid,
          consumeUid = consumeUid,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and runs each nested message through its own redact; the strings and
      // Long fields come back unchanged because none of their annotations sets a redacted flag.
      override fun redact(value: CallStartResp2): CallStartResp2 = value.copy(
        normalExtraInfo = value.normalExtraInfo?.let(CallNormalExtraInfo.ADAPTER::redact),
        anchorExtraInfo = value.anchorExtraInfo?.let(CallAnchorExtraInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialVersionUID for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
