/*
 * Unchecked exception for failed channel calls, so callers need not declare it; it carries a
 * message and, optionally, the cause.
 */
package com.valratix.sdk.core.exception;

/**
 * 通道接口调用异常
 */
public class FsApiException extends RuntimeException {

    private static final long serialVersionUID = 3915226128795364921L;

    public FsApiException(String message) {
        super(message);
    }

    public FsApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
