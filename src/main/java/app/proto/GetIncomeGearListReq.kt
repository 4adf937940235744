/*
 * Holds a proto3 message carrying one enum, type, at tag 1, with Wire's ADAPTER to size, encode,
 * decode and redact it. type defaults to UPDATE_INCOME_GEAR_TYPE_NONE. That default is never
 * written, so it and an absent field decode the same way. Unknown fields read by decode are kept
 * and written back by both encoders, so a round trip keeps them. equals and hashCode compare
 * unknownFields as well as type.
 */
package app.proto

import com.dalrarel.biz.proto.IncomeGearType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetIncomeGearListReq(
  type: IncomeGearType = IncomeGearType.UPDATE_INCOME_GEAR_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetIncomeGearListReq, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.IncomeGearType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val type: IncomeGearType = type

  /**
   * This always throws, so a changed message has to be built through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only unknownFields can be replaced here; type is always carried over.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GetIncomeGearListReq =
      GetIncomeGearListReq(type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncomeGearListReq) return false
    if (unknownFields != other.unknownFields) return false
    return type == other.type
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A hash that
    // really equals 0 is computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    return result.joinToString(prefix = "GetIncomeGearListReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetIncomeGearListReq> = object :
        ProtoAdapter<GetIncomeGearListReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIncomeGearListReq::class, 
      "type.googleapis.com/api.darling.GetIncomeGearListReq", 
      Syntax.PROTO_3, 
      null, 
      "api/anchor.proto"
    ) {
      // This must agree with encode. With type NONE and no unknown fields the size is 0, so an
      // empty message has an empty body.
      override fun encodedSize(`value`: GetIncomeGearListReq): Int {
        var size = value.unknownFields.size
        if (value.type != IncomeGearType.UPDATE_INCOME_GEAR_TYPE_NONE) size += 
            IncomeGearType.ADAPTER.encodedSizeWithTag(1, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetIncomeGearListReq) {
        if (value.type != IncomeGearType.UPDATE_INCOME_GEAR_TYPE_NONE) 
            IncomeGearType.ADAPTER.encodeWithTag(writer, 1, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first here puts
      // them after field 1 in the output, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetIncomeGearListReq) {
        writer.writeBytes(value.unknownFields)
        if (value.type != IncomeGearType.UPDATE_INCOME_GEAR_TYPE_NONE) 
            IncomeGearType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): GetIncomeGearListReq {
        var type: IncomeGearType = IncomeGearType.UPDATE_INCOME_GEAR_TYPE_NONE
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value that decodes wins.
            1 -> try {
              type = IncomeGearType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number with no IncomeGearType constant is kept as an unknown varint at tag
              // 1, so re-encoding keeps it. type keeps its previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIncomeGearListReq(
          type = type,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields, because type carries no redaction mark.
      override fun redact(`value`: GetIncomeGearListReq): GetIncomeGearListReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
