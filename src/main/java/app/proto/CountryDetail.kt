/*
 * Holds a two-string message, countryCode and countryIcon, and converts it to and from protobuf
 * bytes through its companion ADAPTER. Either field is omitted when it is empty, and unrecognized
 * tags are kept in unknownFields so they are written back on encode.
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

/**
 * Both fields default to an empty string, which is also what an absent tag decodes to, so an empty
 * value and a missing one cannot be told apart after decoding.
 */
class CountryDetail(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "countryCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val countryCode: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "countryIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val countryIcon: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CountryDetail, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build changed values with copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns false when only the preserved unknown bytes differ, even if both strings match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CountryDetail) return false
    if (unknownFields != other.unknownFields) return false
    if (countryCode != other.countryCode) return false
    if (countryIcon != other.countryIcon) return false
    return true
  }

  /**
   * Hash is cached in the base class field, with 0 marking it as not yet computed; unknownFields
   * seeds the value and each string is folded in by multiplying by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + countryCode.hashCode()
      result = result * 37 + countryIcon.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints both strings through sanitize, even when they are empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """country_code=${sanitize(countryCode)}"""
    result += """country_icon=${sanitize(countryIcon)}"""
    return result.joinToString(prefix = "CountryDetail{", separator = ", ", postfix = "}")
  }

  fun copy(
    countryCode: String = this.countryCode,
    countryIcon: String = this.countryIcon,
    unknownFields: ByteString = this.unknownFields,
  ): CountryDetail = CountryDetail(countryCode, countryIcon, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CountryDetail> = object : ProtoAdapter<CountryDetail>(
      FieldEncoding.LENGTH_DELIMITED, 
      CountryDetail::class, 
      "type.googleapis.com/api.darling.CountryDetail", 
      Syntax.PROTO_3, 
      null, 
      "api/recharge_ctrl.proto"
    ) {
      // Must match encode exactly. Example: countryCode = "US" costs 1 key byte, 1 length byte and
      // 2 content bytes, 4 in all, while an empty countryIcon adds nothing.
      override fun encodedSize(value: CountryDetail): Int {
        var size = value.unknownFields.size
        if (value.countryCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.countryCode)
        if (value.countryIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.countryIcon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CountryDetail) {
        if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.countryCode)
        if (value.countryIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.countryIcon)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: unknown bytes and tag 2 are written first, so the finished output reads
      // tag 1, then tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: CountryDetail) {
        writer.writeBytes(value.unknownFields)
        if (value.countryIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.countryIcon)
        if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.countryCode)
      }

      // A repeated tag overwrites the earlier value; any other tag is collected into
      // unknownFields.
      override fun decode(reader: ProtoReader): CountryDetail {
        var countryCode: String = ""
        var countryIcon: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> countryCode = ProtoAdapter.STRING.decode(reader)
            2 -> countryIcon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CountryDetail(
          countryCode = countryCode,
          countryIcon = countryIcon,
          unknownFields = unknownFields
        )
      }

      // Neither string sets a redacted flag, so redaction only drops unknownFields.
      override fun redact(value: CountryDetail): CountryDetail = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
