/*
 * Wraps the list of CasualGameInfo2 entries returned in one response, plus unrecognised wire
 * bytes. The constructor stores an unmodifiable copy of the given list. The companion ADAPTER
 * writes each entry as its own tag-1 record and gathers them back in order on decode. toString
 * prints the list only when it is not empty, and redact asks each entry's adapter to redact that
 * entry.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * 闲聊游戏
 */
public class GetCasualGameListResp(
  list: List<CasualGameInfo2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCasualGameListResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.CasualGameInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copied at construction, so later changes to the caller's list do not reach the message. An
   * empty list is both the default and what decoding yields when no tag-1 record is present.
   */
  public val list: List<CasualGameInfo2> = immutableCopyOf("list", list)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCasualGameListResp) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (list.isNotEmpty()) result += """list=$list"""
    return result.joinToString(prefix = "GetCasualGameListResp{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * `Adapter` for encoding and decoding this message
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCasualGameListResp> = object :
        ProtoAdapter<GetCasualGameListResp>(
      FieldEncoding.LENGTH_DELIMITED,
      GetCasualGameListResp::class,
      "type.googleapis.com/api.darling.GetCasualGameListResp",
      PROTO_3,
      null,
      "api/game.proto"
    ) {
      public override fun encodedSize(`value`: GetCasualGameListResp): Int {
        var size = value.unknownFields.size
        // Each entry counts as its own tag-1 field with a length prefix, so an empty list adds 0
        // bytes. For example, two entries that each encode to 5 bytes add 2 × (1 + 1 + 5) = 14.
        size += CasualGameInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetCasualGameListResp): Unit {
        CasualGameInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes go first because this writer builds the output back to front. The list
      // therefore still precedes them in the finished bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetCasualGameListResp): Unit {
        writer.writeBytes(value.unknownFields)
        CasualGameInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      public override fun decode(reader: ProtoReader): GetCasualGameListResp {
        val list = mutableListOf<CasualGameInfo2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Entries are appended in the order their tags arrive, so repeated tag-1 records build
            // up the list instead of replacing one another.
            1 -> list.add(CasualGameInfo2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCasualGameListResp(
          list = list,
          unknownFields = unknownFields
        )
      }

      // Builds a new list in which every entry is redacted by CasualGameInfo2.ADAPTER, and drops
      // the outer unknown bytes.
      public override fun redact(`value`: GetCasualGameListResp): GetCasualGameListResp =
          GetCasualGameListResp(
        list = value.list.redactElements(CasualGameInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
