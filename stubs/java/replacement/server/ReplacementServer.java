/*
 * Serves each registered host-and-path route through a local HTTP listener and a TLS tunnel that
 * share one dispatch. A request's host comes from its absolute URI, or else from the Host header
 * without its port, and only the first value of each lower-cased header is kept. The longest
 * matching route answers; with no match the reply is a 404, and when a route throws it is a 500
 * carrying the exception. listen takes the tunnel's hosts from the routes already added, so a
 * route added after it gets no HTTPS host.
 */
package replacement.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The replacement for the servers the app calls (account, payment, shop, ads, updates...), which
 * cannot be reached here. It listens on 127.0.0.1 and is used as the JVM's HTTP proxy
 * (-Dhttp.proxyHost/-Dhttp.proxyPort), so it sees the app's absolute URLs unchanged and answers
 * by host and path.
 */
public class ReplacementServer {

    /** Answers one call. */
    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    /** A request as the app sent it. Header names are lower case. */
    public static class Call {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final byte[] bytes;

        Call(String method, String host, String path, String query, Map<String, String> headers, byte[] bytes) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.bytes = bytes;
        }

        public String body() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** An answer; {@link #result} gives one with the ResultCode/ResultMessage headers the app reads. */
    public static class Reply {
        public int status = 200;
        public final Map<String, String> headers = new LinkedHashMap<String, String>();
        public byte[] body = new byte[0];

        public static Reply of(int status, String contentType, String body) {
            Reply r = new Reply();
            r.status = status;
            r.headers.put("Content-Type", contentType);
            r.body = body.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply json(String body) {
            return of(200, "application/json; charset=utf-8", body);
        }

        public static Reply result(int code, String message, String body) {
            Reply r = json(body == null ? "" : body);
            r.headers.put("ResultCode", String.valueOf(code));
            try {
                r.headers.put("ResultMessage", URLEncoder.encode(message == null ? "" : message, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            r.headers.put("BodyEncryptType", "0");
            return r;
        }
    }

    private final TreeMap<String, Route> routes = new TreeMap<String, Route>();
    private HttpServer http;
    private TlsTunnel tls;

    /** Routes calls to host whose path starts with pathPrefix; the longest prefix wins. */
    public synchronized void route(String host, String pathPrefix, Route route) {
        routes.put(host + pathPrefix, route);
    }

    private synchronized Route find(String host, String path) {
        String key = host + path;
        Route best = null;
        int bestLength = -1;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            // Keys are host plus prefix, so api.example/pic/1.jpg matches both api.example/ and
            // api.example/pic/ and takes the longer one; the TreeMap's order does not decide.
            if (key.startsWith(e.getKey()) && e.getKey().length() > bestLength) {
                best = e.getValue();
                bestLength = e.getKey().length();
            }
        }
        return best;
    }

    /** Starts the server with every service on 127.0.0.1:port (0 for a free port). */
    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer server = new ReplacementServer();
        Services.install(server);
        server.listen(port);
        return server;
    }

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        // Calls are answered side by side, as a real server does, so that one slow answer holds up no other.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        java.util.Set<String> hosts = new java.util.TreeSet<String>();
        for (String key : routes.keySet()) {
            hosts.add(key.split("/", 2)[0]);
        }
        try {
            tls = new TlsTunnel(hosts, this::dispatch);
        } catch (Exception e) {
            http.stop(0);
            throw new IOException("cannot start the HTTPS side", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The port of the HTTPS side's CONNECT tunnel (the JVM's https.proxyPort). */
    public int getHttpsProxyPort() {
        return tls.getPort();
    }

    /**
     * Points this JVM's HTTP and HTTPS proxies at the server, and makes HttpsURLConnection trust
     * its self-signed certificate.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getHttpsProxyPort()));
        try {
            tls.trustInThisJvm();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        tls.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceAll(":\\d+$", "");
            }
            Map<String, String> headers = new TreeMap<String, String>();
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            Call call = new Call(exchange.getRequestMethod(), host, uri.getRawPath(), uri.getRawQuery(), headers,
                    readAll(exchange.getRequestBody()));
            Route route = find(host, call.path);
            reply = route == null ? Reply.of(404, "text/plain", "no route for " + host + call.path)
                    : route.handle(call);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.of(500, "text/plain", String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        // A length of -1 tells HttpServer that no body follows, so an empty reply, such as result
        // with a null body, sends none.
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] tmp = new byte[8192];
        int n;
        while ((n = in.read(tmp)) != -1) {
            buf.write(tmp, 0, n);
        }
        return buf.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("replacement server on 127.0.0.1:" + server.getPort() + ", https tunnel on 127.0.0.1:"
                + server.getHttpsProxyPort() + ", certificate in " + server.tls.keyStoreFile
                + " (PKCS12, password " + TlsTunnel.PASSWORD + ")");
    }
}
