/*
 * Declares a factory that builds an EventTransport from a name, an Encoding and a Transformer.
 */
package transport.event;

import delivery.EventTransport;

public interface TransportFactory {

    EventTransport newTransport(String name, Encoding encoding, Transformer transformer);
}
