/*
 * Holds a proto3 message with a play type, an optional probability message and a string-to-string
 * map, together with the adapter that sizes, writes, reads and redacts it. Encoding leaves out the
 * type when it is GIFT_PLAY_TYPE_NONE and the probability when it is null, and encodedSize applies
 * the same tests so its count matches the bytes written. Decoding starts from those defaults,
 * fills in whatever tags appear and keeps unrecognized tags in unknownFields, which both encoders
 * write back out.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.GiftPlayProbability
import com.live.darling.libs.pbrevenue.GiftPlayType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class GiftPlay(
  @WireField(
    tag = 1,
    adapter = "com.live.darling.libs.pbrevenue.GiftPlayType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: GiftPlayType = GiftPlayType.GIFT_PLAY_TYPE_NONE,
  @WireField(
    tag = 2,
    adapter = "com.live.darling.libs.pbrevenue.GiftPlayProbability#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val probability: GiftPlayProbability? = null,
  expand: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPlay, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  /**
   * The property is set from immutableCopyOf rather than from the raw constructor argument. Its
   * field annotation sits here because the property is declared in the body, and it is written
   * under tag 10.
   */
  val expand: Map<String, String> = immutableCopyOf("expand", expand)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftPlay) return false
    // Unknown bytes take part in equality, so two messages with equal fields but different unknown
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (probability != other.probability) return false
    if (expand != other.expand) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose hash
   * really is 0 recomputes on every call. Each field folds in as result * 37 plus its hash, and a
   * null probability counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (probability?.hashCode() ?: 0)
      result = result * 37 + expand.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // The type is always printed, the probability only when set and the map only when non-empty,
    // so a default instance prints GiftPlay{type=GIFT_PLAY_TYPE_NONE}.
    if (probability != null) result += """probability=$probability"""
    if (expand.isNotEmpty()) result += """expand=$expand"""
    return result.joinToString(prefix = "GiftPlay{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: GiftPlayType = this.type,
    probability: GiftPlayProbability? = this.probability,
    expand: Map<String, String> = this.expand,
    unknownFields: ByteString = this.unknownFields
  ): GiftPlay = GiftPlay(type, probability, expand, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GiftPlay> = object : ProtoAdapter<GiftPlay>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftPlay::class, 
      "type.googleapis.com/pbrevenue.GiftPlay", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/revenue/gift.proto"
    ) {
      // Built on first use and then reused for every size, encode and decode of tag 10.
      private val expandAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(value: GiftPlay): Int {
        var size = value.unknownFields.size
        if (value.type != GiftPlayType.GIFT_PLAY_TYPE_NONE) size +=
            GiftPlayType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.probability != null) size +=
            GiftPlayProbability.ADAPTER.encodedSizeWithTag(2, value.probability)
        size += expandAdapter.encodedSizeWithTag(10, value.expand)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftPlay) {
        if (value.type != GiftPlayType.GIFT_PLAY_TYPE_NONE) GiftPlayType.ADAPTER.encodeWithTag(
            writer, 1, value.type)
        if (value.probability != null)
            GiftPlayProbability.ADAPTER.encodeWithTag(writer, 2, value.probability)
        expandAdapter.encodeWithTag(writer, 10, value.expand)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode and the final bytes come out the same.
      override fun encode(writer: ReverseProtoWriter, value: GiftPlay) {
        writer.writeBytes(value.unknownFields)
        expandAdapter.encodeWithTag(writer, 10, value.expand)
        if (value.probability != null)
            GiftPlayProbability.ADAPTER.encodeWithTag(writer, 2, value.probability)
        if (value.type != GiftPlayType.GIFT_PLAY_TYPE_NONE) GiftPlayType.ADAPTER.encodeWithTag(
            writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): GiftPlay {
        var type: GiftPlayType = GiftPlayType.GIFT_PLAY_TYPE_NONE
        var probability: GiftPlayProbability? = null
        val expand = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = GiftPlayType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this code does not know is kept as an unknown varint under tag 1,
              // while type stays GIFT_PLAY_TYPE_NONE, so re-encoding still writes the original
              // number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier probability instead of merging with it.
            2 -> probability = GiftPlayProbability.ADAPTER.decode(reader)
            // Map entries accumulate across tag-10 occurrences, and a repeated key keeps its last
            // value.
            10 -> expand.putAll(expandAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftPlay(
          type = type,
          probability = probability,
          expand = expand,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into probability and drops unknown bytes, leaving type and expand
      // unchanged.
      override fun redact(value: GiftPlay): GiftPlay = value.copy(
        probability = value.probability?.let(GiftPlayProbability.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
