package com.valratix.sdk.core.client.base.definition;

/**
 * 接口定义：接口地址与响应类型
 */
public interface IApiDefinition {

    /**
     * 接口相对地址，拼接在 apiParentURL 之后
     */
    String getApiURI();

    /**
     * 响应类型
     */
    Class<? extends IResponseDefinition> getResponseClass();
}
