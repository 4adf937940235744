/*
 * Holds a proto3 message with one repeated CountryDetail field under tag 1, serialized through the
 * companion ADAPTER. The constructor copies the list into an immutable one. decode rebuilds an
 * instance from each tag-1 entry and keeps any other tags as unknownFields, which both encode
 * paths write after the list. equals, hashCode and toString read only these two values. redact
 * returns a copy with redacted elements and no unknown fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class AgencyCountryList(
  list: List<CountryDetail> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AgencyCountryList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 1,
      adapter = "com.dalrarel.biz.proto.CountryDetail#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0)
  /**
   * The list is copied at construction, so later changes to the caller's list do not reach this
   * message.
   */
  val list: List<CountryDetail> = immutableCopyOf("list", list)

  /**
   * This always throws, so instances come only from the constructor or from ADAPTER.decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AgencyCountryList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A zero in the cached super.hashCode means the hash is not yet computed; a derived hash that
    // is itself zero gets recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as AgencyCountryList{}.
    if (list.isNotEmpty()) result += """list=$list"""
    return result.joinToString(prefix = "AgencyCountryList{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AgencyCountryList> = object :
        ProtoAdapter<AgencyCountryList>(
      FieldEncoding.LENGTH_DELIMITED, 
      AgencyCountryList::class, 
      "type.googleapis.com/api.darling.AgencyCountryList", 
      Syntax.PROTO_3, 
      null, 
      "api/recharge_ctrl.proto"
    ) {

      override fun encodedSize(`value`: AgencyCountryList): Int {
        var size = value.unknownFields.size
        // Each element adds its own tag and length prefix, and an empty list adds nothing.
        size += CountryDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AgencyCountryList) {
        CountryDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so writing unknownFields first still
      // places them after the list, the same order the forward encode gives.
      override fun encode(writer: ReverseProtoWriter, `value`: AgencyCountryList) {
        writer.writeBytes(value.unknownFields)
        CountryDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): AgencyCountryList {
        var list = mutableListOf<CountryDetail>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry is appended in arrival order, so repeated and duplicate entries all
            // survive.
            1 -> list.add(CountryDetail.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AgencyCountryList(
          list = list,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AgencyCountryList): AgencyCountryList = AgencyCountryList(
        list = value.list.redactElements(CountryDetail.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
