/*
 * Carries a notification that pairs a timestamp with a seat score switch value, and converts it to
 * and from protobuf wire bytes. Instances are immutable, and the companion ADAPTER does all
 * sizing, encoding, decoding and redaction. Fields equal to their proto3 defaults are left out of
 * the bytes. Tags this type does not know are kept in unknownFields, so they pass through a decode
 * and re-encode unchanged.
 */
package app.proto

import com.dalrarel.biz.proto.SeatScoreSwitch
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * timestamp defaults to 0 and switch defaults to SEAT_SCORE_SWITCH. The adapter omits these same
 * values on write and assumes them when a tag is absent, so an explicit default and a missing
 * field decode to the same object.
 */
class NotifyUserScoreSwitchChange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val timestamp: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.SeatScoreSwitch#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val switch: SeatScoreSwitch = SeatScoreSwitch.SEAT_SCORE_SWITCH,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyUserScoreSwitchChange, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance must be made through the constructor or copy().
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only unknownFields can be replaced here; timestamp and switch are always carried over from
   * this instance.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): NotifyUserScoreSwitchChange =
      NotifyUserScoreSwitchChange(timestamp, switch, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyUserScoreSwitchChange) return false
    // unknownFields takes part in equality, so two messages with the same known values but
    // different preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (switch != other.switch) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A message whose hash
    // really is 0 is recomputed on each call, which gives the same answer because the fields never
    // change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + switch.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    result += """switch=$switch"""
    return result.joinToString(prefix = "NotifyUserScoreSwitchChange{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyUserScoreSwitchChange> = object :
        ProtoAdapter<NotifyUserScoreSwitchChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyUserScoreSwitchChange::class, 
      "type.googleapis.com/api.darling.NotifyUserScoreSwitchChange", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      // Must agree byte for byte with encode, since callers use it to size length prefixes when
      // this message is nested. Example: timestamp 1000 with switch at its default gives one key
      // byte plus two varint bytes, so 3 bytes plus unknownFields. A negative timestamp takes a
      // ten-byte varint, 11 bytes with its key.
      public override fun encodedSize(value: NotifyUserScoreSwitchChange): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        if (value.switch != SeatScoreSwitch.SEAT_SCORE_SWITCH) size +=
            SeatScoreSwitch.ADAPTER.encodedSizeWithTag(2, value.switch)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NotifyUserScoreSwitchChange): Unit {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.switch != SeatScoreSwitch.SEAT_SCORE_SWITCH) SeatScoreSwitch.ADAPTER.encodeWithTag(writer, 2, value.switch)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order here. They
      // come out as tag 1, tag 2, then unknown fields, the same bytes the forward encode produces.
      public override fun encode(writer: ReverseProtoWriter, value: NotifyUserScoreSwitchChange): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.switch != SeatScoreSwitch.SEAT_SCORE_SWITCH) SeatScoreSwitch.ADAPTER.encodeWithTag(writer, 2, value.switch)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      public override fun decode(reader: ProtoReader): NotifyUserScoreSwitchChange {
        var timestamp: Long = 0L
        var switch: SeatScoreSwitch = SeatScoreSwitch.SEAT_SCORE_SWITCH
        // forEachTag runs the block once per tag in stream order and returns the bytes gathered by
        // readUnknownField and addUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            // An enum number with no matching constant raises EnumConstantNotFoundException. It is
            // kept as an unknown varint field on tag 2 so that re-encoding preserves it, while
            // switch stays at its default.
            2 -> try {
              switch = SeatScoreSwitch.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyUserScoreSwitchChange(
          timestamp = timestamp,
          switch = switch,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; timestamp and switch are kept as they are.
      public override fun redact(value: NotifyUserScoreSwitchChange): NotifyUserScoreSwitchChange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
