/*
 * Holds an income amount and an expiry time, both 64-bit integers, as a proto3 response message,
 * and its companion Wire adapter converts it to and from protobuf bytes. Each field is written
 * only when it is non-zero, and decode treats a missing field as 0. Tags other than 1 and 2 are
 * kept in unknownFields and written back out after the known fields. The constructor takes
 * unknownFields as its first parameter, so positional calls must pass those bytes before income
 * and expire_time.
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
import okio.ByteString

public class UpdateIncomeResponse(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val income: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "expireTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val expire_time: Long = 0L,
) : Message<UpdateIncomeResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateIncomeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (income != other.income) return false
    // The last comparison is returned directly; the message is equal only if all three parts
    // match.
    return expire_time == other.expire_time
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the base class, with 0 meaning it has not been
    // computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + income.hashCode()
      result = result * 37 + expire_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values are always printed, including zeros.
    result += """income=$income"""
    result += """expire_time=$expire_time"""
    return result.joinToString(prefix = "UpdateIncomeGearConfResp{", separator = ", ", postfix =
        "}")
  }

  /**
   * The unknown bytes go first here because they are the constructor's first parameter; income and
   * expire_time are reused unchanged.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): UpdateIncomeResponse =
      UpdateIncomeResponse(unknownFields, income, expire_time)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateIncomeResponse> = object : ProtoAdapter<UpdateIncomeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateIncomeResponse::class, 
      "type.googleapis.com/api.darling.UpdateIncomeGearConfResp", 
      Syntax.PROTO_3, 
      null, 
      "api/anchor.proto"
    ) {
      public override fun encodedSize(value: UpdateIncomeResponse): Int {
        var size = value.unknownFields.size
        // A zero value is skipped and adds nothing. For example, income 100 with expire_time 0
        // costs 1 tag byte plus 1 varint byte for 100, so 2 bytes in total.
        if (value.income != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.income)
        if (value.expire_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expire_time)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateIncomeResponse): Unit {
        if (value.income != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.income)
        if (value.expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expire_time)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are written in descending tag order after
      // the unknown bytes, which leaves them ascending in the output.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateIncomeResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expire_time)
        if (value.income != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.income)
      }

      public override fun decode(reader: ProtoReader): UpdateIncomeResponse {
        // Starting at 0 means an absent field decodes to the same value that caused it to be
        // skipped on encode.
        var income: Long = 0L
        var expire_time: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later value overwrites the earlier one.
            1 -> income = ProtoAdapter.INT64.decode(reader)
            2 -> expire_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateIncomeResponse(
          unknownFields = unknownFields,
          income = income,
          expire_time = expire_time
        )
      }

      // Redaction clears only the unknown bytes; income and expire_time are kept.
      public override fun redact(value: UpdateIncomeResponse): UpdateIncomeResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
