/*
 * Stand-in for JL Pay's Java SDK (no registry serves it): the HTTP methods this project uses.
 */
package com.jlpay.open.jlpay.sdk.java.http;

public enum HttpMethod {
    POST
}
