/*
 * Thin wrappers over an SLF4J logger: info and debug check the level before logging, and error
 * moves the exception behind the format arguments.
 */
package com.valratix.sdk.core.util;

import java.util.Arrays;

import org.slf4j.Logger;

/**
 * 日志工具
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void info(Logger logger, String format, Object... args) {
        if (logger.isInfoEnabled()) {
            logger.info(format, args);
        }
    }

    public static void debug(Logger logger, String format, Object... args) {
        if (logger.isDebugEnabled()) {
            logger.debug(format, args);
        }
    }

    /**
     * 记录错误日志，异常在格式参数之前传入
     */
    public static void error(Logger logger, String format, Throwable e, Object... args) {
        // SLF4J logs a Throwable in the last argument slot, when no placeholder uses it, as the
        // exception with its stack trace. That is why e is appended after args, e.g. {orderId}
        // becomes {orderId, e}.
        Object[] withThrowable = Arrays.copyOf(args, args.length + 1);
        withThrowable[args.length] = e;
        logger.error(format, withThrowable);
    }
}
