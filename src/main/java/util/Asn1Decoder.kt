/*
 * Decodes one DER node by reading a one-byte tag and a length, then taking exactly that many
 * content bytes. A sequence's content gets its own reader and is decoded child by child through
 * recursion, while every other tag wraps its raw content bytes.
 */
package util

import asn1.Asn1Node
import asn1.BitStringNode
import asn1.DerReader
import asn1.IntegerNode
import asn1.NullNode
import asn1.ObjectIdNode
import asn1.OctetStringNode
import asn1.SequenceNode
import com.live.darling.libs.raynet.biz.crypto.InvalidPublicKeyException
import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID

/** Reads one DER node (tag, length, content) from the reader into the asn1 node of its tag. */
object Asn1Decoder {

    fun decode(reader: DerReader): Asn1Node {
        val tag = reader.readBytes(1)[0]
        val content = reader.readBytes(reader.readLength())
        // A tag that matches no NodeID throws InvalidPublicKeyException, which ends the whole
        // decode, nested children included.
        return when (NodeID.values().firstOrNull { it.byte == tag }) {
            NodeID.SEQUENCE -> {
                val inner = DerReader(content)
                val children = ArrayList<Asn1Node>()
                // Children are read until the inner reader's position reaches the end of the
                // sequence's content.
                while (inner.position < content.size) children.add(decode(inner))
                SequenceNode(children)
            }
            NodeID.INTEGER -> IntegerNode(content)
            NodeID.NILL -> NullNode()
            NodeID.OBJECT -> ObjectIdNode(content)
            NodeID.BITSTRING -> BitStringNode(content)
            NodeID.OCTETSTRING -> OctetStringNode(content)
            null -> throw InvalidPublicKeyException()
        }
    }
}
