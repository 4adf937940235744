/*
 * Proto3 message holding a timestamp, a list of SeatInfo2 entries and a layout code string. A Wire
 * ProtoAdapter in its companion sizes, writes, reads and redacts it. The scalar fields follow
 * proto3 defaults: 0 and the empty string are never written, and they come back as those defaults
 * when absent. List elements are sized, written, read and redacted one by one through
 * SeatInfo2.ADAPTER. Unrecognised tags are kept in unknownFields and written back after the known
 * fields.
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

/**
 *位置
 *
 */
class SeatList2(
  /**
   * 时间戳
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val timestamp: Long = 0L,
  seat_infos: List<SeatInfo2> = emptyList(),
  /**
   * 布局code
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "layoutCode",
    schemaIndex = 2
  )
  val layout_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SeatList2, Nothing>(ADAPTER, unknownFields) {
  /**
   * 位置信息
   */
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.SeatInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "seatInfos",
    schemaIndex = 1
  )
  /**
   * Declared in the body rather than the constructor so the incoming list can be stored through
   * immutableCopyOf. This keeps the message's list apart from the caller's, such as the mutable
   * list built in decode.
   */
  val seat_infos: List<SeatInfo2> = immutableCopyOf("seat_infos", seat_infos)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SeatList2) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (seat_infos != other.seat_infos) return false
    if (layout_code != other.layout_code) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      // List hashCode depends on every element's hashCode in order, so the same entries in another
      // order usually hash differently. This matches equals, which also compares by order.
      result = result * 37 + seat_infos.hashCode()
      result = result * 37 + layout_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    // An empty list is left out of the output. timestamp and layout_code are always printed, even
    // at their defaults, and the string goes through sanitize before printing.
    if (seat_infos.isNotEmpty()) result += """seat_infos=$seat_infos"""
    result += """layout_code=${sanitize(layout_code)}"""
    return result.joinToString(prefix = "SeatList{", separator = ", ", postfix = "}")
  }

  fun copy(
    timestamp: Long = this.timestamp,
    seat_infos: List<SeatInfo2> = this.seat_infos,
    layout_code: String = this.layout_code,
    unknownFields: ByteString = this.unknownFields
  ): SeatList2 = SeatList2(timestamp, seat_infos, layout_code, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SeatList2> = object : ProtoAdapter<SeatList2>(
      FieldEncoding.LENGTH_DELIMITED, 
      SeatList2::class, 
      "type.googleapis.com/api.darling.SeatList", 
      Syntax.PROTO_3, 
      null, 
      "api/comm.proto"
    ) {
      override fun encodedSize(value: SeatList2): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        // No emptiness check is needed here, because the repeated adapter yields 0 for an empty
        // list. Otherwise it counts each element as its own tag, length prefix and body.
        size += SeatInfo2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seat_infos)
        // A non-empty string costs a tag byte, a varint length and its UTF-8 bytes, so "ab" adds 1
        // + 1 + 2 = 4 bytes.
        if (value.layout_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.layout_code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SeatList2) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        SeatInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seat_infos)
        if (value.layout_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.layout_code)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SeatList2) {
        // Fields go in descending tag order here because the reverse writer prepends. The finished
        // bytes then match the forward encode: timestamp, seat_infos, layout_code, then unknown
        // fields.
        writer.writeBytes(value.unknownFields)
        if (value.layout_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.layout_code)
        SeatInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seat_infos)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): SeatList2 {
        var timestamp: Long = 0L
        val seat_infos = mutableListOf<SeatInfo2>()
        var layout_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            // Each tag 2 occurrence appends one decoded element, so list order follows wire order.
            // A repeated tag 1 or 3 keeps only the last value.
            2 -> seat_infos.add(SeatInfo2.ADAPTER.decode(reader))
            3 -> layout_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SeatList2(
          timestamp = timestamp,
          seat_infos = seat_infos,
          layout_code = layout_code,
          unknownFields = unknownFields
        )
      }

      // Each SeatInfo2 is redacted through its adapter and unknownFields are dropped, while
      // timestamp and layout_code are kept unchanged.
      override fun redact(value: SeatList2): SeatList2 = value.copy(
        seat_infos = value.seat_infos.redactElements(SeatInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
