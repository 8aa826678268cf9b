/*
 * Stand-in for JL Pay's Java SDK (no registry serves it): the exception for a failed HTTP call.
 */
package com.jlpay.open.jlpay.sdk.java.exception;

public class HttpExecutionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public HttpExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
