/*
 * Wire protobuf message with an int64 id at tag 1 and a string name at tag 2. The companion
 * ADAPTER sizes, encodes and decodes it under proto3 rules, skipping 0 and the empty string.
 * Unrecognized tags are kept as raw bytes and written after the known fields. Its type URL names
 * RoomModeCategory rather than the Kotlin class name, so that URL is what identifies it wherever
 * messages are looked up by type URL.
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
import java.io.IOException
import okio.ByteString

/**
 * The defaults equal the proto3 identity values, so a freshly constructed instance encodes to zero
 * bytes.
 */
class RoomModeCategoryData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomModeCategoryData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomModeCategoryData) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combined in field order with multiplier 37; the cached value is reused on later calls
      // unless it came out 0.
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    // Only the string field goes through sanitize; id is printed as is.
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "RoomModeCategoryData{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: Long = this.id,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): RoomModeCategoryData = RoomModeCategoryData(id, name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomModeCategoryData> = object : ProtoAdapter<RoomModeCategoryData>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomModeCategoryData::class,
      "type.googleapis.com/api.darling.RoomModeCategory",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/darling.proto"
    ) {
      override fun encodedSize(`value`: RoomModeCategoryData): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        // Size example: name "ab" costs one key byte, one length byte and two UTF-8 bytes, 4 in
        // all; "é" also costs 1+1+2, since it is two UTF-8 bytes.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: RoomModeCategoryData) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: RoomModeCategoryData) {
        writer.writeBytes(value.unknownFields)
        // Tags are emitted last to first on the reverse writer, so the final bytes read id, name,
        // then unknown fields.
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RoomModeCategoryData {
        var id: Long = 0L
        var name: String = ""
        // Fields absent from the input keep their defaults, 0 and the empty string.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomModeCategoryData(
          id = id,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Redaction strips only unknown bytes; id and name are returned unchanged.
      override fun redact(`value`: RoomModeCategoryData): RoomModeCategoryData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
