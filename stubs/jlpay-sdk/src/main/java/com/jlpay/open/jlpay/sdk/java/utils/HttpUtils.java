/*
 * Stand-in for JL Pay's Java SDK (no registry serves it): URL parsing.
 */
package com.jlpay.open.jlpay.sdk.java.utils;

import java.net.MalformedURLException;
import java.net.URL;

public final class HttpUtils {

    private HttpUtils() {
    }

    public static URL parseUrl(String url) throws MalformedURLException {
        return new URL(url);
    }
}
