/*
 * Holds a two-field proto3 message, an anchor type enum and a guild name, as an immutable value,
 * and defines its Wire ProtoAdapter, which sizes, writes, reads and redacts it. Fields left at
 * their defaults (ANCHOR_TYPE_NONE, empty string) are never written, so a decoded message cannot
 * tell a default value from an absent field. Bytes for tags the adapter does not recognise are
 * kept in unknownFields by decode and written back by both encode paths.
 */
package app.proto

import com.dalrarel.biz.proto.AnchorType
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

class NotifyBecomeAnchor(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.AnchorType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorType",
        schemaIndex = 0,
    )
    public val anchorType: AnchorType = AnchorType.ANCHOR_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guildName",
        schemaIndex = 1,
    )
    public val guildName: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyBecomeAnchor, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError; to get a changed message, call copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyBecomeAnchor) return false
    // Unknown bytes take part in equality, so two messages with the same anchorType and guildName
    // but different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (anchorType != other.anchorType) return false
    if (guildName != other.guildName) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet; a
    // message whose hash really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchorType.hashCode()
      result = result * 37 + guildName.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """anchor_type=$anchorType"""
    // Only the string goes through sanitize; the enum is printed by its constant name.
    result += """guild_name=${sanitize(guildName)}"""
    return result.joinToString(prefix = "NotifyBecomeAnchor{", separator = ", ", postfix = "}")
  }

  public fun copy(
    anchorType: AnchorType = this.anchorType,
    guildName: String = this.guildName,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyBecomeAnchor = NotifyBecomeAnchor(anchorType, guildName, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyBecomeAnchor> = object :
        ProtoAdapter<NotifyBecomeAnchor>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyBecomeAnchor::class, 
      "type.googleapis.com/api.darling.NotifyBecomeAnchor", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(`value`: NotifyBecomeAnchor): Int {
        // Each field adds its key and value only when it differs from its default. For example,
        // guildName "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in all, while an
        // empty name adds 0.
        var size = value.unknownFields.size
        if (value.anchorType != AnchorType.ANCHOR_TYPE_NONE) size +=
            AnchorType.ADAPTER.encodedSizeWithTag(1, value.anchorType)
        if (value.guildName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.guildName)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotifyBecomeAnchor) {
        if (value.anchorType != AnchorType.ANCHOR_TYPE_NONE) AnchorType.ADAPTER.encodeWithTag(writer,
            1, value.anchorType)
        if (value.guildName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guildName)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run opposite to the forward
      // encode and give the same bytes: tag 1, tag 2, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyBecomeAnchor) {
        writer.writeBytes(value.unknownFields)
        if (value.guildName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guildName)
        if (value.anchorType != AnchorType.ANCHOR_TYPE_NONE) AnchorType.ADAPTER.encodeWithTag(writer,
            1, value.anchorType)
      }

      override fun decode(reader: ProtoReader): NotifyBecomeAnchor {
        var anchorType: AnchorType = AnchorType.ANCHOR_TYPE_NONE
        var guildName: String = ""
        // forEachTag reads to the end of the message and returns the bytes of every field handed
        // to readUnknownField or addUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              anchorType = AnchorType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no AnchorType constant leaves anchorType at ANCHOR_TYPE_NONE
              // and keeps the raw number as a varint unknown field, so re-encoding writes it back
              // unchanged.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> guildName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyBecomeAnchor(
          anchorType = anchorType,
          guildName = guildName,
          unknownFields = unknownFields
        )
      }

      // Redaction here only drops unknown fields; anchorType and guildName are kept as they are.
      override fun redact(`value`: NotifyBecomeAnchor): NotifyBecomeAnchor = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
