/*
 * Holds the public fields common to every response: the merchant order, trade type, gateway
 * sequence, date, time and return type, code and message, reserve and JSON fields, and the
 * business context as a base64 string. A separate field holds the decrypted business data as an
 * IResponseDefinition, so any business response class can sit there. Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.valratix.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

/**
 * @Description: 公共响应字段
 */
@Data
public class CmbcBaseResponse implements IResponseDefinition {

    /**
     * Fixed serialization identity for this class.
     */
    private static final long serialVersionUID = -7643691879529232659L;
    /**
     * 商户订单号
     */
    private String merchantSeq;

    /**
     * 交易类型
     */
    private String transCode;

    /**
     * 划付流水号
     */
    private String gateSeq;

    /**
     * 代收付平台交易日期
     */
    private String gateTransDate;

    /**
     * 代收付平台交易时间
     */
    private String gateTransTime;

    /**
     * 返回结果类型
     */
    private String gateReturnType;

    /**
     * 返回码
     */
    private String gateReturnCode;

    /**
     * 返回信息
     */
    private String gateReturnMessage;

    /**
     * 结果信息1
     */
    private String reserve1;

    /**
     * 结果信息2
     */
    private String reserve2;

    /**
     * 结果信息3
     */
    private String reserve3;

    /**
     * json结果信息
     */
    private String reserveJson;

    /**
     * 业务响应上下文
     * base64编码后字符串
     */
    private String businessContext;

    /**
     * 解密后的业务数据
     */
    private IResponseDefinition decryptBusinessContext;
}
