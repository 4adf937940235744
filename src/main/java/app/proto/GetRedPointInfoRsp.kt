/*
 * Carries three Long counters, for new visitors, follows and friends, under tags 1, 2 and 3, and
 * converts them to and from protobuf bytes through the companion ADAPTER. Each counter is written
 * only when it is nonzero, and decode starts each at 0, so an omitted counter and a zero counter
 * look the same once decoded. Tags other than 1 to 3 are kept in unknownFields. Those bytes take
 * part in equals and hashCode and are written back after the known fields. The jsonName on each
 * field gives the camel-case name used in JSON, while the Kotlin property keeps the underscore
 * form.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetRedPointInfoRsp(
    /**
     * 新的访客
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "newVisitors",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val new_visitors: Long = 0L,
    /**
     * 新的关注
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "newFollows",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val new_follows: Long = 0L,
    /**
     * 新的好友
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "newFriends",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val new_friends: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRedPointInfoRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws. Use the constructor or copy to make changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRedPointInfoRsp) return false
        // Unknown bytes are compared first and then the three counters, and all of them must
        // match.
        if (unknownFields != other.unknownFields) return false
        if (new_visitors != other.new_visitors) return false
        if (new_follows != other.new_follows) return false
        return new_friends == other.new_friends
    }

    override fun hashCode(): Int {
        // The result is cached in Message.hashCode; 0 means not computed yet
        var result = super.hashCode
        // A cached hash of 0 counts as not yet computed. The hash folds in unknownFields and then
        // the three counters in tag order with multiplier 37, so equal values always give equal
        // hashes.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + new_visitors.hashCode()
            result = result * 37 + new_follows.hashCode()
            result = result * 37 + new_friends.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The names are printed with underscores, as in the Kotlin properties rather than the jsonName
     * values.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        add("new_visitors=$new_visitors")
        add("new_follows=$new_follows")
        add("new_friends=$new_friends")
    }.joinToString(separator = ", ", prefix = "GetRedPointInfoResp{", postfix = "}")

    fun copy(
        new_visitors: Long = this.new_visitors,
        new_follows: Long = this.new_follows,
        new_friends: Long = this.new_friends,
        unknownFields: ByteString = this.unknownFields,
    ): GetRedPointInfoRsp = GetRedPointInfoRsp(new_visitors, new_follows, new_friends, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetRedPointInfoRsp> = object :
                ProtoAdapter<GetRedPointInfoRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetRedPointInfoRsp::class,
            "type.googleapis.com/api.darling.GetRedPointInfoResp",
            Syntax.PROTO_3,
            null,
            "api/follow.proto"
        ) {
            override fun encodedSize(`value`: GetRedPointInfoRsp): Int {
                var size = value.unknownFields.size
                // Take new_visitors = 3, new_follows = 0 and new_friends = 200. Tag 1 adds 2 bytes
                // (a key plus one value byte), tag 2 adds nothing, and tag 3 adds 3 bytes because
                // 200 needs two varint bytes. That makes 5 bytes plus any unknown bytes.
                if (value.new_visitors != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.new_visitors)
                if (value.new_follows != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.new_follows)
                if (value.new_friends != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                        value.new_friends)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetRedPointInfoRsp) {
                // Counters are written in ascending tag order with the unknown bytes last. These
                // conditional writes are exactly the ones encodedSize counts.
                if (value.new_visitors != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.new_visitors)
                if (value.new_follows != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.new_follows)
                if (value.new_friends != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.new_friends)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetRedPointInfoRsp) {
                writer.writeBytes(value.unknownFields)
                // The order is reversed here (unknown bytes, then tags 3, 2 and 1) so that the
                // back-to-front writer yields the same byte sequence as the forward encode.
                if (value.new_friends != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.new_friends)
                if (value.new_follows != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.new_follows)
                if (value.new_visitors != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.new_visitors)
            }

            override fun decode(reader: ProtoReader): GetRedPointInfoRsp {
                var new_visitors: Long = 0L
                var new_follows: Long = 0L
                var new_friends: Long = 0L
                // forEachTag visits every tag in the message and returns the bytes saved by
                // readUnknownField. A repeated tag overwrites the earlier value, so the last
                // occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> new_visitors = ProtoAdapter.INT64.decode(reader)
                        2 -> new_follows = ProtoAdapter.INT64.decode(reader)
                        3 -> new_friends = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRedPointInfoRsp(
                    new_visitors = new_visitors,
                    new_follows = new_follows,
                    new_friends = new_friends,
                    unknownFields = unknownFields
                )
            }

            // The counters stay and only the unknown bytes are dropped.
            override fun redact(`value`: GetRedPointInfoRsp): GetRedPointInfoRsp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
