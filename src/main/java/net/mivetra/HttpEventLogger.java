/*
 * Records an OkHttp call's lifecycle as one growing text trace. Every EventListener override
 * ignores its arguments and passes only the event name to appendEvent. appendEvent stamps the name
 * with timestamp() and appends it to the shared StringBuffer, so the trace reads in the order
 * OkHttp fires the events.
 */
package net.mivetra;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventLogger extends EventListener {

    /**
     * Entries look like name(time)->. For example, callStart at 1000 then dnsStart at 1003 gives
     * callStart(1000)->dnsStart(1003)->. Nothing shown clears it, and entries from calls sharing
     * this listener carry no call id.
     */
    public final StringBuffer log;
    /**
     * Chosen once in the constructor. True gives System.currentTimeMillis, which can jump with
     * clock changes; false gives SystemClock.elapsedRealtime, which counts monotonically since
     * boot, sleep included.
     */
    public final boolean useWallClock;

    public HttpEventLogger(boolean useWallClock) {
        this.useWallClock = useWallClock;
        this.log = new StringBuffer();
    }

    /**
     * StringBuffer.append is synchronized and each event adds one whole string, so entries from
     * concurrent events do not interleave mid-entry.
     */
    public final void appendEvent(String msg) {
        // The time is read here when the entry is built, not supplied by OkHttp with the event.
        String event = msg + "(" + timestamp() + ")->";
        log.append(event);
    }

    public final long timestamp(){
        return useWallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }

    @Override
    public void cacheConditionalHit(Call call, Response response) {
        appendEvent("cacheConditionalHit");
    }

    @Override
    public void cacheHit(Call call, Response response) {
        appendEvent("cacheHit");
    }

    @Override
    public void cacheMiss(Call call) {
        appendEvent("cacheMiss");
    }

    /**
     * callEnd and callFailed are the entries that mark how a call finished, so a trace ending
     * without either was still in progress when read.
     */
    @Override
    public void callEnd(Call call) {
        appendEvent("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        appendEvent("callFailed");
    }

    @Override
    public void callStart(Call call) {
        //log event
        appendEvent("callStart");
    }

    @Override
    public void canceled(Call call) {
        appendEvent("canceled");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
        Protocol protocol) {
        appendEvent("connectEnd");
    }

    /**
     * The IOException is dropped, so the trace shows that a connect attempt failed but not why.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
        Protocol protocol, IOException ioe) {
        appendEvent("connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        appendEvent("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        appendEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        appendEvent("connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        appendEvent("dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String s) {
        appendEvent("dnsStart");
    }

    @Override
    public void proxySelectEnd(Call call, HttpUrl httpUrl, List<Proxy> list) {
        appendEvent("proxySelectEnd");
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl httpUrl) {
        appendEvent("proxySelectStart");
    }

    /**
     * byteCount is not recorded; only the event name and time go into the log.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        appendEvent("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        appendEvent("requestBodyStart");
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        appendEvent("requestFailed");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        appendEvent("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        appendEvent("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        appendEvent("responseBodyEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        appendEvent("responseBodyStart");
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        appendEvent("responseFailed");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        appendEvent("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        appendEvent("responseHeadersStart");
    }

    @Override
    public void satisfactionFailure(Call call, Response response) {
        appendEvent("satisfactionFailure");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        appendEvent("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        appendEvent("secureConnectStart");
    }


}
