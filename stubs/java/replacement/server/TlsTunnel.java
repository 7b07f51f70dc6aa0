/*
 * Serves the replacement server's routes over TLS on the loopback address: the constructor loads a
 * cached self-signed PKCS12 key store into an HttpsServer on a free port and starts a daemon
 * thread accepting on a second port, the one getPort gives. Each accepted socket must open with a
 * CONNECT head, or it gets 405 and is closed; after a 200 it is piped both ways to the
 * HttpsServer, one thread per direction. stop puts back the socket factory saved by
 * trustInThisJvm.
 */
package replacement.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The HTTPS side of the replacement server. The app's https URLs (https://payapi.example/...)
 * reach it through the JVM's HTTPS proxy (-Dhttps.proxyHost/-Dhttps.proxyPort = this tunnel):
 * the tunnel accepts CONNECT and passes the bytes on to an HTTPS server that answers with the
 * same routes. Its certificate is self-signed, made once by the JDK's keytool for every host the
 * server has routes for; a client trusts it only when told to (see {@link #trustInThisJvm}, or
 * -Djavax.net.ssl.trustStore with {@link #keyStoreFile}).
 */
class TlsTunnel {

    static final String PASSWORD = "replacement";

    final File keyStoreFile;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    private SSLSocketFactory previousFactory;

    TlsTunnel(Set<String> hosts, HttpHandler handler) throws Exception {
        keyStoreFile = keyStore(hosts);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        https.createContext("/", handler);
        https.start();
        tunnel = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "replacement-tls-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    int getPort() {
        return tunnel.getLocalPort();
    }

    /** Makes this JVM's HttpsURLConnection trust the server's certificate (until stop). */
    void trustInThisJvm() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    void stop() {
        if (previousFactory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        }
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
        https.stop(0);
    }

    private void acceptLoop() {
        while (!tunnel.isClosed()) {
            try {
                final Socket client = tunnel.accept();
                Thread connect = new Thread(() -> connect(client), "replacement-tls-connect");
                connect.setDaemon(true);
                connect.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads "CONNECT host:443 ..." and its headers, answers 200, then passes bytes both ways. */
    private void connect(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            OutputStream out = client.getOutputStream();
            if (!new String(head.toByteArray(), StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Socket server = new Socket("127.0.0.1", https.getAddress().getPort());
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Thread back = new Thread(() -> pipe(server, client), "replacement-tls-pipe");
            back.setDaemon(true);
            back.start();
            pipe(client, server);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** A PKCS12 key store in the temp folder with a self-signed certificate naming the hosts. */
    private static synchronized File keyStore(Set<String> hosts) throws Exception {
        StringBuilder san = new StringBuilder();
        for (String host : hosts) {
            san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        }
        File file = new File(System.getProperty("java.io.tmpdir"),
                "replacement-server-" + Integer.toHexString(san.toString().hashCode()) + ".p12");
        // A store is reused across runs when a file for the same host set already exists; keytool
        // writes to a uniquely named partial file, which is renamed into place only on success, so
        // a failed run leaves no store to be reused.
        if (file.isFile()) {
            return file;
        }
        File partial = new File(file.getPath() + "." + System.nanoTime());
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "replacement", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=replacement server", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", partial.getPath(), "-storepass", PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(ReplacementServer.readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        if (!partial.renameTo(file)) {
            throw new IOException("cannot keep " + file);
        }
        return file;
    }
}
