/*
 * Builds and runs HTTP requests against one percent-encoded URL given to the constructor. postJson
 * sends a JSON body through a fresh OkHttp client, reads the ResultCode, ResultMessage and
 * BodyEncryptType headers into the helper's single ResultStatus, then decodes the body as plain or
 * gzip text and stores it there. getResponse issues a GET built by buildUrl and hands back only
 * 200 responses, which fetchXmlDocument parses as XML; postString fires an Apache HttpClient POST
 * and ignores the reply. The static useProxy and useHttps flags are shared by every instance and
 * read each time a client is built.
 */
package com.dalneno.commonlib.net;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.dalneno.commonlib.net2.GrowableCharBuffer;
import com.dalneno.commonlib.util.PercentEncoder;
import com.dalneno.commonlib.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URLDecoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 创建和执行http请求的帮助类
 *
 */
public class HttpClientHelper {

    public static int code1 = 1;
    public static int code2 = 2;
    public static int code3 = 3;
    public static int code4 = 4;
    public static int code5 = 5;
    public static int code6 = 6;
    public static int code7 = 7;
    public static int code8 = 8;
    public static int code9 = 9;
    public static int code10 = 10;
    public static int code11 = 11;
    public static int code12 = 12;
    public static int code13 = 13;
    public static int code14 = 14;
    public static int code15 = 15;
    public static int code16 = 16;
    public static int code17 = 17;
    public static int code18 = 18;
    public static int code19 = 19;
    public static int code20 = 20;
    public static int code21 = 21;
    public static int code22 = 22;
    public static int code23 = 23;
    public static int code24 = 24;
    public static int code25 = 25;
    public static int code26 = 26;
    public static int code27 = 27;
    public static int code28 = 28;
    public static int code29 = 29;
    public static int code30 = 30;
    public static int code31 = 31;
    public static int code32 = 32;
    public static int code33 = 33;
    public static int code34 = 34;
    public static int code35 = 35;
    public static int code36 = 36;
    public static int code37 = 37;
    public static int code38 = 38;

    // The product codes of GoodsOrderApi's calls (the replacement server uses the same table).
    public static final int CODE_PERIODS_BY_ORDER = 1;
    public static final int CODE_SUBMIT_ORDER = 3;
    public static final int CODE_RESULT_URL = 4;
    public static final int CODE_USER_PERIODS = 5;
    public static final int CODE_USER_GOODS_PERIODS = 6;
    public static final int CODE_PERIOD_BID_ORDERS = 7;
    public static final int CODE_ORDER_SIGNS = 8;
    public static final int CODE_GOODS_DETAIL = 9;
    public static final int CODE_GOODS_PERIODS = 10;
    public static final int CODE_PERIOD_ORDERS = 11;
    public static final int CODE_USER_PERIOD = 12;
    public static final int CODE_PERIOD_LOTTERY_NOS = 13;
    public static final int CODE_USER_COIN = 14;
    public static final int CODE_GOODS_TYPE_PERIODS = 16;
    public static final int CODE_RECHARGE_RECORDS = 17;
    public static final int CODE_REPORT_EVENT = 18;
    public static final int CODE_GOODS_TYPES = 19;
    public static final int CODE_FEED_ITEMS = 20;
    public static final int CODE_PAGED_FEED_ITEMS = 30;

    /**
     * Content type of every postJson body; its utf-8 charset also decides how OkHttp encodes the
     * json string.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by all helpers: useProxy routes OkHttp clients through a local HTTP proxy, useHttps
     * picks the scheme in getProductUrl and the TLS setup in postJson.
     */
    public static boolean useProxy = false;
    public static boolean useHttps = false;

    private String url;
    private String charset = "UTF-8";
    /**
     * One status per helper, returned by reference from postJson, so consecutive calls on the same
     * helper share and overwrite it.
     */
    private ResultStatus resultStatus = new ResultStatus();

    public HttpClientHelper(String url) {
        this.url = PercentEncoder.percentEncode(url);
    }

    /**
     * 在url中增加http协议标准的参数（已存在同名参数时不追加）
     */
    public static void appendParams(StringBuffer url, String paramName, String... values) {
        if (url.indexOf("?" + paramName + "=") == -1 && url.indexOf("&" + paramName + "=") == -1) {
            for (String value : values) {
                if (url.indexOf("?") == -1) {
                    url.append("?");
                } else {
                    url.append("&");
                }
                url.append(paramName).append("=").append(value);
            }
        }
    }

    public static String getProductUrl(int productId) {
        // Only the scheme depends on useHttps; the id becomes the last path segment, so 9 gives
        // .../action/product/9.
        if (useHttps) {
            return "https://duobao.vendor.example/action/product/" + productId;
        } else {
            return "http://duobao.vendor.example/action/product/" + productId;
        }
    }

    /**
     * 请求接口获得内容（okhttp加强版）
     */
    public ResultStatus postJson(Map<String, String> headers, String json) {
        // Only error is cleared; resultCode, resultMessage and bodyEncryptType keep values from an
        // earlier call on this helper unless this response's headers replace them, so a missing
        // BodyEncryptType header reuses the previous decoding choice.
        resultStatus.setError(false);
        String responseJson = null;
        InputStream is = null;
        Response response = null;
        try {
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.post(body);
            if (headers != null) {
                for (String key : headers.keySet()) {
                    builder.addHeader(key, headers.get(key));
                }
            }
            Request request = builder.build();
            response = buildOkHttpClient(useHttps).newCall(request).execute();
            int code = response.code();
            if (code == 200) {
                // Headers are parsed only for 200; a non-numeric ResultCode or BodyEncryptType
                // makes Integer.parseInt throw, which the outer catch turns into error with a null
                // body.
                parseResponseHeaders(response);
                int bodyEncryptType = resultStatus.getBodyEncryptType();
                // Type 0 is read as plain text, 1 as possibly gzip, and any other value yields a
                // null body while error stays false.
                if (bodyEncryptType == 0) {
                    //不需加密
                    responseJson = new String(response.body().bytes(), charset);
                } else if (bodyEncryptType == 1) {
                    //gzip
                    try {
                        is = response.body().byteStream();
                        is = new BufferedInputStream(is);
                        // Marking two bytes lets the magic number be peeked and then replayed, so
                        // GZIPInputStream or the plain reader still starts from the first byte.
                        is.mark(2);
                        InputStream gzipInputStream = is;
                        byte[] head = new byte[2];
                        int result = is.read(head);
                        is.reset();
                        // Bytes combine little-endian to match GZIP_MAGIC: a body starting 0x1f
                        // 0x8b gives 0x1f | 0x8b << 8 = 0x8b1f and is unzipped; anything else,
                        // including a one-byte body, is read as plain text.
                        int bytes = readUnsignedShort(head, 0);
                        if (result != -1 && GZIPInputStream.GZIP_MAGIC == bytes) {
                            gzipInputStream = new GZIPInputStream(is);
                        }
                        responseJson = readBody(response.body(), gzipInputStream, charset);
                    } catch (Exception e){
                        // A read failure here sets error and leaves a null body.
                        resultStatus.setError(true);
                        responseJson = null;
                        e.printStackTrace();
                    }
                } else {
                    //未知
                    responseJson = null;
                }
            } else {
                // Any status other than 200 sets error without reading headers, so earlier header
                // values in resultStatus stay.
                resultStatus.setError(true);
                responseJson = null;
            }
        } catch (Exception e) {
            resultStatus.setError(true);
            responseJson = null;
            e.printStackTrace();
        } finally {
            // The body is closed on every path: read, skipped, refused or failed part way.
            if (response != null) response.body().close();
        }
        // The body text, or null on every failure path, is stored on the shared status before it
        // is returned.
        resultStatus.setResponseJson(responseJson);
        return resultStatus;
    }

    /**
     * 请求接口，不读取返回结果
     */
    public String postString(HashMap<String, String> headers, String json) {
        // Sends the headers and an optional UTF-8 body, waits for the reply without reading it,
        // then shuts the client down; failures are printed and swallowed, and null is returned on
        // every path.
        try {
            HttpPost request = new HttpPost(url);
            if (headers != null) {
                for (String key : headers.keySet()) {
                    request.addHeader(key, headers.get(key));
                }
            }
            if (json != null) {
                request.setEntity(new StringEntity(json, "UTF-8"));
            }
            HttpClient client = createHttpClient();
            try {
                client.execute(request);
            } finally {
                client.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A fresh Apache client with 10-second connect and socket timeouts; the caller owns it and
     * must shut down its connection manager, as postString does.
     */
    public DefaultHttpClient createHttpClient() {
        // 连接超时10秒
        final int CONNECTION_TIMEOUT = 10 * 1000;
        // Socket超时10秒
        final int ON_CONTENT_TIMEOUT = 10 * 1000;

        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, ON_CONTENT_TIMEOUT);
        DefaultHttpClient client = new DefaultHttpClient(params);
        // Routes through the JVM's proxy settings.
        client.setRoutePlanner(new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
        return client;
    }

    /**
     * Builds a new client per call with 10-second connect and read timeouts. The https argument
     * only decides whether a factory from a default-initialised SSLContext is installed; the
     * request URL still chooses the scheme. If that setup throws, the error is printed and
     * OkHttp's default factory stays.
     */
    public OkHttpClient buildOkHttpClient(boolean https) {

        final int CONNECTION_TIMEOUT = 10 * 1000;
        final int ON_CONTENT_TIMEOUT = 10 * 1000;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
        b.readTimeout(ON_CONTENT_TIMEOUT, TimeUnit.MILLISECONDS);
        b.followSslRedirects(true);

        if (useProxy) {
            try {
                b.proxy(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("127.0.0.1", 8888)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (https) {
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // 使用系统默认的证书校验
                sc.init(null, null, new SecureRandom());
                b.sslSocketFactory(sc.getSocketFactory());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }
        return b.build();
    }

    private void parseResponseHeaders(Response response) {
        // Each header applies only when present and non-empty, so absent headers leave the
        // matching status fields as they were.
        String headerValue = response.header("ResultCode");
        if (!StringUtil.isEmpty(headerValue)) {
            resultStatus.setResultCode(Integer.parseInt(headerValue));
        }

        headerValue = response.header("ResultMessage");
        if (!StringUtil.isEmpty(headerValue)) {
            resultStatus.setResultMessage(decodeUrl(headerValue));
        }

        headerValue = response.header("BodyEncryptType");
        if (!StringUtil.isEmpty(headerValue)) {
            int bodyEncryptType = Integer.parseInt(headerValue);
            resultStatus.setBodyEncryptType(bodyEncryptType);
        }
    }

    /**
     * Uses URLDecoder's default-charset form, turning "a%20b+c" into "a b c"; a malformed escape
     * such as a lone % throws, and the raw value is returned instead.
     */
    private String decodeUrl(String value) {
        try {
            value = URLDecoder.decode(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Reads two bytes as an unsigned little-endian short, masking each to 0..255 so negative Java
     * bytes do not sign-extend; the array must hold index offset + 1.
     */
    private static int readUnsignedShort(byte[] bytes, int offset) {
        int head = bytes[offset] & 0xFF;
        int tail = bytes[offset + 1] & 0xFF;
        return head | (tail << 8);
    }

    private String readBody(ResponseBody body, InputStream inputStream, String encoding) throws IOException {
        // A null stream or body gives an empty string, not null.
        if (inputStream == null || body == null) {
            return "";
        }
        // contentLength is -1 when unknown, so 4096 goes to GrowableCharBuffer instead; for gzip
        // bodies it counts compressed bytes, not decoded characters.
        int length = (int) body.contentLength();
        if (length < 0) {
            length = 4096;
        }

        String charset = encoding;
        InputStream is = inputStream;
        Reader reader = new InputStreamReader(is, charset);
        GrowableCharBuffer buffer = new GrowableCharBuffer(length);
        try {
            char[] tmp = new char[1024];
            int l;
            while ((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
        } finally {
            // Closing the reader closes every wrapped stream down to the response body.
            reader.close();
        }

        return buffer.toString();
    }

    /**
     * 创建okhttp的请求，并获取返回值
     */
    public Response getResponse(HashMap<String, String> params) {
        // Returns the live response only on status 200, and the caller then owns its body and must
        // close it; other statuses close the body and return null, and any exception is printed
        // and also yields null. The GET always goes through a client without a custom TLS factory.
        try {
            String url = buildUrl(params);
            url = PercentEncoder.percentEncode(url);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            Response response = buildOkHttpClient(false).newCall(request).execute();
            int code = response.code();
            //只有返回结果正常才返回
            if (code == 200) {
                return response;
            } else {
                response.body().close();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String buildUrl(HashMap<String, String> params) {
        String httpUrl;
        if (params == null) {
            httpUrl = url;
        } else {
            StringBuffer sb = new StringBuffer("");
            boolean hasQueryString = url.lastIndexOf("?") > 0;
            for (String key : params.keySet()) {
                sb.append("&").append(key).append("=").append(params.get(key));
            }
            if (!hasQueryString) {
                sb.replace(0, 1, "?");
            }

            httpUrl = url + sb.toString();

        }
        return httpUrl;
    }

    /**
     * 获取http请求中获取xml文档对象
     */
    public Document fetchXmlDocument() throws IOException, ParserConfigurationException, SAXException {
        // getResponse(null) uses the constructor URL as is; a failed request yields null rather
        // than an exception, while parse and read errors propagate.
        Document doc = null;
        Response response = getResponse(null);
        if (response != null && response.body() != null) {
            InputStream is = response.body().byteStream();
            if (is != null) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // Rejecting any DOCTYPE stops external entities and entity expansion before
                    // parsing starts.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException e) {
                    // 解析器不支持该特性时，至少不展开实体引用
                    factory.setExpandEntityReferences(false);
                }
                DocumentBuilder db = factory.newDocumentBuilder();
                try {
                    doc = db.parse(new InputSource(is));
                } finally {
                    // Closing the stream also releases the response body, whether or not parsing
                    // succeeded.
                    is.close();
                }
            }
        }
        return doc;
    }
}
