/*
 * Models a proto3 request message with three string fields (tags 10, 11 and 12) and holds the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The adapter skips any field equal to
 * the empty string, so a default value is never written and an absent tag decodes back as empty.
 * Tags the decoder does not recognise are kept in unknownFields, written back out by both
 * encoders, and counted in equality and hashing. Instances are immutable, and the builder path
 * always throws.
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

class GetUploadInfoReq(
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val scene: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileType",
    schemaIndex = 1,
  )
  val file_type: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mimeType",
    schemaIndex = 2,
  )
  val mime_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUploadInfoReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances must be built through the constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Two messages that differ only in retained unknown tags are not equal, because unknownFields is
   * compared along with the three fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUploadInfoReq) return false
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    if (file_type != other.file_type) return false
    if (mime_type != other.mime_type) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, with 0 meaning not yet computed, so a
   * message whose real hash is 0 is recomputed on every call; the value folds as
   * ((u*37+s)*37+f)*37+m.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + file_type.hashCode()
      result = result * 37 + mime_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Each string goes through sanitize, fields appear in tag order, and unknownFields is left out
   * of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """scene=${sanitize(scene)}"""
    result += """file_type=${sanitize(file_type)}"""
    result += """mime_type=${sanitize(mime_type)}"""
    return result.joinToString(prefix = "GetUploadInfoReq{", separator = ", ", postfix = "}")
  }

  /**
   * Only unknownFields can be replaced; the three fields are always carried over unchanged.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GetUploadInfoReq =
      GetUploadInfoReq(scene, file_type, mime_type, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetUploadInfoReq> = object : ProtoAdapter<GetUploadInfoReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUploadInfoReq::class, 
      "type.googleapis.com/api.darling.GetUploadInfoReq", 
      Syntax.PROTO_3, 
      null, 
      "api/file.proto"
    ) {
      // Must match what encode writes: the unknown bytes plus each non-empty field with its key
      // and length, e.g. scene "ab" adds 1 key byte, 1 length byte and 2 data bytes, so 4.
      public override fun encodedSize(`value`: GetUploadInfoReq): Int {
        var size = value.unknownFields.size
        if (value.scene != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.scene)
        if (value.file_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.file_type)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.mime_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetUploadInfoReq): Unit {
        if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.scene)
        if (value.file_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.file_type)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.mime_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes, then 12, 11, 10) to give the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetUploadInfoReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.mime_type)
        if (value.file_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.file_type)
        if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.scene)
      }

      // Each field starts empty so a missing tag decodes as empty; if a tag repeats, the later
      // value overwrites the earlier one, and forEachTag returns the bytes of every tag passed to
      // readUnknownField.
      public override fun decode(reader: ProtoReader): GetUploadInfoReq {
        var scene: String = ""
        var file_type: String = ""
        var mime_type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> scene = ProtoAdapter.STRING.decode(reader)
            11 -> file_type = ProtoAdapter.STRING.decode(reader)
            12 -> mime_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUploadInfoReq(
          scene = scene,
          file_type = file_type,
          mime_type = mime_type,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all three string fields and drops only the retained unknown bytes.
      public override fun redact(`value`: GetUploadInfoReq): GetUploadInfoReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
