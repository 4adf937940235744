/*
 * Holds an area code under tag 1 and a phone number under tag 2 and converts them to and from
 * protobuf bytes through the companion ADAPTER, which names the schema file account.proto rather
 * than user.proto. On encode, each string is skipped when empty, the proto3 default. Decode starts
 * both fields empty and overwrites them tag by tag. Unknown tags are kept as bytes, which equals
 * and hashCode compare and encode writes back after the known fields. copy rebuilds the message
 * with any of the three values replaced.
 */
package account2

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

class UsePasswordReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "areaCode"
  )
  val area_code: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY)
  val phone: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UsePasswordReq, Nothing>(ADAPTER, unknownFields) {

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UsePasswordReq) return false
    if (unknownFields != other.unknownFields) return false
    // Fields are compared one by one after the unknown bytes, and any difference returns false.
    if (area_code != other.area_code) return false
    if (phone != other.phone) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in a fixed order, area_code and then phone, and each step multiplies the
      // running value by 37.
      result = result * 37 + area_code.hashCode()
      result = result * 37 + phone.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are added even when empty, unlike the nickname list, which is printed only when
    // it has entries.
    result += """area_code=${sanitize(area_code)}"""
    result += """phone=${sanitize(phone)}"""
    return result.joinToString(prefix = "UsePasswordReq{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    area_code: String = this.area_code,
    phone: String = this.phone,
    unknownFields: ByteString = this.unknownFields
  ): UsePasswordReq = UsePasswordReq(area_code, phone, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UsePasswordReq> = object : ProtoAdapter<UsePasswordReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      UsePasswordReq::class, 
      "type.googleapis.com/pbaccount.UsePasswordReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      override fun encodedSize(value: UsePasswordReq): Int {
        var size = value.unknownFields.size
        // For area_code "12" and an empty phone this counts 4 bytes for area_code (tag, length and
        // two characters) and nothing for phone.
        if (value.area_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.area_code)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UsePasswordReq) {
        if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.area_code)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UsePasswordReq) {
        writer.writeBytes(value.unknownFields)
        // Order is reversed here, with phone before area_code and both after the unknown bytes,
        // because the reverse writer fills from the end. The output still reads area_code, then
        // phone, then the unknown bytes.
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.area_code)
      }

      override fun decode(reader: ProtoReader): UsePasswordReq {
        var areaCode: String = ""
        var phone: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> areaCode = ProtoAdapter.STRING.decode(reader)
            // A repeated tag replaces the earlier value, so the last phone read wins.
            2 -> phone = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UsePasswordReq(
          area_code = areaCode,
          phone = phone,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed, and area_code and phone come back unchanged.
      override fun redact(value: UsePasswordReq): UsePasswordReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
