/*
 * Represents a response listing IncomeGearData entries together with a selected id, and converts
 * it to and from proto3 wire bytes through the companion ADAPTER. Entries travel as repeated tag
 * 1, each encoded by IncomeGearData.ADAPTER, and selectID travels as int64 tag 2, written only
 * when nonzero. The constructor takes selectID before datas while the tags run the other way, so
 * positional construction must follow the constructor order. Unrecognised tags are kept in
 * unknownFields, written back on encode, counted in equality and hashing, and dropped by redact.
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

class IncomeGearListResp(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val selectID: Long = 0L,
  datas: List<IncomeGearData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IncomeGearListResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.IncomeGearData#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * datas is declared in the body rather than as a constructor property so the argument goes
   * through immutableCopyOf before being stored.
   */
  public val datas: List<IncomeGearData> = immutableCopyOf("datas", datas)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IncomeGearListResp) return false
    if (unknownFields != other.unknownFields) return false
    if (datas != other.datas) return false
    if (selectID != other.selectID) return false
    return true
  }

  /**
   * The hash is cached like the other messages' hashes, with 0 meaning not yet computed, and the
   * list hash covers every entry in order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + datas.hashCode()
      result = result * 37 + selectID.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (datas.isNotEmpty()) result += "datas=$datas"
    result += "selectID=$selectID"
    // datas appears only when non-empty, while selectID is always shown. For example, an empty
    // list with id 0 prints GetIncomeGearListResp{selectID=0}.
    return result.joinToString(prefix = "GetIncomeGearListResp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    selectID: Long = this.selectID,
    datas: List<IncomeGearData> = this.datas,
    unknownFields: ByteString = this.unknownFields,
  ): IncomeGearListResp = IncomeGearListResp(selectID, datas, unknownFields)

  public companion object {
    public val ADAPTER: ProtoAdapter<IncomeGearListResp> = object :
        ProtoAdapter<IncomeGearListResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      IncomeGearListResp::class, 
      "type.googleapis.com/api.darling.GetIncomeGearListResp", 
      Syntax.PROTO_3, 
      null, 
      "api/anchor.proto"
    ) {
      override fun encodedSize(value: IncomeGearListResp): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes each element with its own tag and length and adds nothing for
        // an empty list, so no emptiness check is needed here, unlike for selectID.
        size += IncomeGearData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.datas)
        // INT64 is varint-encoded: selectID 5 adds one tag byte and one value byte, while any
        // negative id takes ten value bytes plus the tag.
        if (value.selectID != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.selectID)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IncomeGearListResp) {
        IncomeGearData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.datas)
        if (value.selectID != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.selectID)
        writer.writeBytes(value.unknownFields)
      }

      // Writing unknown fields, then selectID, then datas from the end yields datas, selectID and
      // unknown fields in the output, the same bytes as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: IncomeGearListResp) {
        writer.writeBytes(value.unknownFields)
        if (value.selectID != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.selectID)
        IncomeGearData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.datas)
      }

      override fun decode(reader: ProtoReader): IncomeGearListResp {
        var selectID: Long = 0L
        val datas = mutableListOf<IncomeGearData>()
        return reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 appends one entry, so entries keep their wire order even when interleaved
            // with tag 2, and a repeated tag 2 keeps only its last value.
            1 -> datas.add(IncomeGearData.ADAPTER.decode(reader))
            2 -> selectID = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }.let {
          IncomeGearListResp(
            datas = datas,
            selectID = selectID,
            unknownFields = it
          )
        }
      }

      // Redaction keeps selectID, redacts each entry through IncomeGearData.ADAPTER and clears the
      // unknown fields.
      override fun redact(`value`: IncomeGearListResp): IncomeGearListResp =
          value.copy(
        datas = value.datas.redactElements(IncomeGearData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
