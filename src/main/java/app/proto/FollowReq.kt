/*
 * Holds a follow request made of a target user ID and a scene, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding writes tag 2 only when it is not 0 and
 * tag 3 only when it is not User_FOLLOW_SCENE_NONE, then appends any unknown field bytes. Decoding
 * reverses this and keeps tags it does not recognise in unknownFields. The equals, hashCode and
 * copy methods cover both fields plus unknownFields, so a decoded message equals one built with
 * the same values and the same unknown bytes.
 */
package app.proto

import com.dalrarel.biz.proto.UserFollowScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * 关注用户请求
 */
class FollowReq(
    /**
     * 关注用户的UID
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val followUid: Long = 0L,
    /**
     * 业务场景
     */
    @field:WireField(
        tag = 3,
        adapter = "com.dalrarel.biz.proto.UserFollowScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val scene: UserFollowScene = UserFollowScene.User_FOLLOW_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder. New instances come from the constructor or from copy, and calling this
     * always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowReq) return false
        // Unknown field bytes count toward equality. Two requests with the same followUid and
        // scene but different preserved unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (followUid != other.followUid) return false
        return scene == other.scene
    }

    override fun hashCode(): Int {
        // The result is cached in Message.hashCode; 0 means not computed yet
        var result = super.hashCode
        // Zero marks the cache as empty, so a hash that happens to compute to 0 is recomputed on
        // every call. The fields are immutable, so a stored value never goes stale.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + followUid.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = mutableListOf<String>().apply {
        add("followUid=$followUid")
        add("scene=${this@FollowReq.scene}")
    }.joinToString(separator = ", ", prefix = "FollowReq{", postfix = "}")

    fun copy(
        followUid: Long = this.followUid,
        scene: UserFollowScene = this.scene,
        unknownFields: ByteString = this.unknownFields,
    ): FollowReq = FollowReq(followUid, scene, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FollowReq> = object : ProtoAdapter<FollowReq>(
            FieldEncoding.LENGTH_DELIMITED,
            FollowReq::class,
            "type.googleapis.com/api.darling.FollowReq",
            Syntax.PROTO_3,
            null,
            "api/follow.proto"
        ) {
            override fun encodedSize(`value`: FollowReq): Int {
                var size = value.unknownFields.size
                // A zero ID is left out, matching the proto3 default. For followUid = 5 this adds
                // 2 bytes: one key byte for tag 2 with the varint wire type and one value byte. A
                // negative ID takes 10 value bytes plus the key, 11 in all.
                if (value.followUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.followUid)
                if (value.scene != UserFollowScene.User_FOLLOW_SCENE_NONE) size +=
                        UserFollowScene.ADAPTER.encodedSizeWithTag(3, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: FollowReq) {
                if (value.followUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.followUid)
                if (value.scene != UserFollowScene.User_FOLLOW_SCENE_NONE) UserFollowScene.ADAPTER.encodeWithTag(writer, 3,
                        value.scene)
                // Unknown bytes go last, after the known fields, which is the same order the
                // decoder reads them into unknownFields.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output back to front. It writes the unknown bytes
            // first and tag 3 before tag 2, so the final bytes come out in the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: FollowReq) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != UserFollowScene.User_FOLLOW_SCENE_NONE) UserFollowScene.ADAPTER.encodeWithTag(writer, 3,
                        value.scene)
                if (value.followUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.followUid)
            }

            override fun decode(reader: ProtoReader): FollowReq {
                // The locals start at the proto3 defaults. A tag missing from the input leaves its
                // field at 0 or User_FOLLOW_SCENE_NONE, the same values that encode skips.
                var followUid: Long = 0L
                var scene: UserFollowScene = UserFollowScene.User_FOLLOW_SCENE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> followUid = ProtoAdapter.INT64.decode(reader)
                        // An enum number this build does not know is not dropped. It is stored as
                        // a varint unknown field under tag 3 while scene stays at its default, and
                        // re-encoding writes the original number back through unknownFields.
                        3 -> try {
                            scene = UserFollowScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowReq(
                    followUid = followUid,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared, and followUid and scene are kept as they are.
            override fun redact(`value`: FollowReq): FollowReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
