/*
 * Adapts the app's DnsProvider to OkHttp's Dns interface so a client resolves hosts through it;
 * each lookup passes straight through, including any UnknownHostException.
 */
package app.http2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import app.net.DnsProvider;

public final class DnsAdapter implements Dns {
	public final DnsProvider resolver;

	public DnsAdapter(DnsProvider resolver) {
		this.resolver = resolver;
	}

	@Override
	public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
		return resolver.lookup(hostname);
	}
}
