/*
 * Defines two immutable proto3 message types with Wire adapters: VisitorListResp, which holds an
 * optional page and two repeated lists of Visitor, and the nested Visitor, which holds user info,
 * privilege, two counters and a client status. Each companion ADAPTER sizes, encodes forward and
 * in reverse, decodes and redacts its type. The outer adapter hands every list element to
 * Visitor.ADAPTER. Scalar fields equal to their default are left off the wire, and tags the
 * decoder does not know are kept in unknownFields and written back on encode.
 */
package app.proto

import com.dalrarel.biz.proto.ClientStatus
import com.live.darling.libs.scommon.Page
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
import okio.ByteString
import privilege.UsingPrivilege

/**
 * Equality, hashing and encoding cover unknownFields as well as the three declared fields, so two
 * responses with the same visitors but different unknown bytes compare unequal.
 */
class VisitorListResp(
    page: Page? = null,
    visitors: List<Visitor> = emptyList(),
    more: List<Visitor> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VisitorListResp, Nothing>(ADAPTER, unknownFields) {
    /**
     * With OMIT_IDENTITY a null page is not written at all, and decoding a message without tag 1
     * leaves page null.
     */
    @field:WireField(
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    public val page: Page? = page

    @field:WireField(
        adapter = "com.dalrarel.biz.proto.GetVisitorListResp${'$'}Visitor#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
        tag = 2
    )
    /**
     * The caller's list is copied into an immutable one, so later changes to the argument do not
     * reach the message. Both lists are encoded as one tag occurrence per element.
     */
    public val visitors: List<Visitor> = immutableCopyOf("visitors", visitors)

    @field:WireField(
        adapter = "com.dalrarel.biz.proto.GetVisitorListResp${'$'}Visitor#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
        tag = 3
    )
    public val more: List<Visitor> = immutableCopyOf("more", more)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and throws AssertionError if reached, so values are built through
     * the constructor.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VisitorListResp) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (visitors != other.visitors) return false
        if (more != other.more) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose
     * hash works out to 0 is recomputed on every call. Each field folds in as result*37 + its
     * hash. With an unknownFields hash of 2, no page and list hashes of 1 and 1, this gives 2*37+0
     * = 74, then 74*37+1 = 2739, then 2739*37+1 = 101344.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + visitors.hashCode()
            result = result * 37 + more.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * A null page and empty lists are left out, so a default instance prints as
     * GetVisitorListResp{}, a prefix that differs from the class name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        if (visitors.isNotEmpty()) result += """visitors=$visitors"""
        if (more.isNotEmpty()) result += """more=$more"""
        return result.joinToString(prefix = "GetVisitorListResp{", separator = ", ", postfix = "}")
    }

    /**
     * The constructor names its first argument userInfo while the property is user_info, and
     * decode and copy pass it by that parameter name. Zero counters and CLIENT_STATUS_NONE are
     * never encoded.
     */
    public class Visitor(
        userInfo: BizUserInfo2? = null,
        privilege: UsingPrivilege? = null,
        visit_times: Long = 0L,
        visit_ts: Long = 0L,
        client_status: ClientStatus = ClientStatus.CLIENT_STATUS_NONE,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Visitor, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            jsonName = "userInfo"
        )
        public val user_info: BizUserInfo2? = userInfo

        @field:WireField(
            tag = 2,
            adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        public val privilege: UsingPrivilege? = privilege

        /**
         * Written as a plain INT64 varint, so a value of 5 costs one key byte and one value byte,
         * while any negative value takes ten value bytes.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            jsonName = "visitTimes"
        )
        public val visit_times: Long = visit_times

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
            jsonName = "visitTs"
        )
        public val visit_ts: Long = visit_ts

        @field:WireField(
            tag = 5,
            adapter = "com.dalrarel.biz.proto.ClientStatus#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
            jsonName = "clientStatus"
        )
        public val client_status: ClientStatus = client_status

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Only userInfo, privilege and unknownFields can be replaced. The counters and
         * client_status are always carried over from this instance, which is how redact keeps
         * them.
         */
        public fun copy(
            userInfo: BizUserInfo2? = user_info,
            privilege: UsingPrivilege? = this.privilege,
            unknownFields: ByteString = this.unknownFields
        ): Visitor = Visitor(userInfo, privilege, visit_times, visit_ts, client_status, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Visitor) return false
            if (unknownFields != other.unknownFields) return false
            if (user_info != other.user_info) return false
            if (privilege != other.privilege) return false
            if (visit_times != other.visit_times) return false
            if (visit_ts != other.visit_ts) return false
            if (client_status != other.client_status) return false
            return true
        }

        /**
         * Uses the same caching and 37-multiplier scheme as the outer hashCode, over
         * unknownFields, the two nested messages, both counters and the status, in that order.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (user_info?.hashCode() ?: 0)
                result = result * 37 + (privilege?.hashCode() ?: 0)
                result = result * 37 + visit_times.hashCode()
                result = result * 37 + visit_ts.hashCode()
                result = result * 37 + client_status.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Unlike the nested messages, the counters and status are printed even at their defaults.
         * A Visitor with only visit_times = 3 prints visit_times=3, visit_ts=0 and its
         * client_status, with no user_info or privilege entry.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (user_info != null) result += """user_info=$user_info"""
            if (privilege != null) result += """privilege=$privilege"""
            result += """visit_times=$visit_times"""
            result += """visit_ts=$visit_ts"""
            result += """client_status=$client_status"""
            return result.joinToString(prefix = "Visitor{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Visitor> = object : ProtoAdapter<Visitor>(
                FieldEncoding.LENGTH_DELIMITED, 
                Visitor::class, 
                "type.googleapis.com/api.darling.GetVisitorListResp.Visitor", 
                Syntax.PROTO_3, 
                null, 
                "api/follow.proto"
            ) {
                // Must match the bytes encode writes exactly, because the length prefix written
                // before a nested Visitor is taken from this size, so the zero and NONE checks
                // mirror encode. For visit_times = 5 alone the result is 2: one byte for the tag 3
                // key and one for the varint.
                override fun encodedSize(value: Visitor): Int {
                    var size = value.unknownFields.size
                    size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.user_info)
                    size += UsingPrivilege.ADAPTER.encodedSizeWithTag(2, value.privilege)
                    if (value.visit_times != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.visit_times)
                    }
                    if (value.visit_ts != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.visit_ts)
                    }
                    if (value.client_status != ClientStatus.CLIENT_STATUS_NONE) {
                        size += ClientStatus.ADAPTER.encodedSizeWithTag(5, value.client_status)
                    }
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Visitor) {
                    // Nested message fields are passed even when null. The delegated adapter
                    // writes nothing for null, matching the zero it adds in encodedSize.
                    BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                    UsingPrivilege.ADAPTER.encodeWithTag(writer, 2, value.privilege)
                    if (value.visit_times != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.visit_times)
                    }
                    if (value.visit_ts != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.visit_ts)
                    }
                    if (value.client_status != ClientStatus.CLIENT_STATUS_NONE) {
                        ClientStatus.ADAPTER.encodeWithTag(writer, 5, value.client_status)
                    }
                    // Unknown fields go after the known ones, so re-encoding a decoded Visitor can
                    // order fields differently from the bytes it was read from.
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer takes the fields from the last tag to the first.
                override fun encode(writer: ReverseProtoWriter, value: Visitor) {
                    // Written first so that, with the reverse writer, these bytes end up after
                    // every known field, the same layout the forward encode produces.
                    writer.writeBytes(value.unknownFields)
                    if (value.client_status != ClientStatus.CLIENT_STATUS_NONE) {
                        ClientStatus.ADAPTER.encodeWithTag(writer, 5, value.client_status)
                    }
                    if (value.visit_ts != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.visit_ts)
                    }
                    if (value.visit_times != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.visit_times)
                    }
                    UsingPrivilege.ADAPTER.encodeWithTag(writer, 2, value.privilege)
                    BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                }

                override fun decode(reader: ProtoReader): Visitor {
                    var user_info: BizUserInfo2? = null
                    var privilege: UsingPrivilege? = null
                    var visit_times: Long = 0L
                    var visit_ts: Long = 0L
                    var client_status = ClientStatus.CLIENT_STATUS_NONE
                    // Locals start at the proto3 defaults, so tags missing from the input leave
                    // the defaults in place, and a repeated tag replaces the earlier value.
                    // forEachTag returns the bytes gathered by readUnknownField and
                    // addUnknownField.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
                            2 -> privilege = UsingPrivilege.ADAPTER.decode(reader)
                            3 -> visit_times = ProtoAdapter.INT64.decode(reader)
                            4 -> visit_ts = ProtoAdapter.INT64.decode(reader)
                            5 -> try {
                                client_status = ClientStatus.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                // An unrecognised status number is kept as a VARINT unknown field
                                // under tag 5, and client_status keeps its previous value. The
                                // number is therefore written back when this Visitor is
                                // re-encoded.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Visitor(
                        userInfo = user_info,
                        privilege = privilege,
                        visit_times = visit_times,
                        visit_ts = visit_ts,
                        client_status = client_status,
                        unknownFields = unknownFields
                    )
                }

                // Nested messages are redacted by their own adapters and unknown fields are
                // dropped, while the counters and status pass through copy unchanged.
                override fun redact(value: Visitor): Visitor = value.copy(
                    userInfo = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
                    privilege = value.privilege?.let(UsingPrivilege.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Registered with the type URL for GetVisitorListResp and the source api/follow.proto. The
     * methods mirror Visitor's, but visitors and more go through asRepeated as repeated fields.
     */
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<VisitorListResp> = object : ProtoAdapter<VisitorListResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            VisitorListResp::class, 
            "type.googleapis.com/api.darling.GetVisitorListResp", 
            Syntax.PROTO_3, 
            null, 
            "api/follow.proto"
        ) {
            override fun encodedSize(value: VisitorListResp): Int {
                var size = value.unknownFields.size
                size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // asRepeated counts one tagged, length-prefixed entry per element, so an empty
                // list adds nothing.
                size += Visitor.ADAPTER.asRepeated().encodedSizeWithTag(2, value.visitors)
                size += Visitor.ADAPTER.asRepeated().encodedSizeWithTag(3, value.more)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VisitorListResp) {
                Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                Visitor.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.visitors)
                Visitor.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.more)
                writer.writeBytes(value.unknownFields)
            }

            // Writes unknownFields first and the tags in descending order, so the finished bytes
            // match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: VisitorListResp) {
                writer.writeBytes(value.unknownFields)
                Visitor.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.more)
                Visitor.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.visitors)
                Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            // Each tag 2 or tag 3 occurrence appends one decoded Visitor in arrival order, and the
            // two lists stay separate even when their tags interleave. A repeated tag 1 keeps only
            // the last page.
            override fun decode(reader: ProtoReader): VisitorListResp {
                var page: Page? = null
                val visitors = mutableListOf<Visitor>()
                val more = mutableListOf<Visitor>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = Page.ADAPTER.decode(reader)
                        2 -> visitors.add(Visitor.ADAPTER.decode(reader))
                        3 -> more.add(Visitor.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VisitorListResp(
                    page = page,
                    visitors = visitors,
                    more = more,
                    unknownFields = unknownFields
                )
            }

            // Builds a new response instead of copying. It redacts the page and every visitor in
            // both lists and drops unknownFields.
            override fun redact(value: VisitorListResp): VisitorListResp = VisitorListResp(
                page = value.page?.let(Page.ADAPTER::redact),
                visitors = value.visitors.redactElements(Visitor.ADAPTER),
                more = value.more.redactElements(Visitor.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
