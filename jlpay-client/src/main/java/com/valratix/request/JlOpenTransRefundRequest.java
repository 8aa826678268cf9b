/*
 * Holds the parameters of a refund as String fields with Bean Validation limits, plus a toString
 * that includes the inherited JlBizRequest fields. Only outTradeNo and totalFee are required. No
 * annotation requires oriOutTradeNo or oriTransactionId, so a request naming neither still passes
 * validation.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

import lombok.Data;
import lombok.ToString;

/**
 * 交易退款请求实体类
 */
@Data
@ToString(callSuper = true)
public class JlOpenTransRefundRequest extends JlBizRequest {
    /**
     * Pins the serialization identifier so that edits to the fields keep serialized instances
     * readable.
     */
    private static final long serialVersionUID = 1554839458243819252L;
    /**外部订单号*/
    @NotBlank(message="外部订单号不能为空")
    @Length(max=32,message="外部订单号长度不能超过32")
    private String outTradeNo;
    /**原外部订单号*/
    @Length(max=32,message="原外部订单号长度不能超过32")
    private String oriOutTradeNo;
    /**原平台订单号*/
    @Length(max=32,message="原平台订单号长度不能超过32")
    private String oriTransactionId;
    /**交易金额*/
    @NotBlank(message="交易金额不能为空")
    @Length(max=15,message="交易金额长度不能超过15")
    private String totalFee;
    /**备注*/
    @Length(max=500,message="备注长度不能超过500")
    private String remark;
    /**终端IP*/
    @Length(max=60,message="终端IP长度不能超过60")
    private String mchCreateIp;
    /**经度*/
    @Length(max=10,message="经度长度不能超过10")
    private String longitude;
    /**纬度*/
    @Length(max=10,message="纬度长度不能超过10")
    private String latitude;
}
