/*
 * Uses a JDK HttpServer as the HTTP proxy through system properties. It answers every request with
 * a fixed AdList and records the URI asked for, so the test sees the ad server's full URL. The
 * test then calls AdManager.getAds and checks how the reply's fields map onto AdInfo. tearDown
 * stops the server and clears both proxy properties.
 */
package com.solvelia.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdFetcherTest {

    private HttpServer server;
    /**
     * Written on the server's thread when the request arrives and read by the test after getAds
     * returns.
     */
    private String requestedUri;

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void loadAdsParsesTheAdServersReply() throws Exception {
        // An h5 action is a JSON object with the page url and its HTML in Base64. Its quotes are
        // escaped below so it can sit inside the reply's Action string.
        String h5 = "h5://{\"url\":\"http://ad.example/p\",\"data\":\""
                + Base64.encodeToString("<b>hi</b>".getBytes(), Base64.NO_WRAP) + "\"}";
        // Ad 7 splits on ## into two image urls and two actions, an intent and the h5 one. The
        // test expects exactly two results: the first holds the first image with the intent, and
        // the second holds the h5 url and decoded data with no action uri. Ad 8 has two images but
        // one action and yields no entry.
        final String reply = "{\"AdList\":[{\"AdId\":7,\"Title\":\"Sale\",\"Desc\":\"Half price\",\"ShowTime\":2000,"
                + "\"ImgUrl\":\"http://img.example/a.png##http://img.example/b.png\","
                + "\"Action\":\"intent:#Intent;end##" + h5.replace("\"", "\\\"") + "\","
                + "\"LinkUrl\":\"http://ad.example/l\",\"ActionArea\":\"1, 2, 3, 4\"},"
                + "{\"AdId\":8,\"ImgUrl\":\"a##b\",\"Action\":\"only-one\"}]}";
        // Port 0 lets the system choose a free port, which is then given as the proxy port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestedUri = exchange.getRequestURI().toString();
            byte[] out = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        List<AdInfo> ads = AdManager.getAds(RuntimeEnvironment.getApplication(), "0");

        // Through a proxy the request line holds the absolute URL, so the recorded URI includes
        // the ad server's host.
        assertEquals("http://adapi.example/action.ashx/otheraction/9004", requestedUri);
        assertEquals(2, ads.size());
        AdInfo first = ads.get(0);
        // The id joins the AdId with the index of the image, 0 for the first.
        assertEquals("7_0", first.id);
        assertEquals("Sale", first.title);
        assertEquals("Half price", first.text);
        assertEquals(2000, first.duration);
        assertEquals("http://img.example/a.png", first.imageUrl);
        assertEquals("intent:#Intent;end", first.actionUri);
        // ActionArea "1, 2, 3, 4" gives right as its third value, 3.
        assertEquals(3, first.actionArea.right);
        AdInfo second = ads.get(1);
        assertEquals("http://ad.example/p", second.h5Url);
        assertEquals("<b>hi</b>", second.h5Data);
        assertTrue(second.actionUri == null);
    }
}
