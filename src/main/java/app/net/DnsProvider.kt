package app.net

import java.net.InetAddress

/** Resolves host names for the transport's OkHttp clients (DnsAdapter). */
interface DnsProvider {
    fun lookup(hostname: String): List<InetAddress>
}
