package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * 通道的应答
 */
@Data
public class ApiResponseModel {

    /**
     * 应答报文
     */
    private String responseBody;

    /**
     * 解析后的业务应答
     */
    private IResponseDefinition response;
}
