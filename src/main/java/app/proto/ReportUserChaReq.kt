/*
 * Carries three request strings and an AttributeType enum, and turns them into protobuf bytes and
 * back through the companion ADAPTER. encodedSize and the two encode overloads test the same
 * defaults, the empty string and AttributeType_NONE, so only non-default fields are sized and
 * written. decode starts from those defaults and overwrites them as tags arrive. It sends any
 * unrecognised tag, or an enum number this AttributeType lacks, into unknownFields, so the next
 * encode writes it back.
 */
package app.proto

import com.dalrarel.biz.proto.AttributeType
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

/**
 * All constructor arguments default to their proto3 identity values, so ReportUserChaReq() has
 * every field at its default and encodes to an empty byte string.
 */
class ReportUserChaReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val cha: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val sub: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val referrer: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.dalrarel.biz.proto.AttributeType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val who: AttributeType = AttributeType.AttributeType_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportUserChaReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages are equal only if their unknown bytes match too. A message decoded from data carrying
   * an extra tag therefore differs from one built in code with the same four fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportUserChaReq) return false
    if (unknownFields != other.unknownFields) return false
    if (cha != other.cha) return false
    if (sub != other.sub) return false
    if (referrer != other.referrer) return false
    if (who != other.who) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and cached in super.hashCode. Each field is folded in with a multiplier of 37,
    // in declaration order, after the unknown bytes.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cha.hashCode()
      result = result * 37 + sub.hashCode()
      result = result * 37 + referrer.hashCode()
      result = result * 37 + who.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every string is printed through sanitize even when empty, so toString always lists all four
    // fields, unlike the omitted-if-default rule used for encoding.
    result += """cha=${sanitize(cha)}"""
    result += """sub=${sanitize(sub)}"""
    result += """referrer=${sanitize(referrer)}"""
    result += """who=$who"""
    return result.joinToString(prefix = "ReportUserChaReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    cha: String = this.cha,
    sub: String = this.sub,
    referrer: String = this.referrer,
    who: AttributeType = this.who,
    unknownFields: ByteString = this.unknownFields,
  ): ReportUserChaReq = ReportUserChaReq(cha, sub, referrer, who, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportUserChaReq> = object : ProtoAdapter<ReportUserChaReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportUserChaReq::class, 
      "type.googleapis.com/api.darling.ReportUserChaReq", 
      Syntax.PROTO_3, 
      null, 
      "api/report.proto"
    ) {
      override fun encodedSize(value: ReportUserChaReq): Int {
        var size = value.unknownFields.size
        if (value.cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cha)
        if (value.sub != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub)
        if (value.referrer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.referrer)
        // who is sized as the varint of its enum number. AttributeType_NONE counts as absent and
        // costs nothing.
        if (value.who != AttributeType.AttributeType_NONE) size += AttributeType.ADAPTER.encodedSizeWithTag(4, value.who)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReportUserChaReq) {
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cha)
        if (value.sub != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub)
        if (value.referrer != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referrer)
        if (value.who != AttributeType.AttributeType_NONE) AttributeType.ADAPTER.encodeWithTag(writer, 4, value.who)
        writer.writeBytes(value.unknownFields)
      }

      // unknownFields first, then tags 4 down to 1. Because this writer works back to front, the
      // bytes come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ReportUserChaReq) {
        writer.writeBytes(value.unknownFields)
        if (value.who != AttributeType.AttributeType_NONE) AttributeType.ADAPTER.encodeWithTag(writer, 4, value.who)
        if (value.referrer != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referrer)
        if (value.sub != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub)
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cha)
      }

      override fun decode(reader: ProtoReader): ReportUserChaReq {
        var cha: String = ""
        var sub: String = ""
        var referrer: String = ""
        var who: AttributeType = AttributeType.AttributeType_NONE
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A later tag 1 replaces an earlier one, and with no tag 1 at all cha remains the
            // empty string.
            1 -> cha = ProtoAdapter.STRING.decode(reader)
            2 -> sub = ProtoAdapter.STRING.decode(reader)
            3 -> referrer = ProtoAdapter.STRING.decode(reader)
            // If the wire holds a number with no AttributeType constant, who stays
            // AttributeType_NONE and the raw number is kept as a varint unknown field under tag 4.
            // For example, 99 decodes to NONE but re-encodes as tag 4 carrying 99.
            4 -> try {
              who = AttributeType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportUserChaReq(
          cha = cha,
          sub = sub,
          referrer = referrer,
          who = who,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped. The three strings
      // and who pass through unchanged.
      override fun redact(value: ReportUserChaReq): ReportUserChaReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
