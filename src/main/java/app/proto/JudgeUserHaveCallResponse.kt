/*
 * Holds a proto3 reply with a boolean and a 64-bit count and converts it to and from protobuf
 * bytes through the Wire library. The companion ADAPTER does the work. encodedSize, both encode
 * overloads and decode agree on tag 1 for haveCall and tag 2 for consumeCoin, and they skip any
 * field left at its default. Fields that match neither tag are kept as raw bytes in unknownFields
 * and written back after the known fields, so a decode followed by an encode keeps them.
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

class JudgeUserHaveCallResponse(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "haveCall",
    schemaIndex = 0,
  )
  val haveCall: Boolean = false,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "consumeCoin",
    schemaIndex = 1,
  )
  val consumeCoin: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JudgeUserHaveCallResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JudgeUserHaveCallResponse) return false
    // Equality includes the preserved unknown bytes, so two replies with the same haveCall and
    // consumeCoin but different extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (haveCall != other.haveCall) return false
    if (consumeCoin != other.consumeCoin) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where zero means it has not been computed yet. A
    // hash that really works out to zero is computed again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + haveCall.hashCode()
      result = result * 37 + consumeCoin.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """have_call=$haveCall"""
    result += """consume_coin=$consumeCoin"""
    // The prefix is the schema's message name, not the Kotlin class name. Both fields print even
    // when they hold their defaults.
    return result.joinToString(prefix = "JudgeUserHaveCallResp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    haveCall: Boolean = this.haveCall,
    consumeCoin: Long = this.consumeCoin,
    unknownFields: ByteString = this.unknownFields,
  ): JudgeUserHaveCallResponse = JudgeUserHaveCallResponse(haveCall, consumeCoin, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<JudgeUserHaveCallResponse> = object :
        ProtoAdapter<JudgeUserHaveCallResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      JudgeUserHaveCallResponse::class, 
      "type.googleapis.com/api.darling.JudgeUserHaveCallResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      public override fun encodedSize(value: JudgeUserHaveCallResponse): Int {
        var size = value.unknownFields.size
        // Defaults are skipped, the same as in encode. For haveCall true and consumeCoin 5 the
        // size is 2 + 2 = 4 bytes, one key byte and one varint byte each. An all-default value
        // with no unknown bytes encodes to 0 bytes.
        if (value.haveCall != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.haveCall)
        if (value.consumeCoin != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.consumeCoin)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: JudgeUserHaveCallResponse) {
        if (value.haveCall != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.haveCall)
        if (value.consumeCoin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.consumeCoin)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: JudgeUserHaveCallResponse) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run backwards (unknown
        // bytes, then tag 2, then tag 1). This yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.consumeCoin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.consumeCoin)
        if (value.haveCall != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.haveCall)
      }

      public override fun decode(reader: ProtoReader): JudgeUserHaveCallResponse {
        var haveCall: Boolean = false
        var consumeCoin: Long = 0L
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // collected. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> haveCall = ProtoAdapter.BOOL.decode(reader)
            2 -> consumeCoin = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return JudgeUserHaveCallResponse(
          haveCall = haveCall,
          consumeCoin = consumeCoin,
          unknownFields = unknownFields
        )
      }

      // Both known fields are kept unchanged; only the preserved unknown bytes are dropped.
      public override fun redact(value: JudgeUserHaveCallResponse): JudgeUserHaveCallResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
