package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;

import lombok.Data;

/**
 * 一次请求的上下文
 */
@Data
public class DefaultRequestContext {

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * 接口定义
     */
    private IApiDefinition iApiDefinition;

    /**
     * 本次请求使用的配置
     */
    private DefaultClientConfigModel apiClientConfig;

    /**
     * 客户端信息
     */
    private ClientInfoModel clientInfoModel;
}
