/*
 * Holds the fields returned by a unified payment-result query as a plain data object on top of the
 * shared CmbcBizResponse fields. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString, and @ToString(callSuper = true) makes toString include the superclass's fields
 * too. Every field is a String, so amounts such as amount, fee and actualPayAmt, and dates, times
 * and status codes, arrive as raw text that callers must parse, for example checking tradeStatus
 * against "A" for success.
 */
package com.valratix.response;

import lombok.Data;
import lombok.ToString;

/**
 * 
 * @Description 统一查询支付结果信息
 */
@Data
@ToString(callSuper = true)
public class CmbcPaymentResultSelectNewResponse extends CmbcBizResponse {

    /**
     * Pins the serialization version identifier, so instances serialized with this value still
     * deserialize after edits to the class; changing it makes Java reject streams written with the
     * old value.
     */
    private static final long   serialVersionUID = 5556413666987038284L;

    /**
     * 商户简称
     */
    private String              merchantName;

    /**
     * 商户流水号
     */
    private String              merchantSeq;

    /**
     * 金额,单位-元,两位小数
     */
    private String              amount;

    /**
     * 支付订单凭证
     */
    private String              orderInfo;

    /**
     * 支付凭证号
     */
    private String              voucherNo;

    /**
     * 银行订单号
     */
    private String              bankTradeNo;

    /**
     * 交易状态，A-交易成功
     */
    private String              tradeStatus;

    /**
     * 商户备注
     */
    private String              remark;

    /**
     * 统一订单号
     */
    private String              refNo;

    /**
     * 批次号
     */
    private String              batchNo;

    /**
     * 01-银行账户   C-银联
     */
    private String              cardType;

    /**
     * 卡号  （付款账号前四后四，中间部分用“--”替换，例如“123-1-3456”）
     */
    private String              cardNo;

    /**
     * 卡片品牌行号
     */
    private String              cbCode;

    /**
     * 卡片品牌名称
     */
    private String              cardName;

    /**
     * 手续费
     */
    private String              fee;

    /**
     * 交易类型   即时2 ；延时1
     */
    private String              tradeType;

    /**
     * 银联终端号
     */
    private String              cupTermId;

    /**
     * 授权码
     */
    private String              cupTsamNo;

    /**
     * 中心信息     第七位校验结果：   S-成功  F-失败
     */
    private String              centerInfo;

    /**
     * 中心流水号
     */
    private String              centerSeqId;

    /**
     * 银行账号
     */
    private String              bankOrderNo;

    /**
     * 银联批次号
     */
    private String              corpReserve;

    /**
     * 支付交易所用的优惠券
     */
    private String              redInfo;

    /**
     * 支付日期
     */
    private String              tranDate;

    /**
     * 支付时间
     */
    private String              tranTime;

    /**
     * 银联主扫-实际支付金额，实时扫码支付的实际支付金额，其他情况不会返回。（单位元）
     */
    private String              actualPayAmt;

    /**
     * 支付完成时间
     */
    private String              payedDatetime;

}
