/*
 * Tests the common library under Robolectric. The JSON HTTP helper runs against a local JDK
 * HttpServer, and the event center is checked for its listener bookkeeping and main-thread
 * delivery. The page loader is checked on its refresh, load-more, end-of-list and no-network
 * paths. Before each test, setUp points CommonApp at the test application and a main-looper
 * handler. Main-thread work runs only when a test idles the shadowed main looper, so tests that
 * expect callbacks drive it explicitly.
 */
package com.dalneno.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.net.HttpClientHelper;
import com.dalneno.commonlib.net.ResultStatus;
import com.dalneno.commonlib.paging.PageLoader;
import com.dalneno.commonlib.paging.PageProvider;
import com.dalneno.commonlib.paging.PageResult;
import com.dalneno.commonlib.paging.PageView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonLibTest {

    /**
     * Set by startServer and stopped in tearDown, so each test frees its port.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        CommonApp.context = RuntimeEnvironment.getApplication();
        CommonApp.handler = new Handler(Looper.getMainLooper());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    /**
     * Starts a one-route server on a free loopback port and returns its URL. Each request appends
     * its body and then its Sign header to seen. With gzip on, the body is compressed and
     * BodyEncryptType 1 is added. ResultCode and ResultMessage are always sent.
     */
    private String startServer(final int status, final String resultCode, final String message, final boolean gzip,
                               final String body, final List<String> seen) throws Exception {
        // Port 0 lets the system choose; the chosen port is read back through getAddress to build
        // the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = exchange.getRequestBody().read(buf)) != -1) in.write(buf, 0, n);
            seen.add(in.toString("UTF-8"));
            seen.add(exchange.getRequestHeaders().getFirst("Sign"));
            byte[] out = body.getBytes("UTF-8");
            if (gzip) {
                ByteArrayOutputStream z = new ByteArrayOutputStream();
                try (GZIPOutputStream g = new GZIPOutputStream(z)) { g.write(out); }
                out = z.toByteArray();
                exchange.getResponseHeaders().add("BodyEncryptType", "1");
            }
            exchange.getResponseHeaders().add("ResultCode", resultCode);
            exchange.getResponseHeaders().add("ResultMessage", message);
            // The declared length is that of the bytes actually sent, whether compressed or not.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/action";
    }

    @Test
    public void postJsonReadsResultHeadersAndGzipBody() throws Exception {
        List<String> seen = new ArrayList<>();
        // An HTTP 200 with ResultCode 8, a URL-encoded message and a gzipped body.
        String url = startServer(200, "8", "%E7%99%BB%E5%BD%95+overdue", true, "{\"coin\":5}", seen);
        Map<String, String> headers = new HashMap<>();
        headers.put("Sign", "abc");
        ResultStatus status = new HttpClientHelper(url).postJson(headers, "{\"UserId\":1}");
        // isError concerns the transport only: the 200 is not an error, but code 8 makes isSuccess
        // false.
        assertFalse(status.isError());
        assertEquals(8, status.getResultCode());
        assertEquals("登录 overdue", status.getResultMessage());
        // The gzipped body comes back decompressed, and seen shows the request body and Sign
        // header reached the server.
        assertEquals("{\"coin\":5}", status.getResponseJson());
        assertFalse(status.isSuccess());
        assertEquals(Arrays.asList("{\"UserId\":1}", "abc"), seen);
    }

    @Test
    public void postJsonMarksNonOkStatusAsError() throws Exception {
        // A 500 is an error whatever ResultCode says, and its body is dropped.
        String url = startServer(500, "0", "x", false, "{}", new ArrayList<String>());
        ResultStatus status = new HttpClientHelper(url).postJson(null, "{}");
        assertTrue(status.isError());
        assertNull(status.getResponseJson());
        assertFalse(status.isSuccess());
    }

    @Test
    public void eventCenterDeliversPostedEventsOnTheMainThread() {
        final List<String> got = new ArrayList<>();
        EventListener listener = (name, data) -> got.add(name + "=" + data.getInt("n"));
        EventListener removed = (name, data) -> got.add("removed");
        EventCenter.getInstance().addListener("E", listener);
        EventCenter.getInstance().addListener("E", removed);
        EventCenter.getInstance().removeListener("E", removed);
        Bundle b = new Bundle();
        b.putInt("n", 3);
        EventCenter.post("E", b);
        // post does not call listeners directly, so nothing arrives until the main looper runs.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the listener still registered hears the event, with the Bundle's value intact.
        assertEquals(Arrays.asList("E=3"), got);
        // EventCenter is a singleton, so listeners are cleared to keep later tests unaffected.
        EventCenter.getInstance().removeAllListeners("E");
    }

    @Test
    public void eventCenterGoesOnWhenAListenerRemovesItself() {
        final List<String> got = new ArrayList<>();
        EventListener once = new EventListener() {
            public void onEvent(String name, Bundle data) {
                got.add("once");
                // A listener that removes itself during notification must not make the loop skip
                // the listeners after it.
                EventCenter.getInstance().removeListener(name, this);
            }
        };
        EventListener second = (name, data) -> got.add("second");
        EventListener third = (name, data) -> got.add("third");
        EventCenter.getInstance().addListener("E", once);
        EventCenter.getInstance().addListener("E", second);
        EventCenter.getInstance().addListener("E", third);
        // notifyListeners delivers synchronously, unlike post, so no looper idling is needed here.
        EventCenter.getInstance().notifyListeners("E", null);
        EventCenter.getInstance().notifyListeners("E", null);
        // The first round reaches all three listeners; the second reaches only the two that
        // remain.
        assertEquals(Arrays.asList("once", "second", "third", "second", "third"), got);
        EventCenter.getInstance().removeAllListeners("E");
    }

    static class Recorder implements PageView {
        final List<String> calls = new ArrayList<>();
        public void onError(String msg) { calls.add("error:" + msg); }
        public void onData(Collection datas) { calls.add("data:" + datas); }
        public void onFailure(int code) { calls.add("failure:" + code); }
        public void onRefreshStart() { calls.add("refreshStart"); }
        public void onLoadMoreStart() { calls.add("loadMoreStart"); }
        public void onNoMoreData() { calls.add("noMore"); }
    }

    /**
     * Serves 1 and 2 on refresh and 3 on load-more, which also sets endReached; loads counts calls
     * to either.
     */
    static class TwoPages extends PageProvider {
        int loads;
        protected PageResult doRefresh(Map params) {
            loads++;
            PageResult r = new PageResult(0);
            r.items = Arrays.asList(1, 2);
            return r;
        }
        protected PageResult doLoadMore(Map params) {
            loads++;
            endReached = true;
            PageResult r = new PageResult(0);
            r.items = Arrays.asList(3);
            return r;
        }
    }

    /**
     * Polls up to 200 times, 10 ms apart, idling the main looper each time, until the view has at
     * least that many calls. On timeout it returns quietly and leaves the failure to the
     * assertion.
     */
    private void waitFor(Recorder view, int calls) throws InterruptedException {
        for (int i = 0; i < 200 && view.calls.size() < calls; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pageLoaderPagesUntilTheEnd() throws Exception {
        Recorder view = new Recorder();
        TwoPages provider = new TwoPages();
        PageLoader loader = new PageLoader(view, provider);
        loader.refresh(new HashMap());
        // Each successful request gives a start callback and then a data callback, so the count
        // grows by two per step.
        waitFor(view, 2);
        loader.loadMore(new HashMap());
        waitFor(view, 4);
        loader.loadMore(new HashMap());
        waitFor(view, 6);
        // The third load-more comes after endReached, so it reports an error message instead of
        // data.
        assertEquals(Arrays.asList("refreshStart", "data:[1, 2]", "loadMoreStart", "data:[3]",
                "loadMoreStart", "error:已经到达列表底部"), view.calls);
        // The provider was called twice only, so the call past the end never reached it.
        assertEquals(2, provider.loads);
    }

    @Test
    public void pageLoaderStopsWithoutNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, refresh must fail with code 0 before calling the provider.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder view = new Recorder();
        TwoPages provider = new TwoPages();
        new PageLoader(view, provider).refresh(new HashMap());
        // Any background work gets a short head start before the looper is idled.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failure:0"), view.calls);
        assertEquals(0, provider.loads);
    }
}
