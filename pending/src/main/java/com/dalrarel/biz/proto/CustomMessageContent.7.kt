package com.dalrarel.biz.proto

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
import okio.ByteString.Companion.EMPTY

// Holds the nested message types ImNoEnoughCoin, MatchLine, NewChatCostTips and
// NewChatIncomeTips, each with its wire adapter, its fields, and its equality, hashing and
// text output.
class CustomMessageContent(
  unknownFields: ByteString = EMPTY
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Messages are built through the constructor; calling this always throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  class ImNoEnoughCoin(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "costCoins",
      schemaIndex = 0,
    )
    val cost_coins: Long = 0,
    unknownFields: ByteString = EMPTY
  ) : Message<ImNoEnoughCoin, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown fields take part in equality, so two messages with the same cost_coins but different
    // extra bytes are not equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImNoEnoughCoin) return false
      if (unknownFields != other.unknownFields) return false
      if (cost_coins != other.cost_coins) return false
      return true
    }

    // The cached value lives in super.hashCode, where 0 means not yet computed. A message whose
    // hash really is 0 is recomputed on every call. Long.hashCode folds the high and low 32 bits,
    // so cost_coins = 5 with unknown-field hash h gives h * 37 + 5.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + cost_coins.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Unknown fields are left out of the text, so two unequal messages can print the same.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """cost_coins=$cost_coins"""
      return result.joinToString(prefix = "ImNoEnoughCoin{", separator = ", ", postfix = "}")
    }

    // Only unknownFields can be replaced. cost_coins is always carried over unchanged.
    fun copy(unknownFields: ByteString = this.unknownFields): ImNoEnoughCoin = ImNoEnoughCoin(
      cost_coins = cost_coins,
      unknownFields = unknownFields
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImNoEnoughCoin> = object :
          ProtoAdapter<ImNoEnoughCoin>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImNoEnoughCoin::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.ImNoEnoughCoin", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        // Zero is the proto3 default and is never written, so a zero and an absent field decode to
        // the same message.
        override fun encodedSize(value: ImNoEnoughCoin): Int {
          var size = value.unknownFields.size
          if (value.cost_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.cost_coins)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ImNoEnoughCoin) {
          if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cost_coins)
          writer.writeBytes(value.unknownFields)
        }

        // Back-to-front order: unknown fields are written first so that they end up last, matching
        // the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: ImNoEnoughCoin) {
          writer.writeBytes(value.unknownFields)
          if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cost_coins)
        }

        override fun decode(reader: ProtoReader): ImNoEnoughCoin {
          var cost_coins: Long = 0
          // A repeated tag overwrites the earlier value, so the last occurrence wins. Any other
          // tag is kept raw in unknownFields, so re-encoding does not lose it.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> cost_coins = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImNoEnoughCoin(
            cost_coins = cost_coins,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped. cost_coins is kept because no field is marked redacted.
        override fun redact(value: ImNoEnoughCoin): ImNoEnoughCoin = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class MatchLine(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val greeting: String = "",
    unknownFields: ByteString = EMPTY
  ) : Message<MatchLine, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MatchLine) return false
      if (unknownFields != other.unknownFields) return false
      if (greeting != other.greeting) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + greeting.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """greeting=${sanitize(greeting)}"""
      return result.joinToString(prefix = "MatchLine{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): MatchLine = MatchLine(
      greeting = greeting,
      unknownFields = unknownFields
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MatchLine> = object : ProtoAdapter<MatchLine>(
        FieldEncoding.LENGTH_DELIMITED, 
        MatchLine::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.MatchLine", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: MatchLine): Int {
          var size = value.unknownFields.size
          // An empty greeting is the default and is not written. The same check has to stay in
          // both encoders, or the computed size and the written bytes disagree.
          if (value.greeting != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.greeting)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MatchLine) {
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.greeting)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: MatchLine) {
          writer.writeBytes(value.unknownFields)
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.greeting)
        }

        // A missing tag 1 leaves greeting as "", never null.
        override fun decode(reader: ProtoReader): MatchLine {
          var greeting: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> greeting = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MatchLine(
            greeting = greeting,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: MatchLine): MatchLine = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class NewChatCostTips(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val coins: Long = 0,
    unknownFields: ByteString = EMPTY
  ) : Message<NewChatCostTips, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Both unknown fields and coins must match for equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other is NewChatCostTips){
        return unknownFields == other.unknownFields&& coins == other.coins
      }
      return false
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + coins.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """coins=$coins"""
      return result.joinToString(prefix = "NewChatCostTips{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): NewChatCostTips = NewChatCostTips(
      coins = coins,
      unknownFields = unknownFields
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NewChatCostTips> = object :
          ProtoAdapter<NewChatCostTips>(
        FieldEncoding.LENGTH_DELIMITED, 
        NewChatCostTips::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.NewChatCostTips", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: NewChatCostTips): Int {
          var size = value.unknownFields.size
          if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coins)
          return size
        }

        override fun encode(writer: ProtoWriter, value: NewChatCostTips) {
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: NewChatCostTips) {
          writer.writeBytes(value.unknownFields)
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
        }

        override fun decode(reader: ProtoReader): NewChatCostTips {
          var coins: Long = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> coins = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NewChatCostTips(
            coins = coins,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: NewChatCostTips): NewChatCostTips = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * unknownFields comes first in this constructor, unlike the sibling types, so a positional call
   * must pass it first. Named arguments keep it from being mixed up with coins.
   */
  class NewChatIncomeTips(
    unknownFields: ByteString = EMPTY,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val coins: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val expireSec: Long = 0
  ) : Message<NewChatIncomeTips, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NewChatIncomeTips) return false
      if (unknownFields != other.unknownFields) return false
      if (coins != other.coins) return false
      if (expireSec != other.expireSec) return false
      return true
    }

    /**
     * Fields fold in declaration order, coins then expireSec, so swapping them changes the hash.
     * For example, with unknown-field hash h, coins = 1 and expireSec = 2 give (h * 37 + 1) * 37 +
     * 2.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + coins.hashCode()
        result = result * 37 + expireSec.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """coins=$coins"""
      result += """expireSec=$expireSec"""
      return result.joinToString(prefix = "NewChatIncomeTips{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): NewChatIncomeTips = NewChatIncomeTips(
      unknownFields = unknownFields,
      coins = coins,
      expireSec = expireSec
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NewChatIncomeTips> = object :
          ProtoAdapter<NewChatIncomeTips>(
        FieldEncoding.LENGTH_DELIMITED, 
        NewChatIncomeTips::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.NewChatIncomeTips", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        // Must skip exactly the fields encode skips, or a length prefix written by an enclosing
        // message will not match the bytes. For coins = 300 this adds 1 tag byte plus a 2-byte
        // varint, 3 in all. A negative value always takes a 10-byte varint, 11 with its tag.
        override fun encodedSize(value: NewChatIncomeTips): Int {
          var size = value.unknownFields.size
          if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coins)
          if (value.expireSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.expireSec)
          return size
        }

        override fun encode(writer: ProtoWriter, value: NewChatIncomeTips) {
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
          if (value.expireSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSec)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writing emits bytes from the end backwards, so unknown fields go first and tags
        // run in descending order (2, then 1). The finished bytes then read tag 1, tag 2, unknown
        // fields, the same as the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: NewChatIncomeTips) {
          writer.writeBytes(value.unknownFields)
          if (value.expireSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSec)
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
        }

        // A field the sender left out stays 0 here. The payload does not distinguish it from an
        // explicit 0.
        override fun decode(reader: ProtoReader): NewChatIncomeTips {
          var coins: Long = 0
          var expireSec: Long = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> coins = ProtoAdapter.INT64.decode(reader)
              2 -> expireSec = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NewChatIncomeTips(
            unknownFields = unknownFields,
            coins = coins,
            expireSec = expireSec
          )
        }

        override fun redact(value: NewChatIncomeTips): NewChatIncomeTips = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The outer type declares no fields. decode keeps every tag as unknown bytes and encode writes
   * them back unchanged, so the contents survive a round trip without being interpreted.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomMessageContent> = object :
        ProtoAdapter<CustomMessageContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomMessageContent::class, 
      "type.googleapis.com/api.darling.CustomMessageContent", 
      PROTO_3, 
      null, 
      "api/message.proto"
    ) {
      override fun encodedSize(value: CustomMessageContent): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: CustomMessageContent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CustomMessageContent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CustomMessageContent {
        // Every tag, including 1 and 2, goes through readUnknownField. An empty payload yields a
        // message with empty unknownFields.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return CustomMessageContent(unknownFields)
      }

      // With no declared fields, redacting leaves an empty message.
      override fun redact(value: CustomMessageContent): CustomMessageContent =
          CustomMessageContent(ByteString.EMPTY)
    }
  }
}
