/*
 * Holds the immutable result reported when a call ends: start and end times, a message text,
 * points and gift points gained, call duration, coins spent and a flag for showing the income
 * window, plus any unrecognised wire bytes. The nested ADAPTER converts instances to and from
 * proto3 bytes. Its size and encode methods skip every field that holds its default value, and
 * decode puts those defaults back for fields that are absent. equals and hashCode cover all eight
 * fields plus the kept unknown bytes, while copy and redact only swap the unknown bytes.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 通话结束
 */
public class CallEndResp(
  /**
   * 开始时间
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "startTime",
    schemaIndex = 0,
  )
  public val start_time: Long = 0L,
  /**
   * 结束时间
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endTime",
    schemaIndex = 1,
  )
  public val end_time: Long = 0L,
  /**
   * 提醒信息
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val msg: String = "",
  /**
   * 获得的积分
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gotPoint",
    schemaIndex = 3,
  )
  public val got_point: Long = 0L,
  /**
   * 礼物积分
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gotGiftPoint",
    schemaIndex = 4,
  )
  public val got_gift_point: Long = 0L,
  /**
   * 通话时长
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callDuration",
    schemaIndex = 5,
  )
  public val call_duration: Long = 0L,
  /**
   * 通话花费金币
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "costCoins",
    schemaIndex = 6,
  )
  public val cost_coins: Long = 0L,
  /**
   * 打开通话结束后的收益弹窗
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showIncomeWindow",
    schemaIndex = 7,
  )
  public val show_income_window: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallEndResp, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws AssertionError. Instances are made with the
  // constructor's named arguments instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only if every field and the preserved unknown bytes match. A decoded
  // message that carries extra unrecognised tags therefore differs from one built locally with the
  // same field values.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallEndResp) return false
    if (unknownFields != other.unknownFields) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    if (msg != other.msg) return false
    if (got_point != other.got_point) return false
    if (got_gift_point != other.got_gift_point) return false
    if (call_duration != other.call_duration) return false
    if (cost_coins != other.cost_coins) return false
    return show_income_window == other.show_income_window
  }

  // The result is cached in the base class field, where 0 means not yet computed, so a hash that
  // itself comes out as 0 is recomputed on every call. Each step multiplies by 37 before adding
  // the next field's hash, which makes the field order part of the result.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + start_time.hashCode()
      result = result * 37 + end_time.hashCode()
      result = result * 37 + msg.hashCode()
      result = result * 37 + got_point.hashCode()
      result = result * 37 + got_gift_point.hashCode()
      result = result * 37 + call_duration.hashCode()
      result = result * 37 + cost_coins.hashCode()
      result = result * 37 + show_income_window.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """start_time=$start_time"""
    result += """end_time=$end_time"""
    // sanitize escapes characters such as commas and braces, so the text cannot break the layout
    // of the output. Every other field is printed as is, including zeros and false.
    result += """msg=${sanitize(msg)}"""
    result += """got_point=$got_point"""
    result += """got_gift_point=$got_gift_point"""
    result += """call_duration=$call_duration"""
    result += """cost_coins=$cost_coins"""
    result += """show_income_window=$show_income_window"""
    return result.joinToString(prefix = "CallEndResp{", separator = ", ", postfix = "}")
  }

  // Only the unknown bytes can be replaced, and all eight field values are carried over unchanged.
  // redact relies on this.
  public fun copy(unknownFields: ByteString = this.unknownFields): CallEndResp = CallEndResp(
    start_time,
    end_time,
    msg,
    got_point,
    got_gift_point,
    call_duration,
    cost_coins,
    show_income_window,
    unknownFields
  )

  // ADAPTER is passed to the superclass constructor, so every instance shares this one codec,
  // registered as a length-delimited proto3 type.
  public companion object {
    /**
     * `Adapter` for encoding and decoding this message
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CallEndResp> = object : ProtoAdapter<CallEndResp>(
      FieldEncoding.LENGTH_DELIMITED,
      CallEndResp::class,
      "type.googleapis.com/api.darling.CallEndResp",
      PROTO_3,
      null,
      "api/chat.proto"
    ) {
      // Must return exactly the byte count that encode writes, so each field here uses the same
      // default-skipping test. For example, start_time = 1 adds 2 bytes (a one-byte tag and a
      // one-byte varint), and msg = "hi" adds 4 (tag, length and two bytes). A message with every
      // field at its default measures only its unknown bytes.
      public override fun encodedSize(`value`: CallEndResp): Int {
        var size = value.unknownFields.size
        if (value.start_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
        if (value.end_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time)
        if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg)
        if (value.got_point != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.got_point)
        if (value.got_gift_point != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.got_gift_point)
        if (value.call_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.call_duration)
        if (value.cost_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.cost_coins)
        if (value.show_income_window) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.show_income_window)
        return size
      }

      // Writes the fields in ascending tag order and appends the preserved unknown bytes last. A
      // message that is decoded and then re-encoded therefore keeps the tags this class does not
      // know.
      public override fun encode(writer: ProtoWriter, `value`: CallEndResp): Unit {
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time)
        if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg)
        if (value.got_point != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.got_point)
        if (value.got_gift_point != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.got_gift_point)
        if (value.call_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.call_duration)
        if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.cost_coins)
        if (value.show_income_window) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.show_income_window)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in the opposite order: unknown
      // bytes first, then tags 8 down to 1. The finished bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CallEndResp): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.show_income_window) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.show_income_window)
        if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.cost_coins)
        if (value.call_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.call_duration)
        if (value.got_gift_point != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.got_gift_point)
        if (value.got_point != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.got_point)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg)
        if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time)
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time)
      }

      // Every local starts at its proto3 default, so a field missing from the input stays 0, an
      // empty string or false. A zero that was sent explicitly and one that was left out decode to
      // the same value.
      public override fun decode(reader: ProtoReader): CallEndResp {
        var start_time: Long = 0L
        var end_time: Long = 0L
        var msg: String = ""
        var got_point: Long = 0L
        var got_gift_point: Long = 0L
        var call_duration: Long = 0L
        var cost_coins: Long = 0L
        var show_income_window: Boolean = false
        // forEachTag reads until the end of this message and returns the bytes of every tag not
        // matched below, as collected by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last occurrence wins.
            1 -> start_time = ProtoAdapter.INT64.decode(reader)
            2 -> end_time = ProtoAdapter.INT64.decode(reader)
            3 -> msg = ProtoAdapter.STRING.decode(reader)
            4 -> got_point = ProtoAdapter.INT64.decode(reader)
            5 -> got_gift_point = ProtoAdapter.INT64.decode(reader)
            6 -> call_duration = ProtoAdapter.INT64.decode(reader)
            7 -> cost_coins = ProtoAdapter.INT64.decode(reader)
            8 -> show_income_window = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallEndResp(
          start_time = start_time,
          end_time = end_time,
          msg = msg,
          got_point = got_point,
          got_gift_point = got_gift_point,
          call_duration = call_duration,
          cost_coins = cost_coins,
          show_income_window = show_income_window,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so all eight values stay and only the unknown bytes are
      // dropped.
      public override fun redact(`value`: CallEndResp): CallEndResp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
