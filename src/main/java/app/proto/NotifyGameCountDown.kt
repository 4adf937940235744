/*
 * Wraps one optional nested countdown message as a proto3 notification and converts it through
 * Wire. Every adapter method works on tag 1 only and hands the nested bytes to
 * GameWaitCountDown2.ADAPTER. A null timeCountDown is never written, and decoding a message
 * without tag 1 gives back null. Other tags are kept as raw bytes in unknownFields and re-emitted
 * after field 1, so a decode followed by an encode keeps them.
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

class NotifyGameCountDown(
  @WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.GameWaitCountDown#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeCountDown",
    schemaIndex = 0,
  )
  val timeCountDown: GameWaitCountDown2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyGameCountDown, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyGameCountDown) return false
    if (unknownFields != other.unknownFields) return false
    // Relies on GameWaitCountDown2's equals for the nested value, after first comparing the
    // preserved unknown bytes.
    if (timeCountDown != other.timeCountDown) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is cached in the base class field, and a missing countdown adds 0.
      result = result * 37 + (timeCountDown?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (timeCountDown != null) result += """time_count_down=$timeCountDown"""
    // With no countdown, the output is just NotifyGameCountDown{}.
    return result.joinToString(prefix = "NotifyGameCountDown{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyGameCountDown> = object :
        ProtoAdapter<NotifyGameCountDown>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyGameCountDown::class, 
      "type.googleapis.com/api.darling.NotifyGameCountDown", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      public override fun encodedSize(value: NotifyGameCountDown): Int {
        var size = value.unknownFields.size
        // The size is one key byte for tag 1, then a varint length, then the nested body. An empty
        // but present countdown still costs 2 bytes, because only null is skipped.
        if (value.timeCountDown != null) size += GameWaitCountDown2.ADAPTER.encodedSizeWithTag(1,
            value.timeCountDown)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NotifyGameCountDown) {
        if (value.timeCountDown != null) GameWaitCountDown2.ADAPTER.encodeWithTag(writer, 1,
            value.timeCountDown)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: NotifyGameCountDown) {
        // The reverse writer builds from the end, so the unknown bytes are written first in order
        // to come out last.
        writer.writeBytes(value.unknownFields)
        if (value.timeCountDown != null) GameWaitCountDown2.ADAPTER.encodeWithTag(writer, 1,
            value.timeCountDown)
      }

      public override fun decode(reader: ProtoReader): NotifyGameCountDown {
        var timeCountDown: GameWaitCountDown2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier countdown rather than merging into it.
            1 -> timeCountDown = GameWaitCountDown2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyGameCountDown(
          timeCountDown = timeCountDown,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested countdown with its own adapter and clears the unknown bytes. Null stays
      // null.
      public override fun redact(value: NotifyGameCountDown): NotifyGameCountDown = NotifyGameCountDown(
        timeCountDown = value.timeCountDown?.let(GameWaitCountDown2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
