package com.dalrarel.biz.proto

import com.live.darling.libs.pbrevenue.GiftInfo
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CustomMessageContent : Message<CustomMessageContent, Nothing>(ADAPTER, ByteString.EMPTY) {
    companion object {
        lateinit var ADAPTER: ProtoAdapter<CustomMessageContent>
    }

    /**
     * This is a single optional string at tag 1; an empty greeting and an absent field look the
     * same on the wire.
     */
    class AnchorMatchLine(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val greeting: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AnchorMatchLine, Nothing>(ADAPTER, unknownFields) {
        /**
         * This always throws, so build instances through the constructor or copy instead.
         */
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AnchorMatchLine) return false
            // Unknown fields count toward equality, so two messages with the same greeting but
            // different unknown bytes are not equal.
            if (unknownFields != other.unknownFields) return false
            if (greeting != other.greeting) return false
            return true
        }

        override fun hashCode(): Int {
            var hashCode = this.hashCode
            // Zero means "not computed yet", so a message whose hash really is 0 is recomputed on
            // every call with the same result; caching holds because every field is a val.
            if (hashCode == 0) {
                hashCode = unknownFields.hashCode() * 37 + greeting.hashCode()

                this.hashCode = hashCode
            }
            return hashCode
        }
        override fun toString(): String {
            val result = mutableListOf<String>()
            // Strings pass through sanitize before printing; greeting is printed even when empty.
            result += "greeting=${sanitize(greeting)}"
            return result.joinToString(", ", "AnchorMatchLine{", "}")
        }

        fun copy(unknownFields: ByteString): AnchorMatchLine = AnchorMatchLine(greeting, unknownFields)

        companion object {
            // This is fixed at 0, so serialized instances stay compatible as long as the fields
            // do.
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<AnchorMatchLine> = object : ProtoAdapter<AnchorMatchLine>(
                FieldEncoding.LENGTH_DELIMITED,
                AnchorMatchLine::class,
                "type.googleapis.com/api.darling.CustomMessageContent.AnchorMatchLine",
                Syntax.PROTO_3,
                null,
                "api/message.proto"
            ) {
                override fun decode(reader: ProtoReader): AnchorMatchLine {
                    val token = reader.beginMessage()
                    var foo: String= ""
                    while (true) {
                        val tag = reader.nextTag()
                        // A tag of -1 marks the end of this message's bytes; unrecognised tags are
                        // buffered by readUnknownField and handed back by
                        // endMessageAndGetUnknownFields.
                        if (tag == -1) break
                        when (tag) {
                            1 -> foo = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return AnchorMatchLine(foo, unknownFields)
                }

                override fun encode(writer: ProtoWriter, value: AnchorMatchLine) {
                    // The empty string is the proto3 identity value and is not written, and a
                    // missing tag 1 decodes back to "". For example, "hi" becomes 0x0A 0x02 'h'
                    // 'i', which is four bytes.
                    if (value.greeting != "") STRING.encodeWithTag(writer, 1, value.greeting)
                    writer.writeBytes(value.unknownFields)
                }

                // The conditions must mirror encode exactly, or the length prefix an enclosing
                // message writes would disagree with the bytes that follow.
                override fun encodedSize(value: AnchorMatchLine): Int {
                    var size = value.unknownFields.size
                    if (value.greeting != "") size += STRING.encodedSizeWithTag(1, value.greeting)
                    return size
                }

                // Redaction drops only the unknown fields; greeting is kept as it is.
                override fun redact(value: AnchorMatchLine): AnchorMatchLine = value.copy(

                    unknownFields = ByteString.EMPTY
                )

                // Fields go out in the reverse of the forward encode because ReverseProtoWriter
                // fills its buffer from the end, so writing unknown fields first and tag 1 last
                // gives the same byte order as the ProtoWriter path.
                override fun encode(writer: ReverseProtoWriter, value: AnchorMatchLine) {
                    writer.writeBytes(value.unknownFields)
                    if (value.greeting != "") STRING.encodeWithTag(writer, 1, value.greeting)
                }
            }
        }
    }

    enum class ChatBeFollowTipScene(
        override val value: Int,
    ) : WireEnum {
        /**
         * Zero is the proto3 default: it is never written, and a message without tag 2 decodes to
         * it.
         */
        Get_ChatBeFollowTip_NONE(0),
        Get_ChatBeFollowTip_BeFollowed(1),
        Get_ChatBeFollowTip_FollowPrompt(2),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ChatBeFollowTipScene> = object :
                EnumAdapter<ChatBeFollowTipScene>(
                    ChatBeFollowTipScene::class,
                    Syntax.PROTO_3,
                    Get_ChatBeFollowTip_NONE
                ) {
                // Returning null for an unrecognised number makes the enum adapter throw
                // EnumConstantNotFoundException, which ChatBeFollowTip decode catches.
                override fun fromValue(value: Int): ChatBeFollowTipScene? = ChatBeFollowTipScene.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ChatBeFollowTipScene? = when (value) {
                0 -> Get_ChatBeFollowTip_NONE
                1 -> Get_ChatBeFollowTip_BeFollowed
                2 -> Get_ChatBeFollowTip_FollowPrompt
                else -> null
            }
        }
    }

    /**
     * An absent gift is null rather than an empty GiftInfo, and quantity follows proto3 int32
     * rules, where 0 is not sent.
     */
    class AskGift(
        @field:WireField(
            tag = 1,
            adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val giftInfo: GiftInfo? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val quantity: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AskGift, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AskGift) return false
            if (unknownFields != other.unknownFields) return false
            if (giftInfo != other.giftInfo) return false
            return quantity == other.quantity
        }

        override fun hashCode(): Int {
            var hashCode = this.hashCode
            if (hashCode == 0) {
                hashCode = unknownFields.hashCode() * 37 + (giftInfo?.hashCode() ?: 0)
                hashCode = hashCode * 37 + quantity

                this.hashCode = hashCode
            }
            return hashCode
        }
        override fun toString(): String {
            val result = mutableListOf<String>()
            // giftInfo appears only when non-null, while quantity is always printed, including 0.
            if (giftInfo != null) result += "giftInfo=$giftInfo"
            result += "quantity=$quantity"
            return result.joinToString(", ", "AskGift{", "}")
        }

        /**
         * This copy takes no quantity, so it always keeps the current value; redact relies on
         * that.
         */
        fun copy(giftInfo: GiftInfo?, unknownFields: ByteString): AskGift =
            AskGift(giftInfo, quantity, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<AskGift> = object : ProtoAdapter<AskGift>(
                FieldEncoding.LENGTH_DELIMITED,
                AskGift::class,
                "type.googleapis.com/api.darling.CustomMessageContent.AskGift",
                Syntax.PROTO_3,
                null,
                "api/message.proto"
            ) {
                override fun decode(reader: ProtoReader): AskGift {
                    val token = reader.beginMessage()
                    var foo: GiftInfo?= null
                    var quantity: Int = 0
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // If tag 1 appears more than once, the GiftInfo decoded last replaces
                            // the earlier one; for tag 2 the last value also wins.
                            1 -> foo = GiftInfo.ADAPTER.decode(reader)
                            2 -> quantity = INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return AskGift(foo, quantity, unknownFields)
                }

                override fun encode(writer: ProtoWriter, value: AskGift) {
                    if (value.giftInfo != null) GiftInfo.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
                    // For example, quantity 5 becomes 0x10 0x05; a negative INT32 takes a ten-byte
                    // varint, so -1 costs eleven bytes with its tag.
                    if (value.quantity != 0) INT32.encodeWithTag(writer, 2, value.quantity)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: AskGift): Int {
                    var size = value.unknownFields.size
                    if (value.giftInfo != null) size += GiftInfo.ADAPTER.encodedSizeWithTag(1, value.giftInfo)
                    if (value.quantity != 0) size += INT32.encodedSizeWithTag(2, value.quantity)
                    return size
                }

                // Redaction recurses into GiftInfo and drops unknown fields, while quantity
                // carries over through copy.
                override fun redact(value: AskGift): AskGift = value.copy(
                    giftInfo = value.giftInfo?.let(GiftInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )

                // Reverse order again: unknown fields, then tag 2, then tag 1, so the bytes come
                // out in the same order as the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: AskGift) {
                    writer.writeBytes(value.unknownFields)
                    if (value.quantity != 0) INT32.encodeWithTag(writer, 2, value.quantity)
                    if (value.giftInfo != null) GiftInfo.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
                }
            }
        }
    }

    /**
     * The property name Content is used as-is in toString and equality.
     */
    class ChatBeFollowTip(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val Content: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ChatBeFollowTipScene#ADAPTER",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val scene: ChatBeFollowTipScene = ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ChatBeFollowTip, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ChatBeFollowTip) return false
            if (unknownFields != other.unknownFields) return false
            if (Content != other.Content) return false
            return scene == other.scene
        }

        override fun hashCode(): Int {
            var hashCode = this.hashCode
            if (hashCode == 0) {
                hashCode = unknownFields.hashCode() * 37 + Content.hashCode()
                hashCode = hashCode * 37 + scene.hashCode()

                this.hashCode = hashCode
            }
            return hashCode
        }
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "Content=${sanitize(Content)}"
            result += "scene=$scene"
            return result.joinToString(", ", "ChatBeFollowTip{", "}")
        }

        fun copy(unknownFields: ByteString): ChatBeFollowTip = ChatBeFollowTip(Content, scene, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<ChatBeFollowTip> = object : ProtoAdapter<ChatBeFollowTip>(
                FieldEncoding.LENGTH_DELIMITED,
                ChatBeFollowTip::class,
                "type.googleapis.com/api.darling.CustomMessageContent.ChatBeFollowTip",
                Syntax.PROTO_3,
                null,
                "api/message.proto"
            ) {
                override fun decode(reader: ProtoReader): ChatBeFollowTip {
                    var foo: ChatBeFollowTipScene= ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE
                    val token = reader.beginMessage()
                    var bar: String= ""
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> bar = STRING.decode(reader)
                            // A scene number with no constant throws here; it is kept as an
                            // unknown varint so re-encoding still carries it, while scene stays
                            // Get_ChatBeFollowTip_NONE.
                            2 -> try {
                                foo = ChatBeFollowTipScene.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unknown enum values are kept as unknown varint fields
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return ChatBeFollowTip(bar, foo, unknownFields)
                }

                override fun encode(writer: ProtoWriter, value: ChatBeFollowTip) {
                    if (value.Content != "") STRING.encodeWithTag(writer, 1, value.Content)
                    if (value.scene != ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE) ChatBeFollowTipScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: ChatBeFollowTip): Int {
                    var size = value.unknownFields.size
                    if (value.Content != "") size += STRING.encodedSizeWithTag(1, value.Content)
                    if (value.scene != ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE) size += ChatBeFollowTipScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                    return size
                }

                override fun redact(value: ChatBeFollowTip): ChatBeFollowTip = value.copy(

                    unknownFields = ByteString.EMPTY
                )

                // Written as unknown fields, then tag 2, then tag 1, so the reversed buffer
                // matches the forward encode byte for byte.
                override fun encode(writer: ReverseProtoWriter, value: ChatBeFollowTip) {
                    writer.writeBytes(value.unknownFields)
                    if (value.scene != ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE) ChatBeFollowTipScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                    if (value.Content != "") STRING.encodeWithTag(writer, 1, value.Content)
                }
            }
        }
    }

}
