/*
 * Makes request IDs from random UUIDs with the dashes removed, giving 32 lowercase hex characters.
 */
package com.valratix.sdk.core.util;

import java.util.UUID;

/**
 * 请求ID生成
 */
public final class ReqIdUtil {

    private ReqIdUtil() {
    }

    public static String getId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
