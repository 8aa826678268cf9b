/*
 * Minimal HTTP POST helper on HttpURLConnection: it encodes a string body with one charset and
 * sends it with the given headers and timeouts. It then reads the reply body, or the error body,
 * with the same charset, optionally copies the response headers, and turns any non-2xx status into
 * an IOException that carries the reply text. Each call opens and disconnects its own connection,
 * so calls share no state.
 */
package com.valratix.sdk.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * HTTP 工具
 */
public final class FsHttpUtil {

    private FsHttpUtil() {
    }

    /**
     * 以 POST 方式发送字符串报文，返回应答报文
     *
     * @param url            请求地址
     * @param body           请求报文
     * @param contentType    内容类型，为空时由请求头决定
     * @param charset        报文字符集，为空时取 UTF-8
     * @param connectTimeout 连接超时（毫秒）
     * @param readTimeout    读取超时（毫秒）
     * @param headers        请求头
     * @return 应答报文
     * @throws IOException 通信失败或应答状态不是 2xx
     */
    public static String postString(String url, String body, String contentType, String charset,
                                    int connectTimeout, int readTimeout, Map<String, String> headers) throws IOException {
        // A null responseHeaders map makes the full overload skip copying headers.
        return postString(url, body, contentType, charset, connectTimeout, readTimeout, headers, null);
    }

    /**
     * 以 POST 方式发送字符串报文，返回应答报文，并将应答头（名称小写）放入 responseHeaders
     */
    public static String postString(String url, String body, String contentType, String charset, int connectTimeout,
                                    int readTimeout, Map<String, String> headers, Map<String, String> responseHeaders) throws IOException {
        // One charset both encodes the request and decodes the reply. An unknown name makes
        // Charset.forName throw an unchecked exception before any connection is opened.
        Charset encoding = charset == null || charset.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charset);
        // openConnection does not contact the server yet. The cast assumes an http or https URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setDoOutput(true);
            // The map headers are set first, so a non-empty contentType argument overrides any
            // Content-Type in the map.
            if (headers != null) {
                headers.forEach(connection::setRequestProperty);
            }
            if (contentType != null && !contentType.isEmpty()) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            try (OutputStream out = connection.getOutputStream()) {
                // A null body sends an empty POST body.
                out.write(body == null ? new byte[0] : body.getBytes(encoding));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and up are read from the error stream. That stream can be null when
            // the server sent no body, which gives an empty string.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : read(in, encoding);
            if (responseHeaders != null) {
                // The null-named entry, the status line, is filtered out. Names are lower-cased so
                // lookups ignore the server's casing, and a repeated header keeps the last value,
                // as getHeaderField returns.
                connection.getHeaderFields().keySet().stream().filter(Objects::nonNull)
                        .forEach(name -> responseHeaders.put(name.toLowerCase(Locale.ROOT), connection.getHeaderField(name)));
            }
            // Integer division groups the statuses: 201 / 100 = 2 passes, while 302 / 100 = 3 and
            // 404 / 100 = 4 throw. Headers are already copied at this point, so a caller can still
            // read them after the exception.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " " + url + ": " + answer);
            }
            return answer;
        } finally {
            // Releases the connection whether the call returns or throws.
            connection.disconnect();
        }
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and then closes it. Decoding happens once at
     * the end, so a multi-byte character split across two chunks still decodes correctly.
     */
    private static String read(InputStream in, Charset encoding) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = stream.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), encoding);
        }
    }
}
