/*
 * Holds a repeated list of RechargeDetail messages plus any unrecognised wire bytes, and converts
 * it to and from protobuf binary through the shared ADAPTER. Decoding collects every tag-1 entry
 * in arrival order and keeps all other fields as unknownFields, so re-encoding writes them back
 * out. Encoding writes the list, then the unknown bytes; the reverse writer does the same in
 * mirrored order. Instances are read-only, so the hash is computed once and cached.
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
import okio.ByteString

public class AgencyRechargeList(
  list: List<RechargeDetail>,
  unknownFields: ByteString,
) : Message<AgencyRechargeList, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1, repeated: each element is its own length-delimited tag-1 record, and decode appends
   * them in the order they arrive.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RechargeDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val list: List<RechargeDetail> = immutableCopyOf("list", list)

  /**
   * Always throws, so instances must be made through the constructors.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AgencyRechargeList) return false
    // Unknown fields count toward equality: two messages with equal lists but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet; a real hash of 0 is recomputed on every
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // An empty list prints as AgencyRechargeList{}.
    if (list.isNotEmpty()) result += "list=$list"
    return result.joinToString(prefix = "AgencyRechargeList{", separator = ", ", postfix = "}")
  }

  /**
   * Empty message with no entries and no unknown bytes, the same result decode gives for zero
   * input bytes.
   */
  public constructor() : this(list = emptyList(), unknownFields = ByteString.EMPTY)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AgencyRechargeList> = object :
        ProtoAdapter<AgencyRechargeList>(
      FieldEncoding.LENGTH_DELIMITED, 
      AgencyRechargeList::class, 
      "type.googleapis.com/api.darling.AgencyRechargeList", 
      Syntax.PROTO_3, 
      null, 
      "api/recharge_ctrl.proto"
    ) {
      // Unknown bytes plus, per element, its tag, length prefix and body; an empty list adds 0.
      public override fun encodedSize(`value`: AgencyRechargeList): Int {
        var size = value.unknownFields.size
        size += RechargeDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AgencyRechargeList) {
        RechargeDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown bytes first places them after
      // the list, giving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AgencyRechargeList) {
        writer.writeBytes(value.unknownFields)
        RechargeDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      public override fun decode(reader: ProtoReader): AgencyRechargeList {
        val list = mutableListOf<RechargeDetail>()
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close
        // this nesting level; nextTag returns -1 once this message ends.
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // Each tag-1 record adds one element; any other tag is skipped while its bytes are
            // kept for unknownFields.
            1 -> list.add(RechargeDetail.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return AgencyRechargeList(
          list = list,
          unknownFields = unknownFields,
        )
      }

      // Each element is redacted with RechargeDetail's adapter, and unknown bytes are dropped.
      public override fun redact(`value`: AgencyRechargeList): AgencyRechargeList =
          AgencyRechargeList(
        list = value.list.redactElements(RechargeDetail.ADAPTER),
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
