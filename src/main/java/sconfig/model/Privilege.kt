/*
 * Carries three proto3 fields as an immutable message: type and id, which are 64-bit integers
 * under tags 1 and 2, and use_time, a boolean under tag 10. ADAPTER sizes, writes and reads them.
 * It skips any field holding its default, 0 or false, and carries unrecognized tags through in
 * unknownFields after the known ones. get() returns the current Privilege held by the shared
 * config manager under this class's name.
 */
package sconfig.model

import app.global.InitConfigManager
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The tags jump from 2 to 10, so use_time needs a one-byte key, 80. In JSON the field is named
 * useTime, while the Kotlin property keeps use_time.
 */
class Privilege(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  ) public val type: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  ) public val id: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "useTime",
    schemaIndex = 2,
  ) public val use_time: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Privilege, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two instances with the same type, id and use_time but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Privilege) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (id != other.id) return false
    if (use_time != other.use_time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is folded in a fixed order, unknownFields, type, id, use_time, multiplying by 37 at
    // each step. It is cached in super.hashCode, where 0 means not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + use_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """id=$id"""
    result += """use_time=${use_time}"""
    return result.joinToString(prefix = "Privilege{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: Long = this.type,
    id: Long = this.id,
    use_time: Boolean = this.use_time,
    unknownFields: ByteString = this.unknownFields,
  ): Privilege = Privilege(type, id, use_time, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Privilege> = object : ProtoAdapter<Privilege>(
      FieldEncoding.LENGTH_DELIMITED, 
      Privilege::class, 
      "type.googleapis.com/sconfig.model.Privilege", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/sconfig/model.proto"
    ) {
      override fun encodedSize(`value`: Privilege): Int {
        var size = value.unknownFields.size
        // For example, type = 5, id = 300 and use_time = true give 7 bytes: 2 for type, 3 for id
        // (key 0x10 plus the varint 0xAC 0x02), and 2 for use_time (key 80 plus 1).
        if (value.type != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.type)
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.id)
        if (value.use_time != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
            value.use_time)
        return size
      }

      // Known fields go out in ascending tag order, 1, 2, 10, and then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: Privilege) {
        if (value.type != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.type)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.id)
        if (value.use_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_time)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse, unknown bytes, then 10, 2, 1, because the
      // reverse writer prepends and the final bytes must match.
      override fun encode(writer: ReverseProtoWriter, `value`: Privilege) {
        writer.writeBytes(value.unknownFields)
        if (value.use_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_time)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.id)
        if (value.type != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): Privilege {
        var type: Long = 0L
        var id: Long = 0L
        var use_time: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.INT64.decode(reader)
            2 -> id = ProtoAdapter.INT64.decode(reader)
            // A tag other than 1, 2 or 10 becomes an unknown field. A repeated known tag
            // overwrites its earlier value.
            10 -> use_time = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Privilege(
          type = type,
          id = id,
          use_time = use_time,
          unknownFields = unknownFields
        )
      }

      // type, id and use_time are all kept; only the unknown fields are cleared.
      override fun redact(`value`: Privilege): Privilege = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmStatic
    @JvmName("get")
    public fun get(): Privilege {
      // The lookup key is sconfig.model.Privilege, the class's qualified name.
      val name = Privilege::class.java.name
      return InitConfigManager.configManager.getValue(name).valueOr(null)
    }
  }
}
