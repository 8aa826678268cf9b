/*
 * Serializable envelope that wraps a business payload string with string header fields: version,
 * source, merchant and order numbers, transaction date, time and code, security type, and reserve
 * slots.
 */
package com.valratix.request;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class CmbcBaseRequest implements Serializable {
    private static final long serialVersionUID = 7075573535240620229L;

    /** 版本号 */
    private String version;

    /** 来源 */
    private String source;

    /** 商户号 */
    private String merchantNum;

    /** 商户订单号 */
    private String merchantSeq;

    /** 交易日期 */
    private String transDate;

    /** 交易时间 */
    private String transTime;

    /** 交易代码 */
    private String transCode;

    /** 安全性类型 */
    private String securityType;

    /** 预留字段一 */
    private String reserve1;

    /** 预留字段二 */
    private String reserve2;

    /** 预留字段三 */
    private String reserve3;

    /** 预留字段四 */
    private String reserve4;

    /** 预留字段五 */
    private String reserve5;

    /** json扩展字段 */
    private String reserveJson;

    /** 商户业务报文 */
    @NotBlank(message = "业务报文不能为空")
    private String businessContext;
}
