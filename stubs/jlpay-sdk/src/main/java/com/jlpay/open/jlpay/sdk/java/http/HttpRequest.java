/*
 * Stand-in for JL Pay's Java SDK (no registry serves it): an HTTP request to be signed and sent.
 * Header names are kept as given; getHeaders() is the request's own, mutable map.
 */
package com.jlpay.open.jlpay.sdk.java.http;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    private final URL url;
    private final Map<String, String> headers;
    private final String body;
    private final HttpMethod method;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
        this.method = builder.method;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public URL getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public String toString() {
        return "HttpRequest(method=" + method + ", url=" + url + ", headers=" + headers + ", body=" + body + ")";
    }

    public static class Builder {
        private URL url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String body;
        private HttpMethod method;

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public Builder addHeader(String name, String value) {
            this.headers.put(name, value);
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
