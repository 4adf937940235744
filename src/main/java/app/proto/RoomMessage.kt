/*
 * Represents a proto3 room message: a sender and the sender's privilege, a message type and a
 * strategy, action strings, a list of section types, four lists of section messages, and an extra
 * string. The constructor stores every list through immutableCopyOf. The companion ADAPTER sizes,
 * encodes, decodes and redacts the message. Enum and string fields equal to their defaults are
 * left off the wire, and so are null message fields. Fields the decoder does not recognize are
 * kept in unknownFields and written back on encode. hashCode is computed once and then cached.
 */
package app.proto

import com.dalrarel.biz.proto.MessageStrategyType
import com.dalrarel.biz.proto.MsgType
import com.dalrarel.biz.proto.SectionType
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
import privilege.UsingPrivilege

/**
 * The list parameters are plain constructor parameters, not properties. The init block below
 * assigns the matching read-only properties from them.
 */
class RoomMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromUser",
        schemaIndex = 0,
    )
    val from_user: BizUserInfo2? = null,
    action: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.dalrarel.biz.proto.MsgType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "msgType",
        schemaIndex = 2,
    )
    val msg_type: MsgType = MsgType.MSG_TYPE_NONE,
    @field:WireField(
        tag = 4,
        adapter = "com.dalrarel.biz.proto.MessageStrategyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "strategyType",
        schemaIndex = 3,
    )
    val strategy_type: MessageStrategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE,
    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromUserPrivilege",
        schemaIndex = 4,
    )
    val from_user_privilege: UsingPrivilege?=null,
    types: List<SectionType> = emptyList(),
    texts: List<TextSection2> = emptyList(),
    images: List<ImageSection2> = emptyList(),
    dynamics: List<DynamicSection2> = emptyList(),
    plays: List<PlaySection2> = emptyList(),
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val extra: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomMessage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    // Repeated tag 2. Each string is written as its own tagged entry, so an empty list puts
    // nothing on the wire.
    val action: List<String>

    @field:WireField(
        tag = 20,
        adapter = "com.dalrarel.biz.proto.SectionType#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
    )
    // Repeated enum tag 20. Enum numbers with no matching constant never enter this list; decode
    // keeps them as unknown fields instead.
    val types: List<SectionType>

    @field:WireField(
        tag = 21,
        adapter = "com.dalrarel.biz.proto.TextSection#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 6,
    )
    val texts: List<TextSection2>

    @field:WireField(
        tag = 22,
        adapter = "com.dalrarel.biz.proto.ImageSection#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 7,
    )
    val images: List<ImageSection2>

    @field:WireField(
        tag = 23,
        adapter = "com.dalrarel.biz.proto.DynamicSection#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 8,
    )
    val dynamics: List<DynamicSection2>

    @field:WireField(
        tag = 24,
        adapter = "com.dalrarel.biz.proto.PlaySection#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 9,
    )
    val plays: List<PlaySection2>

    // These properties have no initializer, so this block is where they get their values. It runs
    // for every construction path, including copy and decode.
    init {
        this.action = immutableCopyOf("action", action)
        this.types = immutableCopyOf("types", types)
        this.texts = immutableCopyOf("texts", texts)
        this.images = immutableCopyOf("images", images)
        this.dynamics = immutableCopyOf("dynamics", dynamics)
        this.plays = immutableCopyOf("plays", plays)
    }

    // Always throws an AssertionError. Use copy to derive a changed message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields before the declared fields. Two messages that differ only in
    // unrecognized bytes are therefore unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (from_user != other.from_user) return false
        if (action != other.action) return false
        if (msg_type != other.msg_type) return false
        if (strategy_type != other.strategy_type) return false
        if (from_user_privilege != other.from_user_privilege) return false
        if (types != other.types) return false
        if (texts != other.texts) return false
        if (images != other.images) return false
        if (dynamics != other.dynamics) return false
        if (plays != other.plays) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the cache field inherited from Message. A value of 0 means the hash has not been
        // computed yet, so a message whose computed hash is really 0 is hashed again on every
        // call. Each step multiplies by 37 and adds the next field's hash in declaration order,
        // and a null message field adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (from_user?.hashCode() ?: 0)
            result = result * 37 + action.hashCode()
            result = result * 37 + msg_type.hashCode()
            result = result * 37 + strategy_type.hashCode()
            result = result * 37 + (from_user_privilege?.hashCode() ?: 0)
            result = result * 37 + types.hashCode()
            result = result * 37 + texts.hashCode()
            result = result * 37 + images.hashCode()
            result = result * 37 + dynamics.hashCode()
            result = result * 37 + plays.hashCode()
            result = result * 37 + extra.hashCode()
            hashCode = result
        }
        return result
    }

    // Leaves out null message fields and empty lists. msg_type, strategy_type and extra are always
    // printed, even at their defaults. The strings in action and extra pass through sanitize
    // before printing.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (from_user != null) result += """from_user=$from_user"""
        if (action.isNotEmpty()) result += """action=${sanitize(action)}"""
        result += """msg_type=$msg_type"""
        result += """strategy_type=$strategy_type"""
        if (from_user_privilege != null) result += """from_user_privilege=$from_user_privilege"""
        if (types.isNotEmpty()) result += """types=$types"""
        if (texts.isNotEmpty()) result += """texts=$texts"""
        if (images.isNotEmpty()) result += """images=$images"""
        if (dynamics.isNotEmpty()) result += """dynamics=$dynamics"""
        if (plays.isNotEmpty()) result += """plays=$plays"""
        result += """extra=${sanitize(extra)}"""
        // For example, a default instance prints as Message{msg_type=MSG_TYPE_NONE,
        // strategy_type=MESSAGE_STRATEGY_TYPE_IGNORE_NONE, extra=} plus whatever sanitize makes of
        // the empty string.
        return result.joinToString(prefix = "Message{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so copy(extra = "x") changes only extra. The
    // result goes through the constructor and init again, so its lists are stored through
    // immutableCopyOf anew.
    fun copy(
        from_user: BizUserInfo2? = this.from_user,
        action: List<String> = this.action,
        msg_type: MsgType = this.msg_type,
        strategy_type: MessageStrategyType = this.strategy_type,
        from_user_privilege: UsingPrivilege? = this.from_user_privilege,
        types: List<SectionType> = this.types,
        texts: List<TextSection2> = this.texts,
        images: List<ImageSection2> = this.images,
        dynamics: List<DynamicSection2> = this.dynamics,
        plays: List<PlaySection2> = this.plays,
        extra: String = this.extra,
        unknownFields: ByteString = this.unknownFields,
    ): RoomMessage = RoomMessage(from_user, action, msg_type, strategy_type, from_user_privilege, types, texts,
            images, dynamics, plays, extra, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomMessage> = object : ProtoAdapter<RoomMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomMessage::class,
            "type.googleapis.com/api.darling.Message",
            Syntax.PROTO_3,
            null,
            "api/room_msg.proto",
        ) {
            // Redacts the nested messages with their own adapters' redact and clears
            // unknownFields. action, msg_type, strategy_type, types and extra are kept as they
            // are.
            override fun redact(value: RoomMessage): RoomMessage = value.copy(
                    from_user = value.from_user?.let(BizUserInfo2.ADAPTER::redact),
                    from_user_privilege = value.from_user_privilege?.let(UsingPrivilege.ADAPTER::redact),
                    texts = value.texts.redactElements(TextSection2.ADAPTER),
                    images = value.images.redactElements(ImageSection2.ADAPTER),
                    dynamics = value.dynamics.redactElements(DynamicSection2.ADAPTER),
                    plays = value.plays.redactElements(PlaySection2.ADAPTER),
                    unknownFields = ByteString.EMPTY,
            )

            // Must match the bytes both encoders produce, field for field and under the same
            // default-skipping checks, because length prefixes for this message are taken from
            // this size.
            override fun encodedSize(value: RoomMessage): Int {
                var size: Int = value.unknownFields.size
                // encodedSizeWithTag returns 0 for a null value, so an absent from_user or
                // from_user_privilege adds nothing.
                size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.from_user)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.action)
                // An enum at its zero default is skipped here, just as in both encoders. If only
                // one side skipped it, the size and the written bytes would disagree.
                if (value.msg_type != MsgType.MSG_TYPE_NONE) size += MsgType.ADAPTER.encodedSizeWithTag(
                        3, value.msg_type)
                if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE)
                        size += MessageStrategyType.ADAPTER.encodedSizeWithTag(4, value.strategy_type)
                size += UsingPrivilege.ADAPTER.encodedSizeWithTag(10, value.from_user_privilege)
                size += SectionType.ADAPTER.asRepeated().encodedSizeWithTag(20, value.types)
                size += TextSection2.ADAPTER.asRepeated().encodedSizeWithTag(21, value.texts)
                size += ImageSection2.ADAPTER.asRepeated().encodedSizeWithTag(22, value.images)
                size += DynamicSection2.ADAPTER.asRepeated().encodedSizeWithTag(23, value.dynamics)
                size += PlaySection2.ADAPTER.asRepeated().encodedSizeWithTag(24, value.plays)
                // Compared with the empty string, so extra = "" costs no bytes, while any
                // non-empty value adds its tag, length and UTF-8 bytes.
                if (value.extra != "") size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.extra)
                return size
            }

            // ReverseProtoWriter fills its buffer from the end. Fields are written here with
            // unknownFields first and then tags in descending order. The finished bytes therefore
            // read in ascending tag order with unknown fields last, the same layout as the forward
            // encoder below.
            override fun encode(writer: ReverseProtoWriter, value: RoomMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 30, value.extra)
                PlaySection2.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.plays)
                DynamicSection2.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.dynamics)
                ImageSection2.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.images)
                TextSection2.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.texts)
                SectionType.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.types)
                // A null privilege writes nothing. The same holds for from_user, written last
                // here.
                UsingPrivilege.ADAPTER.encodeWithTag(writer, 10, value.from_user_privilege)
                if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE)
                        MessageStrategyType.ADAPTER.encodeWithTag(writer, 4, value.strategy_type)
                if (value.msg_type != MsgType.MSG_TYPE_NONE) MsgType.ADAPTER.encodeWithTag(writer, 3,
                        value.msg_type)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.action)
                BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.from_user)
            }

            // Each field starts at its proto3 default, so any field missing from the input keeps
            // that default. For tags 1, 3, 4, 10 and 30, a later occurrence replaces the earlier
            // value. List tags append in the order they are read.
            override fun decode(reader: ProtoReader): RoomMessage {
                var fromUser: BizUserInfo2? = null
                val action = mutableListOf<String>()
                var msgType: MsgType = MsgType.MSG_TYPE_NONE
                var strategyType: MessageStrategyType =
                        MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE
                var fromUserPrivilege: UsingPrivilege?=null
                val types = mutableListOf<SectionType>()
                val texts = mutableListOf<TextSection2>()
                val images = mutableListOf<ImageSection2>()
                val dynamics = mutableListOf<DynamicSection2>()
                val plays = mutableListOf<PlaySection2>()
                var extra: String = ""
                // forEachTag calls the lambda once per field until the message ends. It returns
                // the bytes collected through readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fromUser = BizUserInfo2.ADAPTER.decode(reader)
                        2 -> action.add(ProtoAdapter.STRING.decode(reader))
                        // When a number has no matching enum constant, msgType keeps its previous
                        // value. The raw number is stored as an unknown varint under tag 3, so
                        // re-encoding writes it back.
                        3 -> try {
                            msgType = MsgType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same fallback as tag 3: an unrecognized strategy number becomes an
                        // unknown varint under tag 4, and strategyType keeps its previous value.
                        4 -> try {
                            strategyType = MessageStrategyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> fromUserPrivilege = UsingPrivilege.ADAPTER.decode(reader)
                        // tryDecode adds the decoded constants to types. A number with no matching
                        // constant is kept as an unknown varint under tag 20 and is not added to
                        // the list.
                        20 -> try {
                            SectionType.ADAPTER.tryDecode(reader, types)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        21 -> texts.add(TextSection2.ADAPTER.decode(reader))
                        22 -> images.add(ImageSection2.ADAPTER.decode(reader))
                        23 -> dynamics.add(DynamicSection2.ADAPTER.decode(reader))
                        24 -> plays.add(PlaySection2.ADAPTER.decode(reader))
                        30 -> extra = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are passed in, and init then stores each one
                // through immutableCopyOf.
                return RoomMessage(
                    from_user = fromUser,
                    action = action,
                    msg_type = msgType,
                    strategy_type = strategyType,
                    from_user_privilege = fromUserPrivilege,
                    types = types,
                    texts = texts,
                    images = images,
                    dynamics = dynamics,
                    plays = plays,
                    extra = extra,
                    unknownFields = unknownFields,
                )
            }

            // The forward writer emits fields in ascending tag order and appends unknownFields at
            // the end. This order is the reverse of the ReverseProtoWriter method above, so both
            // produce the same bytes.
            override fun encode(writer: ProtoWriter, value: RoomMessage) {
                BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.from_user)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.action)
                if (value.msg_type != MsgType.MSG_TYPE_NONE) MsgType.ADAPTER.encodeWithTag(writer, 3,
                        value.msg_type)
                if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE)
                        MessageStrategyType.ADAPTER.encodeWithTag(writer, 4, value.strategy_type)
                UsingPrivilege.ADAPTER.encodeWithTag(writer, 10, value.from_user_privilege)
                SectionType.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.types)
                TextSection2.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.texts)
                ImageSection2.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.images)
                DynamicSection2.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.dynamics)
                PlaySection2.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.plays)
                if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 30, value.extra)
                // Unknown fields go last. After a decode-then-encode round trip, fields that were
                // not recognized may therefore come out in a different position than they had in
                // the input.
                writer.writeBytes(value.unknownFields)
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
