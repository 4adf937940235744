/*
 * Represents a response message with no declared fields. Its ADAPTER treats every incoming tag as
 * an unknown field and writes those bytes back verbatim. An instance therefore carries only
 * unknownFields, and equality, hashing, size and redaction all derive from that one value.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SudGameLikeResp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SudGameLikeResp, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SudGameLikeResp) return false
    // Equality rests on the retained bytes alone, so any two instances decoded from identical
    // input are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Nothing is cached, so the hash is recomputed from unknownFields on every call. It stays
   * consistent with equals, which compares the same bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so the output is always SudGameLikeResp{} and unknown bytes are
    // never printed.
    return result.joinToString(prefix = "SudGameLikeResp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SudGameLikeResp> = object : ProtoAdapter<SudGameLikeResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      SudGameLikeResp::class, 
      "type.googleapis.com/api.darling.SudGameLikeResp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: SudGameLikeResp): Int {
        var size = value.unknownFields.size
        // The encoded size is just the unknown bytes' length, so a default instance encodes to 0
        // bytes.
        return size
      }

      override fun encode(writer: ProtoWriter, value: SudGameLikeResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SudGameLikeResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SudGameLikeResp {
        // forEachTag returns the bytes gathered by readUnknownField, covering every tag in the
        // input.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SudGameLikeResp(
          unknownFields = unknownFields
        )
      }

      // The result has no unknown fields and thus equals SudGameLikeResp().
      override fun redact(value: SudGameLikeResp): SudGameLikeResp = SudGameLikeResp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
