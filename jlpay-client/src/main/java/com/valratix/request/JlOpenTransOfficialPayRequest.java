/*
 * Carries the parameters of a unified order on the official payment channel as String fields
 * checked by Bean Validation annotations. Lombok @Data generates the accessors, and
 * @ToString(callSuper = true) adds the inherited JlBizRequest fields to the string form. @NotBlank
 * rejects null, empty or whitespace-only values on required fields such as termNo, openId,
 * outTradeNo, body, attach and totalFee. @Length passes null, so the optional fields may stay
 * unset. Amounts, coordinates and the validity period are strings, so their limits count
 * characters: a totalFee of "100.00" uses 6 of its 15.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

import lombok.Data;
import lombok.ToString;

/**
 * 官方渠道支付-统一下单接口请求实体类
 */
@Data
@ToString(callSuper = true)
public class JlOpenTransOfficialPayRequest  extends JlBizRequest {
    /**
     * Fixes the serialization identifier so that changing the field set does not make the JVM
     * compute a new one, which would break deserialization of existing instances.
     */
    private static final long serialVersionUID = 1808735248885989330L;
    /**终端号*/
    @NotBlank(message="终端号不能为空")
    @Length(max=8,message="终端号长度不能超过8")
    private String termNo;
    /**交易类型*/
    @NotBlank(message="交易类型不能为空")
    @Length(max=10,message="交易类型长度不能超过10")
    private String payType;
    /**用户标识*/
    @NotBlank(message="用户标识不能为空")
    @Length(max=32,message="用户标识长度不能超过32")
    private String openId;
    /**公众账号ID*/
    @Length(max=20,message="公众账号ID长度不能超过20")
    private String subAppid;
    /**指定支付方式*/
    @Length(max=60,message="指定支付方式长度不能超过60")
    private String limitPay;
    /**外部订单号*/
    @NotBlank(message="外部订单号不能为空")
    @Length(max=32,message="外部订单号长度不能超过32")
    private String outTradeNo;
    /**订单有效期*/
    @Length(max=4,message="订单有效期长度不能超过4")
    private String paymentValidTime;
    /**商品标题*/
    @NotBlank(message="商品标题不能为空")
    @Length(max=32,message="商品标题长度不能超过32")
    private String body;
    /**商品描述*/
    @NotBlank(message="商品描述不能为空")
    @Length(max=500,message="商品描述长度不能超过500")
    private String attach;
    /**交易金额*/
    @NotBlank(message="交易金额不能为空")
    @Length(max=15,message="交易金额长度不能超过15")
    private String totalFee;
    /**备注信息*/
    @Length(max=500,message="备注信息长度不能超过500")
    private String remark;
    /**回调地址*/
    @Length(max=200,message="回调地址长度不能超过200")
    private String notifyUrl;
    /**操作员编号*/
    @Length(max=32,message="操作员编号长度不能超过32")
    private String opUserId;
    /**门店号*/
    @Length(max=32,message="门店号长度不能超过32")
    private String opShopId;
    /**终端设备号*/
    @Length(max=32,message="终端设备号长度不能超过32")
    private String deviceInfo;
    /**终端IP*/
    @Length(max=60,message="终端IP长度不能超过60")
    private String mchCreateIp;
    /**经度*/
    @Length(max=10,message="经度长度不能超过10")
    private String longitude;
    /**纬度*/
    @Length(max=10,message="纬度长度不能超过10")
    private String latitude;
    /**订单优惠标记*/
    @Length(max=32,message="订单优惠标记长度不能超过32")
    private String goodsTag;
    /**商品详情*/
    @Length(max=6000,message="商品详情长度不能超过6000")
    private String goodsData;
    /**终端信息*/
    private String terminalInfo;
}
