package com.dalrarel.biz.proto

import com.live.darling.libs.pbrevenue.GiftInfo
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An immutable proto3 message read and written through ADAPTER. It uses tags 20, 21, 30–32, 34 and
 * 37–40, and these tag numbers must not be reused for other fields. Lists default to empty and
 * messages to null. container_type defaults to MESSAGE_CONTAINER_TPYE_WING.
 */
class CustomMessageContent(
  list_markdown: List<ListMarkdown> = emptyList(),
  image_multi: List<ImageMulti> = emptyList(),
  common_tips: CommonTips? = null,
  fake_relation_band: FakeRelationBand? = null,
  gift: Gift? = null,
  quote_multi: List<QuoteMessage> = emptyList(),
  game_invite: GameInvite? = null,
  text_multi: List<TextMulti> = emptyList(),
  pet_message: PetMessage? = null,
  container_type: MessageContainerType = MessageContainerType.MESSAGE_CONTAINER_TPYE_WING,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 20,
    adapter = "com.dalrarel.biz.proto.ListMarkdown#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val list_markdown: List<ListMarkdown> = immutableCopyOf("list_markdown", list_markdown)

  @field:WireField(
    tag = 21,
    adapter = "com.dalrarel.biz.proto.ImageMulti#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val image_multi: List<ImageMulti> = immutableCopyOf("image_multi", image_multi)

  @field:WireField(
    tag = 30,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}CommonTips#ADAPTER",
    jsonName = "commonTips",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val common_tips: CommonTips? = common_tips

  @field:WireField(
    tag = 31,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}FakeRelationBand#ADAPTER",
    jsonName = "fakeRelationBand",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fake_relation_band: FakeRelationBand? = fake_relation_band

  @field:WireField(
    tag = 32,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}Gift#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val gift: Gift? = gift

  @field:WireField(
    tag = 34,
    adapter = "com.dalrarel.biz.proto.QuoteMessage#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val quote_multi: List<QuoteMessage> = immutableCopyOf("quote_multi", quote_multi)

  @field:WireField(
    tag = 37,
    adapter = "com.dalrarel.biz.proto.GameInvite#ADAPTER",
    jsonName = "gameInvite",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val game_invite: GameInvite? = game_invite

  @field:WireField(
    tag = 38,
    adapter = "com.dalrarel.biz.proto.TextMulti#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val text_multi: List<TextMulti> = immutableCopyOf("text_multi", text_multi)

  @field:WireField(
    tag = 39,
    adapter = "com.dalrarel.biz.proto.PetMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val pet_message: PetMessage? = pet_message

  @field:WireField(
    tag = 40,
    adapter = "com.dalrarel.biz.proto.MessageContainerType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val container_type: MessageContainerType = container_type

  /**
   * This always throws. Use copy() to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomMessageContent) return false
    // unknownFields is compared too. Two messages that differ only in unrecognised tags are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (list_markdown != other.list_markdown) return false
    if (image_multi != other.image_multi) return false
    if (common_tips != other.common_tips) return false
    if (fake_relation_band != other.fake_relation_band) return false
    if (gift != other.gift) return false
    if (quote_multi != other.quote_multi) return false
    if (game_invite != other.game_invite) return false
    if (text_multi != other.text_multi) return false
    if (pet_message != other.pet_message) return false
    if (container_type != other.container_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means "not yet computed". A result that really
    // is 0 is recomputed on every call but is still correct. The fields are folded in declaration
    // order with multiplier 37. The order must stay the same as in equals so that equal objects
    // hash alike.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list_markdown.hashCode()
      result = result * 37 + image_multi.hashCode()
      result = result * 37 + (common_tips?.hashCode() ?: 0)
      result = result * 37 + (fake_relation_band?.hashCode() ?: 0)
      result = result * 37 + (gift?.hashCode() ?: 0)
      result = result * 37 + quote_multi.hashCode()
      result = result * 37 + (game_invite?.hashCode() ?: 0)
      result = result * 37 + text_multi.hashCode()
      result = result * 37 + (pet_message?.hashCode() ?: 0)
      result = result * 37 + container_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (list_markdown.isNotEmpty()) result += "list_markdown=$list_markdown"
    if (image_multi.isNotEmpty()) result += "image_multi=$image_multi"
    if (common_tips != null) result += "common_tips=$common_tips"
    if (fake_relation_band != null) result += "fake_relation_band=$fake_relation_band"
    if (gift != null) result += "gift=$gift"
    if (quote_multi.isNotEmpty()) result += "quote_multi=$quote_multi"
    if (game_invite != null) result += "game_invite=$game_invite"
    if (text_multi.isNotEmpty()) result += "text_multi=$text_multi"
    if (pet_message != null) result += "pet_message=$pet_message"
    // container_type is always printed, even at its default. The other fields are printed only
    // when non-empty or non-null.
    result += "container_type=$container_type"
    return result.joinToString(prefix = "CustomMessageContent{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknownFields included.
   */
  fun copy(
    list_markdown: List<ListMarkdown> = this.list_markdown,
    image_multi: List<ImageMulti> = this.image_multi,
    common_tips: CommonTips? = this.common_tips,
    fake_relation_band: FakeRelationBand? = this.fake_relation_band,
    gift: Gift? = this.gift,
    quote_multi: List<QuoteMessage> = this.quote_multi,
    game_invite: GameInvite? = this.game_invite,
    text_multi: List<TextMulti> = this.text_multi,
    pet_message: PetMessage? = this.pet_message,
    container_type: MessageContainerType = this.container_type,
    unknownFields: ByteString = this.unknownFields
  ): CustomMessageContent = CustomMessageContent(list_markdown, image_multi, common_tips,
      fake_relation_band, gift, quote_multi, game_invite, text_multi, pet_message, container_type,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomMessageContent> = object : ProtoAdapter<CustomMessageContent>(
      FieldEncoding.LENGTH_DELIMITED,
      CustomMessageContent::class,
      "type.googleapis.com/api.darling.CustomMessageContent",
      Syntax.PROTO_3,
      null,
      "api/message.proto"
    ) {
      override fun encodedSize(value: CustomMessageContent): Int {
        var size = value.unknownFields.size
        // Tags 16 and above need a two-byte key. Each element of a repeated message field costs
        // its own key, length prefix and body. An empty list adds 0.
        size += ListMarkdown.ADAPTER.asRepeated().encodedSizeWithTag(20, value.list_markdown)
        size += ImageMulti.ADAPTER.asRepeated().encodedSizeWithTag(21, value.image_multi)
        size += CommonTips.ADAPTER.encodedSizeWithTag(30, value.common_tips)
        size += FakeRelationBand.ADAPTER.encodedSizeWithTag(31, value.fake_relation_band)
        size += Gift.ADAPTER.encodedSizeWithTag(32, value.gift)
        size += QuoteMessage.ADAPTER.asRepeated().encodedSizeWithTag(34, value.quote_multi)
        size += GameInvite.ADAPTER.encodedSizeWithTag(37, value.game_invite)
        size += TextMulti.ADAPTER.asRepeated().encodedSizeWithTag(38, value.text_multi)
        size += PetMessage.ADAPTER.encodedSizeWithTag(39, value.pet_message)
        // The default MESSAGE_CONTAINER_TPYE_WING is never written, which follows proto3 rules.
        // This check must match the one in both encode methods, or the computed size will differ
        // from the bytes actually written. Field 40 has a two-byte key (40 << 3 = 320). An enum
        // number below 128 then takes one more byte, so 3 bytes in all.
        if (value.container_type != MessageContainerType.MESSAGE_CONTAINER_TPYE_WING) {
          size += MessageContainerType.ADAPTER.encodedSizeWithTag(40, value.container_type)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, value: CustomMessageContent) {
        ListMarkdown.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.list_markdown)
        ImageMulti.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.image_multi)
        // A null message field writes nothing. Decoding then gives null again, so null and absent
        // cannot be told apart.
        CommonTips.ADAPTER.encodeWithTag(writer, 30, value.common_tips)
        FakeRelationBand.ADAPTER.encodeWithTag(writer, 31, value.fake_relation_band)
        Gift.ADAPTER.encodeWithTag(writer, 32, value.gift)
        QuoteMessage.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.quote_multi)
        GameInvite.ADAPTER.encodeWithTag(writer, 37, value.game_invite)
        TextMulti.ADAPTER.asRepeated().encodeWithTag(writer, 38, value.text_multi)
        PetMessage.ADAPTER.encodeWithTag(writer, 39, value.pet_message)
        if (value.container_type != MessageContainerType.MESSAGE_CONTAINER_TPYE_WING) {
          MessageContainerType.ADAPTER.encodeWithTag(writer, 40, value.container_type)
        }
        // Unknown fields follow the known ones, so bytes this class doesn't recognise are passed
        // on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields go in reverse tag order
      // and unknownFields goes first. The final bytes match the forward encode, where
      // unknownFields comes last. A new field has to be added in mirrored positions in both
      // methods.
      override fun encode(writer: ReverseProtoWriter, value: CustomMessageContent) {
        writer.writeBytes(value.unknownFields)
        if (value.container_type != MessageContainerType.MESSAGE_CONTAINER_TPYE_WING) {
          MessageContainerType.ADAPTER.encodeWithTag(writer, 40, value.container_type)
        }
        PetMessage.ADAPTER.encodeWithTag(writer, 39, value.pet_message)
        TextMulti.ADAPTER.asRepeated().encodeWithTag(writer, 38, value.text_multi)
        GameInvite.ADAPTER.encodeWithTag(writer, 37, value.game_invite)
        QuoteMessage.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.quote_multi)
        Gift.ADAPTER.encodeWithTag(writer, 32, value.gift)
        FakeRelationBand.ADAPTER.encodeWithTag(writer, 31, value.fake_relation_band)
        CommonTips.ADAPTER.encodeWithTag(writer, 30, value.common_tips)
        ImageMulti.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.image_multi)
        ListMarkdown.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.list_markdown)
      }

      override fun decode(reader: ProtoReader): CustomMessageContent {
        val list_markdown = mutableListOf<ListMarkdown>()
        val image_multi = mutableListOf<ImageMulti>()
        var common_tips: CommonTips? = null
        var fake_relation_band: FakeRelationBand? = null
        var gift: Gift? = null
        val quote_multi = mutableListOf<QuoteMessage>()
        var game_invite: GameInvite? = null
        val text_multi = mutableListOf<TextMulti>()
        var pet_message: PetMessage? = null
        var container_type: MessageContainerType = MessageContainerType.MESSAGE_CONTAINER_TPYE_WING
        // forEachTag returns the raw bytes of every tag sent to readUnknownField. They become
        // unknownFields and take part in equals, hashCode and encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each repeated element arrives under its own tag and is appended in input order.
            // Entries for the same tag may be spread among other tags.
            20 -> list_markdown.add(ListMarkdown.ADAPTER.decode(reader))
            21 -> image_multi.add(ImageMulti.ADAPTER.decode(reader))
            // A singular message tag that appears more than once is replaced by the last
            // occurrence, not merged with earlier ones.
            30 -> common_tips = CommonTips.ADAPTER.decode(reader)
            31 -> fake_relation_band = FakeRelationBand.ADAPTER.decode(reader)
            32 -> gift = Gift.ADAPTER.decode(reader)
            34 -> quote_multi.add(QuoteMessage.ADAPTER.decode(reader))
            37 -> game_invite = GameInvite.ADAPTER.decode(reader)
            38 -> text_multi.add(TextMulti.ADAPTER.decode(reader))
            39 -> pet_message = PetMessage.ADAPTER.decode(reader)
            // An unrecognised enum number in tag 40 does not fail the decode. The number is kept
            // as a varint unknown field, and container_type keeps whatever value it already had:
            // the default, or an earlier tag 40 in the same input. Re-encoding writes it back from
            // unknownFields, so the number survives a round trip.
            40 -> try {
              container_type = MessageContainerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomMessageContent(
          list_markdown = list_markdown,
          image_multi = image_multi,
          common_tips = common_tips,
          fake_relation_band = fake_relation_band,
          gift = gift,
          quote_multi = quote_multi,
          game_invite = game_invite,
          text_multi = text_multi,
          pet_message = pet_message,
          container_type = container_type,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted and unknownFields is cleared. container_type is kept because
      // an enum has nothing to redact. Lists are rebuilt element by element, and an empty list
      // stays empty.
      override fun redact(value: CustomMessageContent): CustomMessageContent = value.copy(
        list_markdown = value.list_markdown.redactElements(ListMarkdown.ADAPTER),
        image_multi = value.image_multi.redactElements(ImageMulti.ADAPTER),
        common_tips = value.common_tips?.let(CommonTips.ADAPTER::redact),
        fake_relation_band = value.fake_relation_band?.let(FakeRelationBand.ADAPTER::redact),
        gift = value.gift?.let(Gift.ADAPTER::redact),
        quote_multi = value.quote_multi.redactElements(QuoteMessage.ADAPTER),
        game_invite = value.game_invite?.let(GameInvite.ADAPTER::redact),
        text_multi = value.text_multi.redactElements(TextMulti.ADAPTER),
        pet_message = value.pet_message?.let(PetMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }

  /**
   * Holds only a string-to-string map at tag 1. An empty map writes no bytes.
   */
  class CommonTips(
    content_map: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CommonTips, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "contentMap",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
    )
    @JvmField
    val content_map: Map<String, String> = immutableCopyOf("content_map", content_map)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CommonTips) return false
      if (unknownFields != other.unknownFields) return false
      if (content_map != other.content_map) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + content_map.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (content_map.isNotEmpty()) result += "content_map=$content_map"
      return result.joinToString(prefix = "CommonTips{", separator = ", ", postfix = "}")
    }

    fun copy(content_map: Map<String, String> = this.content_map, unknownFields: ByteString =
        this.unknownFields): CommonTips = CommonTips(content_map, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommonTips> = object : ProtoAdapter<CommonTips>(
        FieldEncoding.LENGTH_DELIMITED,
        CommonTips::class,
        "type.googleapis.com/api.darling.CustomMessageContent.CommonTips",
        Syntax.PROTO_3,
        null,
        "api/message.proto"
      ) {
        // The string-to-string map adapter is built on first use and reused after that.
        private val content_mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: CommonTips): Int {
          var size = value.unknownFields.size
          size += content_mapAdapter.encodedSizeWithTag(1, value.content_map)
          return size
        }

        override fun encode(writer: ProtoWriter, value: CommonTips) {
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: CommonTips) {
          writer.writeBytes(value.unknownFields)
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
        }

        override fun decode(reader: ProtoReader): CommonTips {
          val content_map = mutableMapOf<String, String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag-1 record holds one key/value entry. putAll means a repeated key keeps the
              // last value read.
              1 -> content_map.putAll(content_mapAdapter.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return CommonTips(
            content_map = content_map,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is cleared. content_map is kept as is.
        override fun redact(value: CommonTips): CommonTips = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A string map at tag 1 plus an optional BizUserInfo at tag 2. Both are omitted from the output
   * when empty or null.
   */
  class FakeRelationBand(
    content_map: Map<String, String> = emptyMap(),
    user_info: BizUserInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FakeRelationBand, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "contentMap",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
    )
    @JvmField
    val content_map: Map<String, String> = immutableCopyOf("content_map", content_map)

    @field:WireField(
      tag = 2,
      adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
      jsonName = "userInfo",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @JvmField
    val user_info: BizUserInfo? = user_info

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FakeRelationBand) return false
      if (unknownFields != other.unknownFields) return false
      if (content_map != other.content_map) return false
      if (user_info != other.user_info) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + content_map.hashCode()
        result = result * 37 + (user_info?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (content_map.isNotEmpty()) result += "content_map=$content_map"
      if (user_info != null) result += "user_info=$user_info"
      return result.joinToString(prefix = "FakeRelationBand{", separator = ", ", postfix = "}")
    }

    fun copy(
      content_map: Map<String, String> = this.content_map,
      user_info: BizUserInfo? = this.user_info,
      unknownFields: ByteString = this.unknownFields
    ): FakeRelationBand = FakeRelationBand(content_map, user_info, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FakeRelationBand> = object : ProtoAdapter<FakeRelationBand>(
        FieldEncoding.LENGTH_DELIMITED,
        FakeRelationBand::class,
        "type.googleapis.com/api.darling.CustomMessageContent.FakeRelationBand",
        Syntax.PROTO_3,
        null,
        "api/message.proto"
      ) {
        private val content_mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: FakeRelationBand): Int {
          var size = value.unknownFields.size
          size += content_mapAdapter.encodedSizeWithTag(1, value.content_map)
          size += BizUserInfo.ADAPTER.encodedSizeWithTag(2, value.user_info)
          return size
        }

        override fun encode(writer: ProtoWriter, value: FakeRelationBand) {
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
          BizUserInfo.ADAPTER.encodeWithTag(writer, 2, value.user_info)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: FakeRelationBand) {
          writer.writeBytes(value.unknownFields)
          BizUserInfo.ADAPTER.encodeWithTag(writer, 2, value.user_info)
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
        }

        override fun decode(reader: ProtoReader): FakeRelationBand {
          val content_map = mutableMapOf<String, String>()
          var user_info: BizUserInfo? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> content_map.putAll(content_mapAdapter.decode(reader))
              2 -> user_info = BizUserInfo.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FakeRelationBand(
            content_map = content_map,
            user_info = user_info,
            unknownFields = unknownFields
          )
        }

        // user_info is redacted recursively. content_map is kept.
        override fun redact(value: FakeRelationBand): FakeRelationBand = value.copy(
          user_info = value.user_info?.let(BizUserInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Gift has three fields. quantity 0 and an empty referer are proto3 defaults and are never
   * written. A decoder that finds them absent restores 0 and "".
   */
  class Gift(
    giftInfo: GiftInfo? = null,
    quantity: Int = 0,
    referer: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Gift, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val giftInfo: GiftInfo? = giftInfo

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @JvmField
    val quantity: Int = quantity

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    @JvmField
    val referer: String = referer

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Gift) return false
      if (unknownFields != other.unknownFields) return false
      if (giftInfo != other.giftInfo) return false
      if (quantity != other.quantity) return false
      if (referer != other.referer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (giftInfo?.hashCode() ?: 0)
        // An Int is its own hash, so quantity is added directly.
        result = result * 37 + quantity
        result = result * 37 + referer.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (giftInfo != null) result += "giftInfo=$giftInfo"
      result += "quantity=$quantity"
      // referer goes through sanitize before printing. quantity and referer are printed even when
      // they hold their defaults.
      result += "referer=${sanitize(referer)}"
      return result.joinToString(prefix = "Gift{", separator = ", ", postfix = "}")
    }

    fun copy(
      giftInfo: GiftInfo? = this.giftInfo,
      quantity: Int = this.quantity,
      referer: String = this.referer,
      unknownFields: ByteString = this.unknownFields
    ): Gift = Gift(giftInfo, quantity, referer, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Gift> = object : ProtoAdapter<Gift>(
        FieldEncoding.LENGTH_DELIMITED,
        Gift::class,
        "type.googleapis.com/api.darling.CustomMessageContent.Gift",
        Syntax.PROTO_3,
        null,
        "api/message.proto"
      ) {
        override fun encodedSize(value: Gift): Int {
          var size = value.unknownFields.size
          size += GiftInfo.ADAPTER.encodedSizeWithTag(1, value.giftInfo)
          // quantity 5 costs 2 bytes: the key 0x10 (2 << 3, varint) and the value 0x05. A negative
          // int32 is sign-extended to a 10-byte varint, so it costs 11 bytes.
          if (value.quantity != 0) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.quantity)
          }
          // An empty referer is skipped. "ab" costs 4 bytes: the key 0x1A, the length 2 and two
          // bytes of UTF-8.
          if (value.referer != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.referer)
          }
          return size
        }

        override fun encode(writer: ProtoWriter, value: Gift) {
          GiftInfo.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
          if (value.quantity != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
          }
          if (value.referer != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referer)
          }
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Gift) {
          writer.writeBytes(value.unknownFields)
          if (value.referer != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referer)
          }
          if (value.quantity != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
          }
          GiftInfo.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
        }

        override fun decode(reader: ProtoReader): Gift {
          var giftInfo: GiftInfo? = null
          var quantity: Int = 0
          var referer: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> giftInfo = GiftInfo.ADAPTER.decode(reader)
              // A later tag 2 or tag 3 overwrites an earlier one, so the last value read wins.
              2 -> quantity = ProtoAdapter.INT32.decode(reader)
              3 -> referer = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Gift(
            giftInfo = giftInfo,
            quantity = quantity,
            referer = referer,
            unknownFields = unknownFields
          )
        }

        // giftInfo is redacted recursively. quantity and referer are kept.
        override fun redact(value: Gift): Gift = value.copy(
          giftInfo = value.giftInfo?.let(GiftInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

}
