/*
 * Cancels an earlier order under a new, required outTradeNo of at most 32 characters. The original
 * order can be named by oriOutTradeNo or oriTransactionId, but neither is required here, so a
 * request naming neither still passes validation. Remark, server IP and coordinates are optional
 * text fields with length caps only.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;

/**
 * equals and hashCode skip the inherited mchId, while toString includes it.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class JlOpenTransCancelRequest extends JlBizRequest {

    private static final long serialVersionUID = -7761734687790444091L;

    /**外部订单号*/
    @NotBlank(message = "outTradeNo不能为空")
    @Length(max = 32, message = "outTradeNo长度不能超过32")
    private String outTradeNo;

    /**
     * 原请求订单号
     */
    @Length(max = 32, message = "oriOutTradeNo长度不能超过32")
    private String oriOutTradeNo;

    /**
     * 原交易单号
     * 平台订单号
     */
    @Length(max = 32, message = "oriTransactionId长度不能超过32")
    private String oriTransactionId;

    /**
     * 备注信息
     */
    @Length(max = 500, message = "remark长度不能超过500")
    private String remark;

    /**
     * 发起支付的服务器ip
     */
    @Length(max = 60, message = "mchCreateIp长度不能超过60")
    private String mchCreateIp;

    /**
     * 经度
     */
    @Length(max = 10, message = "longitude长度不能超过10")
    private String longitude;

    /**
     * 纬度
     */
    @Length(max = 10, message = "latitude长度不能超过10")
    private String latitude;
}
