/*
 * Result of cancelling a transaction: the inherited status fields plus the cancel status,
 * platform, merchant and third-party order numbers, the original order's numbers, pay type, total
 * fee and times.
 */
package com.valratix.response;

import lombok.Data;
import lombok.ToString;

/**
 * totalFee is in fen, so "150" means 1.50 yuan; both times use yyyyMMddHHmmss.
 */
@ToString(callSuper = true)
@Data
public class JlOpenTransCancelResponse extends JlBizResponse {

    private static final long serialVersionUID = 326691565760087398L;

    /* 交易状态 */
    private String status;
    /* 平台订单号 */
    private String transactionId;
    /* 商户订单号 */
    private String outTradeNo;
    /* 第三方订单号 */
    private String chnTransactionId;
    /* 原订单号 */
    private String oriOutTradeNo;
    /* 平台原订单号 */
    private String oriTransactionId;
    /* 下单时间，格式yyyyMMddHHmmss(北京时间) */
    private String orderTime;
    /* 支付方式 */
    private String payType;
    /* 订单总金额，单位为分 */
    private String totalFee;
    /* 交易完成时间，格式yyyyMMddHHmmss(北京时间) */
    private String transTime;
}
