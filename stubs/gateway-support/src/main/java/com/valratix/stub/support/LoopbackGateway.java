/*
 * Shared part of this project's gateway stand-ins (stubs/jlpay-gateway, stubs/cmbc-gateway): an
 * HTTP server on loopback that answers JSON, and the helpers both stand-ins use.
 */
package com.valratix.stub.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public abstract class LoopbackGateway {

    /** The code of a refusal for a missing field. */
    private final String missingFieldCode;

    protected LoopbackGateway(String missingFieldCode) {
        this.missingFieldCode = missingFieldCode;
    }

    /** Serves this gateway on a loopback port (0: a free one). */
    protected HttpServer serve(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    protected static void respond(HttpExchange exchange, String answer) throws IOException {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    protected static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The given fields of a record. */
    protected static JSONObject view(JSONObject record, String... fields) {
        JSONObject view = new JSONObject();
        for (String field : fields) {
            view.put(field, record.get(field));
        }
        return view;
    }

    /** The field's value, refused when it is blank. */
    protected String require(JSONObject request, String field) {
        String value = request.getString(field);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(missingFieldCode, field + "不能为空");
        }
        return value;
    }

    /** The time now in Beijing, in the given pattern. */
    protected static String now(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    /** A refusal with its code and message. */
    protected static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        private final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
