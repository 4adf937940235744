/*
 * Holds a list of NobilityPrivilege messages at tag 1 and a string order_no at tag 2. The
 * constructor freezes the list through immutableCopyOf. ADAPTER encodes each privilege as its own
 * length-delimited tag-1 record, and writes order_no only when it is not empty. decode collects
 * privileges in input order, takes the last order_no seen and keeps other tags as unknownFields.
 * copy backs redaction, which redacts each privilege and clears unknown bytes but keeps order_no.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class RechargeNobilityResp(
  privileges: List<NobilityPrivilege> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "orderNo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val order_no: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RechargeNobilityResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.NobilityPrivilege#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * immutableCopyOf gives a read-only copy, so neither the mutable list built by decode nor any
   * list a caller passes can change the message afterwards.
   */
  public val privileges: List<NobilityPrivilege> = immutableCopyOf("privileges", privileges)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RechargeNobilityResp) return false
    if (unknownFields != other.unknownFields) return false
    if (privileges != other.privileges) return false
    if (order_no != other.order_no) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Lists hash by their elements in order, so the same privileges in another order give a
      // different cached hash and also compare unequal in equals.
      result = result * 37 + privileges.hashCode()
      result = result * 37 + order_no.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, but order_no always appears, run through sanitize,
    // even when it is empty.
    if (privileges.isNotEmpty()) result += """privileges=$privileges"""
    result += """order_no=${sanitize(order_no)}"""
    return result.joinToString(prefix = "RechargeNobilityResp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    privileges: List<NobilityPrivilege> = this.privileges,
    order_no: String = this.order_no,
    unknownFields: ByteString = this.unknownFields
  ): RechargeNobilityResp = RechargeNobilityResp(privileges, order_no, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RechargeNobilityResp> = object :
        ProtoAdapter<RechargeNobilityResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      RechargeNobilityResp::class, 
      "type.googleapis.com/api.darling.RechargeNobilityResp", 
      Syntax.PROTO_3, 
      null, 
      "api/nobility.proto"
    ) {
      override fun encodedSize(value: RechargeNobilityResp): Int {
        var size = value.unknownFields.size
        // The repeated adapter sums tag, length prefix and body for every element; an empty list
        // adds 0, so no emptiness test is needed.
        size += NobilityPrivilege.ADAPTER.asRepeated().encodedSizeWithTag(1, value.privileges)
        if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_no)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RechargeNobilityResp) {
        NobilityPrivilege.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.privileges)
        if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_no)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RechargeNobilityResp) {
        // This reverses the forward encoder's order (unknown bytes, then order_no, then
        // privileges), so the finished buffer reads privileges first.
        writer.writeBytes(value.unknownFields)
        if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_no)
        NobilityPrivilege.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.privileges)
      }

      override fun decode(reader: ProtoReader): RechargeNobilityResp {
        val privileges = mutableListOf<NobilityPrivilege>()
        var order_no: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so records keep the order they arrived in,
            // even if other tags sit between them.
            1 -> privileges.add(NobilityPrivilege.ADAPTER.decode(reader))
            2 -> order_no = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RechargeNobilityResp(
          privileges = privileges,
          order_no = order_no,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: RechargeNobilityResp): RechargeNobilityResp = value.copy(
        privileges = value.privileges.redactElements(NobilityPrivilege.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
