/*
 * Holds an optional Privilege and a 64-bit number as an immutable protobuf message, along with the
 * Wire adapter that sizes, writes, reads and redacts it. A null privilege and a zero number are
 * never written, so decode restores them as defaults from absent tags. Bytes for unrecognized tags
 * are kept in unknownFields and written back out. The companion's get looks an instance up through
 * InitConfigManager by the class's fully qualified name.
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


class Prize(
  @field:WireField(
    tag = 1,
    adapter = "sconfig.model.Privilege#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val privilege: Privilege? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val number: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Prize, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so build instances with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Prize) return false
    // Unknown bytes count toward equality, so two prizes with the same privilege and number differ
    // if one was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (privilege != other.privilege) return false
    if (number != other.number) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The inherited hashCode field caches the result and 0 means not yet computed, so a hash that
    // truly comes to 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (privilege?.hashCode() ?: 0)
      result = result * 37 + number.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null privilege is left out of the text, while number is listed even when it is 0.
    if (privilege != null) result += """privilege=$privilege"""
    result += """number=$number"""
    return result.joinToString(prefix = "Prize{", separator = ", ", postfix = "}")
  }

  public fun copy(
    privilege: Privilege? = this.privilege,
    number: Long = this.number,
    unknownFields: ByteString = this.unknownFields,
  ): Prize = Prize(privilege, number, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Prize> = object : ProtoAdapter<Prize>(
      FieldEncoding.LENGTH_DELIMITED, 
      Prize::class, 
      "type.googleapis.com/sconfig.model.Prize", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/sconfig/model.proto"
    ) {
      public override fun encodedSize(value: Prize): Int {
        var size = value.unknownFields.size
        if (value.privilege != null) size += Privilege.ADAPTER.encodedSizeWithTag(1, value.privilege)
        // Zero is skipped, matching encode; for number = 5 the key for tag 10 is (10 << 3) | 0 =
        // 80, one varint byte, plus one byte for 5, adding 2.
        if (value.number != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.number)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Prize) {
        if (value.privilege != null) Privilege.ADAPTER.encodeWithTag(writer, 1, value.privilege)
        if (value.number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.number)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so unknown bytes go first and tag 10
      // before tag 1 to end up in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Prize) {
        writer.writeBytes(value.unknownFields)
        if (value.number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.number)
        if (value.privilege != null) Privilege.ADAPTER.encodeWithTag(writer, 1, value.privilege)
      }

      public override fun decode(reader: ProtoReader): Prize {
        var privilege: Privilege? = null
        var number: Long = 0L
        // forEachTag reads to the end of the message and returns the bytes collected by
        // readUnknownField; a tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> privilege = Privilege.ADAPTER.decode(reader)
            10 -> number = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Prize(
          privilege = privilege,
          number = number,
          unknownFields = unknownFields
        )
      }

      // Keeps number, passes a present privilege to Privilege's own redact and discards unknown
      // bytes.
      public override fun redact(`value`: Prize): Prize = value.copy(
        privilege = value.privilege?.let(Privilege.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Resolves the shared instance registered under this class name.
    @JvmStatic
    public fun `get`(): Prize {
      val name = Prize::class.java.name
      return InitConfigManager.configManager.getValue(name).valueOr(null)
    }

    private const val serialVersionUID: Long = 0L
  }
}
