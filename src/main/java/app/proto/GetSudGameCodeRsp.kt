/*
 * Holds a proto3 response with one string, sud_code, at tag 1. Its JSON name is sudCode. The Wire
 * ADAPTER sizes, encodes, decodes and redacts it. An empty sud_code is never written, so an empty
 * string and a missing field decode alike. Unknown fields are kept through decode and both
 * encoders. They also count in equals and hashCode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetSudGameCodeRsp(
  sud_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSudGameCodeRsp, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sudCode",
    schemaIndex = 0
  )
  public val sud_code: String = sud_code

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only unknownFields can be replaced; sud_code is always carried over.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GetSudGameCodeRsp =
      GetSudGameCodeRsp(sud_code, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSudGameCodeRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (sud_code != other.sud_code) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means not yet computed. A hash that is truly 0
    // is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sud_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sud_code goes through sanitize before it is put into the text.
    result += """sud_code=${sanitize(sud_code)}"""
    return result.joinToString(prefix = "GetSudGameCodeRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetSudGameCodeRsp> = object : ProtoAdapter<GetSudGameCodeRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSudGameCodeRsp::class, 
      "type.googleapis.com/api.darling.GetSudGameCodeRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      override fun encodedSize(`value`: GetSudGameCodeRsp): Int {
        var size = value.unknownFields.size
        // The size must match encode. For example, sud_code "" with no unknown fields gives 0, so
        // encode writes nothing.
        if (value.sud_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sud_code)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSudGameCodeRsp) {
        if (value.sud_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sud_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output back to front. Writing unknownFields first places
      // them after field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetSudGameCodeRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.sud_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sud_code)
      }

      override fun decode(reader: ProtoReader): GetSudGameCodeRsp {
        var sud_code = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 leaves the last string read.
            1 -> sud_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSudGameCodeRsp(
          sud_code = sud_code,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields; sud_code is kept as it is.
      override fun redact(`value`: GetSudGameCodeRsp): GetSudGameCodeRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
