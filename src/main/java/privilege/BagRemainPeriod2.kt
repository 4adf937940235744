/*
 * Holds a message with a 64-bit seconds count, one text and a string-to-string text map, and
 * converts it to and from the protobuf wire format through the companion ADAPTER. The encodedSize
 * method and both encode methods leave out a scalar that equals its proto3 default (0L or ""), and
 * decode starts from those same defaults, so an omitted field reads back as its default. Tags the
 * adapter does not know are kept as raw bytes in unknownFields and written out again on encode;
 * redact is the one path that drops them.
 */
package privilege

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BagRemainPeriod2(
  @field:WireField( tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "periodSecs", schemaIndex = 0)
  val period_secs: Long = 0L,
  @field:WireField( tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "showText", schemaIndex = 1)
  val show_text: String = "",
  show_texts: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BagRemainPeriod2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unlike the two scalars this field has no OMIT_IDENTITY label, and it stores the result of
   * immutableCopyOf rather than the constructor argument itself.
   */
  @field:WireField( tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "showTexts", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
  val show_texts: Map<String, String> = immutableCopyOf("show_texts", show_texts)

  /**
   * Always throws, so a changed message must be built through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only unknownFields can be swapped; the three known fields are carried over as they are, which
   * is all redact needs.
   */
  fun copy(unknownFields: ByteString): privilege.BagRemainPeriod2 = BagRemainPeriod2(period_secs, show_text,
      show_texts, unknownFields)

  /**
   * Retained unknown bytes take part in equality, so two messages with equal known fields but
   * different unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is privilege.BagRemainPeriod2) return false
    if (unknownFields != other.unknownFields) return false
    if (period_secs != other.period_secs) return false
    if (show_text != other.show_text) return false
    if (show_texts != other.show_texts) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
   * message whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so with unknownFields hash u the result is
      // ((u*37 + period)*37 + text)*37 + map.
      result = result * 37 + period_secs.hashCode()
      result = result * 37 + show_text.hashCode()
      result = result * 37 + show_texts.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """period_secs=$period_secs"""
    result += """show_text=${sanitize(show_text)}"""
    // The scalars are printed even at their defaults, but the map only when it has entries;
    // show_text goes through sanitize first.
    if (show_texts.isNotEmpty()) result += """show_texts=$show_texts"""
    return result.joinToString(prefix = "BagRemainPeriod{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<privilege.BagRemainPeriod2> = object : ProtoAdapter<privilege.BagRemainPeriod2>(
      FieldEncoding.LENGTH_DELIMITED, 
      privilege.BagRemainPeriod2::class, 
      "type.googleapis.com/api.privilege.v2.BagRemainPeriod", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      // Built on first use and then reused by encodedSize, both encode methods and decode.
      private val showTexts by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // This must count exactly what encode writes, so it uses the same skip conditions for tags 1
      // and 2.
      override fun encodedSize(value: privilege.BagRemainPeriod2): Int {
        var size = value.unknownFields.size
        if (value.period_secs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.period_secs)
        if (value.show_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.show_text)
        size += showTexts.encodedSizeWithTag(3, value.show_texts)
        return size
      }

      // Writes known fields in tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: privilege.BagRemainPeriod2) {
        if (value.period_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.period_secs)
        if (value.show_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_text)
        showTexts.encodeWithTag(writer, 3, value.show_texts)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from back to front, so the calls run in the opposite
      // order to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: privilege.BagRemainPeriod2) {
        writer.writeBytes(value.unknownFields)
        showTexts.encodeWithTag(writer, 3, value.show_texts)
        if (value.show_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_text)
        if (value.period_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.period_secs)
      }

      override fun decode(reader: ProtoReader): privilege.BagRemainPeriod2 {
        var periodSecs: Long = 0L
        var showText: String = ""
        val showTexts = mutableMapOf<String, String>()
        // If tag 1 or 2 appears more than once, the last value wins. Map entries from several
        // tag-3 records are merged, and a repeated key keeps its later value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> periodSecs = ProtoAdapter.INT64.decode(reader)
            2 -> showText = ProtoAdapter.STRING.decode(reader)
            // this.showTexts names the adapter's map adapter; the bare name would refer to the
            // local map declared above.
            3 -> showTexts.putAll(this.showTexts.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return privilege.BagRemainPeriod2(
          period_secs = periodSecs,
          show_text = showText,
          show_texts = showTexts,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; all three known fields pass through unchanged.
      override fun redact(value: privilege.BagRemainPeriod2): privilege.BagRemainPeriod2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
