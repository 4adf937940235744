/*
 * Stores a 64-bit ts together with a zone string as an immutable protobuf message, along with its
 * Wire adapter. A zero ts and an empty zone are omitted on encode and restored as defaults on
 * decode, while unrecognized tags survive in unknownFields. Both writers produce tag 1, then tag
 * 2, then the unknown bytes.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString


class Time(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val ts: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val zone: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Time, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so make instances with the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Time) return false
    if (unknownFields != other.unknownFields) return false
    if (ts != other.ts) return false
    if (zone != other.zone) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Computed once and stored in the inherited hashCode field; if the combined value is 0, it is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ts.hashCode()
      result = result * 37 + zone.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ts=$ts"""
    // ts prints as a plain number, while zone goes through Wire's sanitize helper and is listed
    // even when empty.
    result += """zone=${sanitize(zone)}"""
    return result.joinToString(prefix = "Time{", separator = ", ", postfix = "}")
  }

  public fun copy(
    ts: Long = this.ts,
    zone: String = this.zone,
    unknownFields: ByteString = this.unknownFields,
  ): Time = Time(ts, zone, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Time> = object : ProtoAdapter<Time>(
      FieldEncoding.LENGTH_DELIMITED, 
      Time::class, 
      "type.googleapis.com/sconfig.model.Time", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/sconfig/model.proto"
    ) {
      public override fun encodedSize(value: Time): Int {
        var size = value.unknownFields.size
        // For ts = 1000 the key for tag 1 is one byte (8) and 1000 needs a two-byte varint, adding
        // 3. A negative ts such as -1 takes a ten-byte varint, adding 11.
        if (value.ts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ts)
        if (value.zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.zone)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Time) {
        if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
        if (value.zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.zone)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing starts with the unknown bytes, then zone, then ts, so the output matches
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Time) {
        writer.writeBytes(value.unknownFields)
        if (value.zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.zone)
        if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
      }

      public override fun decode(reader: ProtoReader): Time {
        var ts: Long = 0L
        var zone: String = ""
        // A ts or zone seen more than once keeps the last value read, and other tags are gathered
        // into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ts = ProtoAdapter.INT64.decode(reader)
            2 -> zone = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Time(
          ts = ts,
          zone = zone,
          unknownFields = unknownFields
        )
      }

      // Keeps ts and zone unchanged and clears only the unknown bytes.
      public override fun redact(`value`: Time): Time = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Resolves the shared instance registered under this class name.
    @JvmStatic
    public fun `get`(): Time {
      val name = Time::class.java.name
      return InitConfigManager.configManager.getValue(name).valueOr(null)
    }

    private const val serialVersionUID: Long = 0L
  }
}
