/*
 * Holds a proto3 message with a repeated list of gift-id/probability entries, an int64
 * animation_secs and a sort enum, and converts it to and from protobuf bytes. Each class's
 * companion ADAPTER does the work: encodedSize, both encoders and decode must agree on tags 1 to 3
 * and on leaving identity values unwritten, and decode builds the immutable result through the
 * constructor. The outer adapter hands each list element to GiftProbability.ADAPTER and the sort
 * field to GiftSortType.ADAPTER. Changes go through copy, since newBuilder always throws.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The field tags sit on the constructor parameters, except list, which is annotated on the
 * property below. unknownFields keeps the bytes of tags this class does not know, so they survive
 * a decode-then-encode round trip.
 */
public class GiftPlayProbability(
  list: List<GiftProbability> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "animationSecs",
    schemaIndex = 1,
  )
  public val animation_secs: Long = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.live.darling.libs.pbrevenue.GiftPlayProbability${'$'}GiftSortType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val sort: GiftSortType = GiftSortType.SORT_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPlayProbability, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.pbrevenue.GiftPlayProbability${'$'}GiftProbability#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored through immutableCopyOf, so the property is read-only even though decode passes in a
   * MutableList.
   */
  public val list: List<GiftProbability> = immutableCopyOf("list", list)

  /**
   * Always throws; make changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields as well, so two messages with equal known fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftPlayProbability) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    if (animation_secs != other.animation_secs) return false
    if (sort != other.sort) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode slot, with 0 meaning not yet computed, so a result
   * that happens to be 0 is recomputed on every call. Each field is folded in as result * 37 +
   * field hash, starting from unknownFields.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      result = result * 37 + animation_secs.hashCode()
      result = result * 37 + sort.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is shown only when non-empty, while the two scalars are always printed, even at
    // their zero defaults.
    if (list.isNotEmpty()) result += """list=$list"""
    result += """animation_secs=$animation_secs"""
    result += """sort=$sort"""
    return result.joinToString(prefix = "GiftPlayProbability{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, including unknownFields, so copy(sort = ...)
   * keeps any preserved unknown bytes.
   */
  public fun copy(
    list: List<GiftProbability> = this.list,
    animation_secs: Long = this.animation_secs,
    sort: GiftSortType = this.sort,
    unknownFields: ByteString = this.unknownFields,
  ): GiftPlayProbability = GiftPlayProbability(list, animation_secs, sort, unknownFields)

  public class GiftProbability(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "giftId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val gift_id: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val probability: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GiftProbability, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GiftProbability) return false
      if (unknownFields != other.unknownFields) return false
      if (gift_id != other.gift_id) return false
      if (probability != other.probability) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + gift_id.hashCode()
        result = result * 37 + probability.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """gift_id=$gift_id"""
      result += """probability=$probability"""
      return result.joinToString(prefix = "GiftProbability{", separator = ", ", postfix = "}")
    }

    public fun copy(
      gift_id: Long = this.gift_id,
      probability: Long = this.probability,
      unknownFields: ByteString = this.unknownFields,
    ): GiftProbability = GiftProbability(gift_id, probability, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<GiftProbability> = object :
          ProtoAdapter<GiftProbability>(
        FieldEncoding.LENGTH_DELIMITED, 
        GiftProbability::class, 
        "type.googleapis.com/pbrevenue.GiftPlayProbability.GiftProbability", 
        Syntax.PROTO_3, 
        null, 
        "protobuf/api/revenue/gift.proto"
      ) {
        // Example: gift_id 5 and probability 300 give 2 bytes for tag 1 (key plus a one-byte
        // varint) and 3 for tag 2 (300 needs two varint bytes), so 5 bytes before unknown fields.
        // A negative value takes ten varint bytes.
        public override fun encodedSize(`value`: GiftProbability): Int {
          var size = value.unknownFields.size
          if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gift_id)
          if (value.probability != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.probability)
          return size
        }

        // Writes tags in ascending order and appends unknownFields last. The zero checks must
        // match encodedSize, because the length written in front of a nested entry comes from
        // encodedSize.
        public override fun encode(writer: ProtoWriter, `value`: GiftProbability) {
          if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
          if (value.probability != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.probability)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse (unknown
        // bytes, then tag 2, then tag 1) to give the same byte order as the forward encoder.
        public override fun encode(writer: ReverseProtoWriter, `value`: GiftProbability) {
          writer.writeBytes(value.unknownFields)
          if (value.probability != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.probability)
          if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
        }

        public override fun decode(reader: ProtoReader): GiftProbability {
          var gift_id: Long = 0
          var probability: Long = 0
          // forEachTag visits every field and returns the bytes gathered by readUnknownField. A
          // repeated scalar tag overwrites the earlier value, so the last occurrence wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> gift_id = ProtoAdapter.INT64.decode(reader)
              2 -> probability = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return GiftProbability(
            gift_id = gift_id,
            probability = probability,
            unknownFields = unknownFields
          )
        }

        // No field is marked redacted, so redaction only drops the unknown bytes.
        public override fun redact(`value`: GiftProbability): GiftProbability = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wire numbers 0 through 4. SORT_TYPE_NONE is the identity value, and the outer adapter never
   * writes it.
   */
  public enum class GiftSortType(
    override val `value`: Int,
  ) : WireEnum {
    SORT_TYPE_NONE(0),
    SORT_TYPE_PRICE_ASC(1),
    SORT_TYPE_PRICE_DESC(2),
    SORT_TYPE_PROBABILITY_ASC(3),
    SORT_TYPE_PROBABILITY_DESC(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<GiftSortType> = object : EnumAdapter<GiftSortType>(
        GiftSortType::class, 
        Syntax.PROTO_3, 
        SORT_TYPE_NONE
      ) {
        override fun fromValue(`value`: Int): GiftSortType? = GiftSortType.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0 to 4, which makes ADAPTER.decode throw
       * EnumConstantNotFoundException; the outer decode catches it.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): GiftSortType? = when (value) {
        0 -> SORT_TYPE_NONE
        1 -> SORT_TYPE_PRICE_ASC
        2 -> SORT_TYPE_PRICE_DESC
        3 -> SORT_TYPE_PROBABILITY_ASC
        4 -> SORT_TYPE_PROBABILITY_DESC
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftPlayProbability> = object :
        ProtoAdapter<GiftPlayProbability>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftPlayProbability::class, 
      "type.googleapis.com/pbrevenue.GiftPlayProbability", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/revenue/gift.proto"
    ) {
      // Example: one 5-byte entry adds 7 (key, one-byte length, body), animation_secs 3 adds 2 and
      // SORT_TYPE_PRICE_DESC adds 2, giving 11 plus unknown bytes. An empty list adds nothing.
      public override fun encodedSize(`value`: GiftPlayProbability): Int {
        var size = value.unknownFields.size
        size += GiftProbability.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        if (value.animation_secs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.animation_secs)
        if (value.sort != GiftSortType.SORT_TYPE_NONE) size += GiftSortType.ADAPTER.encodedSizeWithTag(3, value.sort)
        return size
      }

      // List entries go out first, each as its own tag-1 record, then the non-default scalars in
      // tag order, then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: GiftPlayProbability) {
        GiftProbability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.animation_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.animation_secs)
        if (value.sort != GiftSortType.SORT_TYPE_NONE) GiftSortType.ADAPTER.encodeWithTag(writer, 3,
            value.sort)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GiftPlayProbability) {
        writer.writeBytes(value.unknownFields)
        if (value.sort != GiftSortType.SORT_TYPE_NONE) GiftSortType.ADAPTER.encodeWithTag(writer, 3,
            value.sort)
        if (value.animation_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.animation_secs)
        GiftProbability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      public override fun decode(reader: ProtoReader): GiftPlayProbability {
        // Each tag-1 record appends one entry, so entries keep their wire order and split
        // occurrences of the list merge into one.
        val list = mutableListOf<GiftProbability>()
        var animation_secs: Long = 0
        var sort: GiftSortType = GiftSortType.SORT_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> list.add(GiftProbability.ADAPTER.decode(reader))
            2 -> animation_secs = ProtoAdapter.INT64.decode(reader)
            // An unrecognised sort number is not an error: it is kept as a VARINT unknown field
            // and sort stays SORT_TYPE_NONE. Example: wire value 7 decodes to SORT_TYPE_NONE, and
            // re-encoding writes tag 3 = 7 back from unknownFields after the known fields.
            3 -> try {
              sort = GiftSortType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftPlayProbability(
          list = list,
          animation_secs = animation_secs,
          sort = sort,
          unknownFields = unknownFields
        )
      }

      // Redacts each list entry with the entry adapter, which clears the entry's unknown bytes,
      // then clears this message's own unknown bytes. The scalars are kept.
      public override fun redact(`value`: GiftPlayProbability): GiftPlayProbability = value.copy(
        list = value.list.redactElements(GiftProbability.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
