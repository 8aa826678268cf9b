package com.valratix.sdk.core.client.base.model;

import lombok.Data;

/**
 * 客户端默认配置
 */
@Data
public class DefaultClientConfigModel {

    /**
     * 接口根地址
     */
    private String apiParentURL;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 代理商ID
     */
    private String agentId;

    /**
     * 本方私钥
     */
    private String fubeiPrivateKey;

    /**
     * 支付通道公钥
     */
    private String payCompanyPublicKey;

    /**
     * 私钥密码
     */
    private String password;
}
