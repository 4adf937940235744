/*
 * Defines a proto3 message with three string fields and the ProtoAdapter that encodes, sizes,
 * decodes and redacts it. Empty strings are the field defaults: they are skipped when writing and
 * are what a field holds when it is absent from the input. Bytes with tags the adapter does not
 * know are kept in unknownFields and written back out unchanged. Equality covers unknownFields as
 * well, and the hash code is cached after it is first computed.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetShareInfoRsp(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "redirectUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val redirect_url: String,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "inviteToken", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val invite_token: String,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "shareContent", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val share_content: String,
    unknownFields: ByteString
) : Message<GetShareInfoRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * This constructor produces the default message, equal to the result of decoding zero bytes.
     */
    constructor() : this("", "", "", ByteString.EMPTY)

    /**
     * Keeps the three strings and swaps only unknownFields; redact uses it to drop them.
     */
    fun copy(unknownFields: ByteString): GetShareInfoRsp {
        return GetShareInfoRsp(redirect_url, invite_token, share_content, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GetShareInfoRsp) {
            return false
        }
        // Two messages with equal strings but different unknownFields are not equal.
        return unknownFields == other.unknownFields && redirect_url == other.redirect_url && invite_token == other.invite_token && share_content == other.share_content
    }

    override fun hashCode(): Int {
        // A zero in the cache means the hash has not been computed yet. A message whose hash
        // really is 0 is therefore recomputed on every call.
        var i = hashCode
        if (i != 0) {
            return i
        }
        // The hash is folded in the order unknownFields, redirect_url, invite_token,
        // share_content, multiplying by 37 between steps.
        i = ((((unknownFields.hashCode() * 37) + redirect_url.hashCode()) * 37) + invite_token.hashCode()) * 37 + share_content.hashCode()
        // Cache the computed hash in the message's hashCode field
        hashCode = i
        return i
    }

    /**
     * The message has no builder; calling this always throws.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun toString(): String {
        val arrayList = ArrayList<String>()
        val redirectUrlLabel = "redirect_url="
        val redirectUrlBuilder = StringBuilder()
        redirectUrlBuilder.append(redirectUrlLabel)
        // Each value passes through sanitize before it is added to the text.
        redirectUrlBuilder.append(sanitize(this.redirect_url))
        arrayList.add(redirectUrlBuilder.toString())
        val inviteTokenLabel = "invite_token="
        val inviteTokenBuilder = StringBuilder()
        inviteTokenBuilder.append(inviteTokenLabel)
        inviteTokenBuilder.append(sanitize(this.invite_token))
        arrayList.add(inviteTokenBuilder.toString())
        val shareContentLabel = "share_content="
        val shareContentBuilder = StringBuilder()
        shareContentBuilder.append(shareContentLabel)
        shareContentBuilder.append(sanitize(this.share_content))
        arrayList.add(shareContentBuilder.toString())
        // The result has the form GetShareInfoRsp{redirect_url=..., invite_token=...,
        // share_content=...}.
        return arrayList.joinToString(", ", "GetShareInfoRsp{", "}")
    }

    companion object {
        private const val serialVersionUID = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<GetShareInfoRsp> = object : ProtoAdapter<GetShareInfoRsp>(FieldEncoding.LENGTH_DELIMITED, GetShareInfoRsp::class, "type.googleapis.com/api.darling.GetShareInfoRsp", Syntax.PROTO_3, null, "api/share.proto") {
            override fun encode(writer: ProtoWriter, value: GetShareInfoRsp) {
                val msg = value
                // Under proto3 identity rules, an empty string is not written. For example, "abc"
                // at tag 1 takes 5 bytes: one key byte, one length byte and three data bytes.
                if (msg.redirect_url != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.redirect_url)
                }
                if (msg.invite_token != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.invite_token)
                }
                if (msg.share_content != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, msg.share_content)
                }
                // Unknown fields are appended after the known ones.
                writer.writeBytes(msg.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetShareInfoRsp) {
                val msg = value
                // The reverse writer fills from the end, so the fields are written here in reverse
                // order, unknown fields first and tag 1 last. The output then comes out in the
                // same order as the forward encode.
                writer.writeBytes(msg.unknownFields)
                if (msg.share_content != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, msg.share_content)
                }
                if (msg.invite_token != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.invite_token)
                }
                if (msg.redirect_url != "") { ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.redirect_url) }
            }

            override fun encodedSize(value: GetShareInfoRsp): Int {
                val msg = value
                // The size counts exactly the fields that encode writes, so an all-empty message
                // with no unknown fields has a size of 0.
                var size = msg.unknownFields.size
                if (msg.redirect_url != "") {
                     size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.redirect_url)
                }
                if (msg.invite_token != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, msg.invite_token)
                }
                if (msg.share_content != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, msg.share_content)
                }
                return size
            }

            override fun decode(reader: ProtoReader): GetShareInfoRsp {
                val beginMessage = reader.beginMessage()
                var redirectUrl = ""
                var inviteToken = ""
                var shareContent = ""
                while (true) {
                    val nextTag = reader.nextTag()
                    // A tag of -1 marks the end of the message.
                    if (nextTag == -1) {
                        break
                    }
                    if (nextTag != 1) {
                         if (nextTag != 2) {
                            if (nextTag != 3) {
                                // Unrecognised tags are kept and end up in unknownFields. If a
                                // known tag appears more than once, the last value read wins.
                                reader.readUnknownField(nextTag)
                            } else {
                                shareContent = ProtoAdapter.STRING.decode(reader)
                            }
                        } else {
                            inviteToken = ProtoAdapter.STRING.decode(reader)
                        }
                    } else {
                        redirectUrl = ProtoAdapter.STRING.decode(reader)
                    }
                }
                // Fields missing from the input remain "".
                return GetShareInfoRsp(redirectUrl, inviteToken, shareContent, reader.endMessageAndGetUnknownFields(beginMessage))
            }

            // Redaction removes only unknownFields; the three string values are kept as they are.
            override fun redact(value: GetShareInfoRsp): GetShareInfoRsp {
                return value.copy(ByteString.EMPTY)
            }
        }
    }
}
