/*
 * Holds one notification message with an optional nested user record, a win flag, a text content
 * and a duration, and converts it to and from protobuf bytes through the ADAPTER in the companion
 * object. Wire calls encodedSize, then one of the two encode overloads, to write an instance, and
 * decode to rebuild one. Bytes under tags this class does not handle are kept in unknownFields and
 * written back out. Fields still at their proto3 default (null, false, empty string, zero) are
 * left off the wire, and decoding restores them from the same defaults, so both sides must agree
 * on those defaults.
 */
package app.proto

/**
 * Every property is a val, so changing a value means building a new instance, usually through
 * copy.
 */
class NotifyNormalMarking(
    @field:com.squareup.wire.WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0
    )
    val user_info: BizUserInfo2? = null,
    @field:com.squareup.wire.WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        jsonName = "isActiveWin",
        schemaIndex = 1
    )
    val is_active_win: kotlin.Boolean = false,
    @field:com.squareup.wire.WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val content: kotlin.String = "",
    @field:com.squareup.wire.WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val duration: kotlin.Long = 0L,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<NotifyNormalMarking, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, so callers must build instances with the constructor or copy
     * instead of a builder.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared too, so two messages with the same four declared fields but
     * different unrecognised tags in their source bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyNormalMarking) return false
        if (unknownFields != other.unknownFields) return false
        if (user_info != other.user_info) return false
        if (is_active_win != other.is_active_win) return false
        if (content != other.content) return false
        if (duration != other.duration) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // super.hashCode is a cache kept on the Message base where 0 means not yet computed; a
        // message whose hash really comes out as 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the order of fields
            // affects the result; a null user_info adds 0.
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + is_active_win.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + duration.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        // user_info appears only when set, while the other three fields are printed even at their
        // defaults, so a default message prints as NotifyNormalMarking{is_active_win=false,
        // content=, duration=0}.
        if (user_info != null) result += """user_info=$user_info"""
        result += """is_active_win=$is_active_win"""
        result += """content=${com.squareup.wire.internal.sanitize(content)}"""
        result += """duration=$duration"""
        return result.joinToString(
            prefix = "NotifyNormalMarking{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps this instance's value, including the retained unknown bytes.
     */
    fun copy(
        user_info: BizUserInfo2? = this.user_info,
        is_active_win: kotlin.Boolean = this.is_active_win,
        content: kotlin.String = this.content,
        duration: kotlin.Long = this.duration,
        unknownFields: okio.ByteString = this.unknownFields
    ): NotifyNormalMarking = NotifyNormalMarking(user_info, is_active_win, content, duration, unknownFields)

    companion object {
        // JvmField exposes ADAPTER to Java code as a plain static field instead of through a
        // getter on the companion.
        @kotlin.jvm.JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<NotifyNormalMarking> =
            object : com.squareup.wire.ProtoAdapter<NotifyNormalMarking>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                NotifyNormalMarking::class,
                "type.googleapis.com/api.darling.NotifyNormalMarking",
                com.squareup.wire.Syntax.PROTO_3,
                null,
                "api/notify.proto"
            ) {
                // Must count exactly what encode writes, field by field under the same default
                // checks, since the total stands for the encoded length. Example: with only
                // duration = 5 set, tag 4 costs one key byte and one varint byte, so size is 2
                // plus unknownFields.size; adding content "hi" adds a key byte, a length byte and
                // two UTF-8 bytes, 4 more; a negative duration takes ten value bytes.
                override fun encodedSize(value: NotifyNormalMarking): kotlin.Int {
                    var size = value.unknownFields.size
                    if (value.user_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.user_info)
                    if (value.is_active_win != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(
                        2,
                        value.is_active_win
                    )
                    if (value.content != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(
                        3,
                        value.content
                    )
                    if (value.duration != 0L) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(
                        4,
                        value.duration
                    )
                    return size
                }

                // Writes known fields in ascending tag order and appends the retained unknown
                // bytes last.
                override fun encode(writer: com.squareup.wire.ProtoWriter, value: NotifyNormalMarking) {
                    if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                    if (value.is_active_win != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        2,
                        value.is_active_win
                    )
                    if (value.content != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        3,
                        value.content
                    )
                    if (value.duration != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        4,
                        value.duration
                    )
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end backwards, so this overload
                // emits the same items in the opposite order, unknown bytes first and tag 1 last,
                // which yields the same byte layout as the forward encode.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: NotifyNormalMarking) {
                    writer.writeBytes(value.unknownFields)
                    if (value.duration != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        4,
                        value.duration
                    )
                    if (value.content != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        3,
                        value.content
                    )
                    if (value.is_active_win != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        2,
                        value.is_active_win
                    )
                    if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                }

                // Locals start at the proto3 defaults, so a tag missing from the input leaves its
                // field at that default; forEachTag reads until the message ends and returns the
                // collected bytes of every tag routed to readUnknownField.
                override fun decode(reader: com.squareup.wire.ProtoReader): NotifyNormalMarking {
                    var userInfo: BizUserInfo2? = null
                    var isActiveWin: kotlin.Boolean = false
                    var content: kotlin.String = ""
                    var duration: kotlin.Long = 0L
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag simply overwrites the local, so only its last
                            // occurrence survives; for user_info the later nested record replaces
                            // the earlier one instead of merging with it.
                            1 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
                            2 -> isActiveWin = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                            3 -> content = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            4 -> duration = com.squareup.wire.ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NotifyNormalMarking(
                        user_info = userInfo,
                        is_active_win = isActiveWin,
                        content = content,
                        duration = duration,
                        unknownFields = unknownFields
                    )
                }

                // Clears the retained unknown bytes and hands user_info to its own adapter's
                // redact, leaving the flag, content and duration unchanged; a null user_info stays
                // null.
                override fun redact(value: NotifyNormalMarking): NotifyNormalMarking = value.copy(
                    user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
                    unknownFields = okio.ByteString.EMPTY
                )
            }

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: kotlin.Long = 0L
    }
}
