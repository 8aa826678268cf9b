/*
 * Stand-in for JL Pay's Java SDK (no registry serves it): random nonces for the x-jlpay-nonce header.
 */
package com.jlpay.open.jlpay.sdk.java.utils;

import java.security.SecureRandom;

public final class NonceUtils {

    private static final String SYMBOLS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private NonceUtils() {
    }

    public static String createNonce(int length) {
        StringBuilder nonce = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            nonce.append(SYMBOLS.charAt(RANDOM.nextInt(SYMBOLS.length())));
        }
        return nonce.toString();
    }
}
