/*
 * Stand-in for JL Pay's Java SDK (no registry serves it): signs and verifies HTTP requests and answers.
 * The signed text of a request is, each part followed by "\n":
 *   method, URL path, x-jlpay-timestamp header, x-jlpay-nonce header, body
 * e.g. "POST\n/open/trans/chnquery\n1766000000\nAbC...\n{...}\n", encoded as UTF-8.
 * That of an answer is its x-jlpay-timestamp header, x-jlpay-nonce header and body, the same way.
 */
package com.jlpay.open.jlpay.sdk.java.sign;

import java.nio.charset.StandardCharsets;

import com.jlpay.open.jlpay.sdk.java.http.HttpRequest;

public class SignVerifierManager {

    private final SignVerifier signVerifier;

    public SignVerifierManager(SignVerifier signVerifier) {
        this.signVerifier = signVerifier;
    }

    public String sign(HttpRequest request) {
        return signVerifier.sign(signText(request));
    }

    public boolean verify(HttpRequest request, String sign) {
        return sign != null && signVerifier.verify(signText(request), sign);
    }

    public String signResponse(String timestamp, String nonce, String body) {
        return signVerifier.sign(responseText(timestamp, nonce, body));
    }

    public boolean verifyResponse(String timestamp, String nonce, String body, String sign) {
        return sign != null && signVerifier.verify(responseText(timestamp, nonce, body), sign);
    }

    private static byte[] responseText(String timestamp, String nonce, String body) {
        return (timestamp + "\n" + nonce + "\n" + body + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] signText(HttpRequest request) {
        String text = request.getMethod() + "\n"
                + request.getUrl().getPath() + "\n"
                + request.getHeaders().get("x-jlpay-timestamp") + "\n"
                + request.getHeaders().get("x-jlpay-nonce") + "\n"
                + (request.getBody() == null ? "" : request.getBody()) + "\n";
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
