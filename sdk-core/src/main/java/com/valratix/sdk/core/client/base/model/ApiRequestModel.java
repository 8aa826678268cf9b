package com.valratix.sdk.core.client.base.model;

import java.util.Map;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import lombok.Data;

/**
 * 发往通道的请求
 */
@Data
public class ApiRequestModel {

    /**
     * 请求地址
     */
    private String apiURL;

    /**
     * 请求头
     */
    private Map<String, String> headMap;

    /**
     * 内容类型
     */
    private String contentType;

    /**
     * 请求报文
     */
    private String requestBody;

    /**
     * 表单参数
     */
    private Map<String, Object> requestForm;

    /**
     * 原始业务请求
     */
    private IRequestDefinition request;
}
