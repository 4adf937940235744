/*
 * Models a video-call notification as a proto3 message and carries the adapter that turns it into
 * and out of protobuf bytes. Every field has an identity default: an enum at its NONE constant, an
 * empty string, a zero long or a null sender. A field holding its default is left out of the wire
 * form. Writing goes through ADAPTER, whose encodedSize measures what either encode method will
 * write. Reading goes through decode, which gathers fields into locals and builds one immutable
 * instance. Bytes for tags it does not recognize are kept in unknownFields and written back out
 * after the known fields.
 */
package app.proto

import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.biz.proto.VideoCallType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable value holding ten tagged fields; the tag numbers in the annotations must match the
 * numbers ADAPTER uses. Each default equals the value the adapter skips when writing, so an
 * instance built with no arguments encodes to nothing but its unknownFields.
 */
class NotifyVideoCall(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.VideoCallType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: VideoCallType = VideoCallType.VIDEO_CALL_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.VideoCallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val scene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val sid: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sendUser",
        schemaIndex = 3,
    )
    val send_user: BizUserInfo2? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sendTime",
        schemaIndex = 4,
    )
    val send_time: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val cid: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val channel: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val token: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "costPerMin",
        schemaIndex = 8,
    )
    val cost_per_min: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "incomePerMin",
        schemaIndex = 9,
    )
    val income_per_min: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyVideoCall, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so instances can only be made with the constructor or copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality covers unknownFields and all ten declared fields, so two messages that differ only
    // in bytes for unrecognized tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyVideoCall) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (scene != other.scene) return false
        if (sid != other.sid) return false
        if (send_user != other.send_user) return false
        if (send_time != other.send_time) return false
        if (cid != other.cid) return false
        if (channel != other.channel) return false
        if (token != other.token) return false
        if (cost_per_min != other.cost_per_min) return false
        if (income_per_min != other.income_per_min) return false
        return true
    }

    // Computes the hash once and caches it in the inherited hashCode slot, folding each field in
    // with the multiplier 37 in declaration order.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means not yet computed; a message whose combined hash really is zero is recomputed
        // on every call, which still gives the same answer.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + sid.hashCode()
            result = result * 37 + (send_user?.hashCode() ?: 0)
            result = result * 37 + send_time.hashCode()
            result = result * 37 + cid.hashCode()
            result = result * 37 + channel.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + cost_per_min.hashCode()
            result = result * 37 + income_per_min.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Builds a one-line form such as NotifyVideoCall{type=..., scene=..., sid=...}; unlike the
    // encoder, it prints default values too.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        result += """scene=$scene"""
        // String fields go through sanitize, while enums and numbers are printed as they are.
        result += """sid=${sanitize(sid)}"""
        // send_user is the only field left out when it holds its default, null.
        if (send_user != null) result += """send_user=$send_user"""
        result += """send_time=$send_time"""
        result += """cid=${sanitize(cid)}"""
        result += """channel=${sanitize(channel)}"""
        result += """token=${sanitize(token)}"""
        result += """cost_per_min=$cost_per_min"""
        result += """income_per_min=$income_per_min"""
        return result.joinToString(prefix = "NotifyVideoCall{", separator = ", ", postfix = "}")
    }

    // Returns a new instance with the given fields replaced and the rest, including unknownFields,
    // taken from this one; redact relies on it.
    fun copy(
        type: VideoCallType = this.type,
        scene: VideoCallScene = this.scene,
        sid: String = this.sid,
        send_user: BizUserInfo2? = this.send_user,
        send_time: Long = this.send_time,
        cid: String = this.cid,
        channel: String = this.channel,
        token: String = this.token,
        cost_per_min: Long = this.cost_per_min,
        income_per_min: Long = this.income_per_min,
        unknownFields: ByteString = this.unknownFields,
    ): NotifyVideoCall = NotifyVideoCall(
        type, scene, sid, send_user, send_time, cid, channel, token, cost_per_min, income_per_min, unknownFields
    )

    companion object {
        // Exposed as a static field so Java callers reach the adapter without going through the
        // companion; the constructor arguments mark the message as length-delimited proto3 and
        // record its schema file.
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyVideoCall> = object : ProtoAdapter<NotifyVideoCall>(
            FieldEncoding.LENGTH_DELIMITED,
            NotifyVideoCall::class,
            "type.googleapis.com/api.darling.NotifyVideoCall",
            Syntax.PROTO_3,
            null,
            "api/notify.proto"
        ) {
            // Counts the bytes encode will write: the raw length of unknownFields plus, for each
            // non-default field, its tag and value size. Example: sid = "abc" alone adds 1 tag
            // byte, 1 length byte and 3 data bytes, 5 in all.
            override fun encodedSize(value: NotifyVideoCall): Int {
                var size = value.unknownFields.size
                // Every check here must mirror the matching check in both encode methods, or the
                // measured size will disagree with the bytes written.
                if (value.type != VideoCallType.VIDEO_CALL_TYPE_NONE) size +=
                    VideoCallType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE) size +=
                    VideoCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sid)
                // Null means absent; a present sender is counted even if all its own fields are
                // defaults, since it still writes its tag and a length.
                if (value.send_user != null) size +=
                    BizUserInfo2.ADAPTER.encodedSizeWithTag(4, value.send_user)
                // INT64 uses plain varints, so a negative send_time costs 10 value bytes plus the
                // tag byte, 11 in all.
                if (value.send_time != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(5, value.send_time)
                if (value.cid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.cid)
                if (value.channel != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(7, value.channel)
                if (value.token != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(8, value.token)
                if (value.cost_per_min != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(9, value.cost_per_min)
                if (value.income_per_min != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(10, value.income_per_min)
                return size
            }

            // Writes fields in ascending tag order, skipping defaults, then appends the saved
            // unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: NotifyVideoCall) {
                if (value.type != VideoCallType.VIDEO_CALL_TYPE_NONE)
                    VideoCallType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE)
                    VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sid)
                if (value.send_user != null)
                    BizUserInfo2.ADAPTER.encodeWithTag(writer, 4, value.send_user)
                if (value.send_time != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.send_time)
                if (value.cid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cid)
                if (value.channel != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.channel)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.token)
                if (value.cost_per_min != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.cost_per_min)
                if (value.income_per_min != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.income_per_min)
                // Unknown fields always come last, so a decoded message that held unrecognized
                // tags re-encodes them after the known ones rather than in their original
                // positions.
                writer.writeBytes(value.unknownFields)
            }

            // Gives the same output as the forward encoder but builds it from the end backwards.
            // Unknown bytes are written first and tags from 10 down to 1, so the final byte order
            // is tags 1 to 10 followed by the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: NotifyVideoCall) {
                writer.writeBytes(value.unknownFields)
                if (value.income_per_min != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.income_per_min)
                if (value.cost_per_min != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.cost_per_min)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.token)
                if (value.channel != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.channel)
                if (value.cid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cid)
                if (value.send_time != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.send_time)
                if (value.send_user != null)
                    BizUserInfo2.ADAPTER.encodeWithTag(writer, 4, value.send_user)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sid)
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE)
                    VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.type != VideoCallType.VIDEO_CALL_TYPE_NONE)
                    VideoCallType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            // Starts each local at its default, so a field missing from the input keeps the value
            // the encoder would have skipped.
            override fun decode(reader: ProtoReader): NotifyVideoCall {
                var type: VideoCallType = VideoCallType.VIDEO_CALL_TYPE_NONE
                var scene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE
                var sid: String = ""
                var send_user: BizUserInfo2? = null
                var send_time: Long = 0L
                var cid: String = ""
                var channel: String = ""
                var token: String = ""
                var cost_per_min: Long = 0L
                var income_per_min: Long = 0L
                // forEachTag runs the block once per field read and returns the bytes of every
                // field handed to readUnknownField or addUnknownField. A tag that appears twice is
                // assigned twice, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Unrecognized enum values are kept as unknown varint fields.
                        1 -> try {
                            type = VideoCallType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Example: tag 1 holding a number that no VideoCallType constant has
                            // leaves type unchanged (NONE unless an earlier tag 1 set it) and
                            // saves the number so encode writes it back.
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT, e.value.toLong()
                            )
                        }
                        2 -> try {
                            scene = VideoCallScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT, e.value.toLong()
                            )
                        }
                        3 -> sid = ProtoAdapter.STRING.decode(reader)
                        // A nested sender is decoded in full by its own adapter; a second tag 4
                        // replaces the first rather than merging into it.
                        4 -> send_user = BizUserInfo2.ADAPTER.decode(reader)
                        5 -> send_time = ProtoAdapter.INT64.decode(reader)
                        6 -> cid = ProtoAdapter.STRING.decode(reader)
                        7 -> channel = ProtoAdapter.STRING.decode(reader)
                        8 -> token = ProtoAdapter.STRING.decode(reader)
                        9 -> cost_per_min = ProtoAdapter.INT64.decode(reader)
                        10 -> income_per_min = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the result only after every tag has been read, so the message is never
                // seen half filled.
                return NotifyVideoCall(
                    type = type,
                    scene = scene,
                    sid = sid,
                    send_user = send_user,
                    send_time = send_time,
                    cid = cid,
                    channel = channel,
                    token = token,
                    cost_per_min = cost_per_min,
                    income_per_min = income_per_min,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes the sender through its own adapter's redact and drops
            // unknownFields; every other field, token included, is copied as it is.
            override fun redact(value: NotifyVideoCall): NotifyVideoCall = value.copy(
                send_user = value.send_user?.let(BizUserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for the Serializable contract of Message.
        private const val serialVersionUID: Long = 0L
    }
}
