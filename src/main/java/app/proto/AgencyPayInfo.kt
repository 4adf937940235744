/*
 * Holds a proto3 message with a string, an optional nested Payment and a 64-bit id, plus any
 * unrecognized bytes kept in unknownFields. The companion ADAPTER does all the wire work.
 * encodedSize and both encode overloads skip fields equal to their defaults. decode rebuilds an
 * instance from tags 1 to 3 and keeps any other tags. redact strips the unknown bytes. equals,
 * hashCode and toString all take the unknown bytes into account or read every field, so two
 * instances that differ only in preserved unknown data are not equal.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class AgencyPayInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "payInfo",
    schemaIndex = 0
  )
  val pay_info: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.Payment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "selectedPayment",
    schemaIndex = 1
  )
  val selected_payment: Payment? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "agencyUid",
    schemaIndex = 2
  )
  val agency_uid: Long = 0L,
  trace: ByteString = ByteString.EMPTY
) : Message<AgencyPayInfo, Nothing>(ADAPTER, trace) {
  /**
   * Always throws; instances come from the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AgencyPayInfo) return false
    // Unknown bytes are compared first, so a decoded message carrying an extra unrecognized tag
    // never equals a locally built one with the same three fields.
    if (unknownFields != other.unknownFields) return false
    if (pay_info != other.pay_info) return false
    if (selected_payment != other.selected_payment) return false
    if (agency_uid != other.agency_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode serves as a cache where 0 means not yet computed, so a hash that happens to
    // be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pay_info.hashCode()
      result = result * 37 + (selected_payment?.hashCode() ?: 0)
      result = result * 37 + agency_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pay_info=${sanitize(pay_info)}"""
    // A null Payment is left out of the text, while agency_uid is always printed; with a null
    // Payment and id 5 the text ends in "agency_uid=5}".
    if (selected_payment != null) result += """selected_payment=$selected_payment"""
    result += """agency_uid=$agency_uid"""
    return result.joinToString(prefix = "AgencyPayInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Only the Payment and the unknown bytes can be replaced here; pay_info and agency_uid are
   * always carried over, and redact relies on that.
   */
  fun copy(
    selected_payment: Payment? = this.selected_payment,
    trace: ByteString = this.unknownFields
  ): AgencyPayInfo = AgencyPayInfo(pay_info, selected_payment, agency_uid, trace)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AgencyPayInfo> = object : ProtoAdapter<AgencyPayInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AgencyPayInfo::class, 
      "type.googleapis.com/api.darling.AgencyPayInfo", 
      PROTO_3, 
      null, 
      "api/recharge_ctrl.proto"
    ) {
      // The checks here must match encode exactly. An instance with empty pay_info, a null
      // Payment, id 0 and no unknown bytes measures 0.
      override fun encodedSize(value: AgencyPayInfo): Int {
        var size = value.unknownFields.size
        if (value.pay_info != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pay_info)
        if (value.selected_payment != null) size +=
            Payment.ADAPTER.encodedSizeWithTag(2, value.selected_payment)
        if (value.agency_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.agency_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AgencyPayInfo) {
        // Under proto3 identity omission a default value is never written, and decode starts from
        // the same defaults, so a round trip still yields an equal object.
        if (value.pay_info != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_info)
        if (value.selected_payment != null) Payment.ADAPTER.encodeWithTag(writer, 2,
            value.selected_payment)
        if (value.agency_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.agency_uid)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. The steps therefore run as
      // unknown bytes, then tag 3, 2 and 1, which gives the same byte layout as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, value: AgencyPayInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.agency_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.agency_uid)
        if (value.selected_payment != null) Payment.ADAPTER.encodeWithTag(writer, 2,
            value.selected_payment)
        if (value.pay_info != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_info)
      }

      override fun decode(reader: ProtoReader): AgencyPayInfo {
        var pay_info: String = ""
        var selected_payment: Payment? = null
        var agency_uid: Long = 0L
        // forEachTag returns the bytes of every tag passed to readUnknownField. If a known tag
        // repeats, each assignment overwrites the previous one, so the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pay_info = ProtoAdapter.STRING.decode(reader)
            2 -> selected_payment = Payment.ADAPTER.decode(reader)
            3 -> agency_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AgencyPayInfo(
          pay_info = pay_info,
          selected_payment = selected_payment,
          agency_uid = agency_uid,
          trace = unknownFields
        )
      }

      // The Payment is redacted through its own adapter and the unknown bytes are dropped;
      // pay_info and agency_uid are kept as they are.
      override fun redact(value: AgencyPayInfo): AgencyPayInfo = value.copy(
        selected_payment = value.selected_payment?.let(Payment.ADAPTER::redact),
        trace = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
