/*
 * Lombok data holder naming a client, with a combined label for logs.
 */
package com.valratix.sdk.core.client.base.model;

import lombok.Data;

/**
 * 客户端信息
 */
@Data
public class ClientInfoModel {

    /**
     * 客户端名称
     */
    private String clientName;

    /**
     * 客户端编码
     */
    private String clientCode;

    /**
     * 日志中使用的客户端描述
     */
    public String getClientDesc() {
        // Builds "name[code]", e.g. "Demo[D01]"; a null field appears as the text "null".
        return clientName + "[" + clientCode + "]";
    }
}
