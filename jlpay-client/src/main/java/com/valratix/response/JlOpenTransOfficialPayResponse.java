/*
 * Carries the result of a payment request as plain string fields, such as status, order numbers,
 * amount and the payInfo payment data, alongside the fields inherited from JlBizResponse.
 */
package com.valratix.response;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates the accessors, and the toString override also prints the inherited fields.
 */
@Data
@ToString(callSuper = true)
public class JlOpenTransOfficialPayResponse extends JlBizResponse {
    /**
     * Serialized instances stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = -3102377535667720647L;
    /**
     * 支付状态
     */
    private String status;

    /**
     * 终端编号
     */
    private String termNo;

    /**
     * 设备号
     */
    private String deviceInfo;

    /**
     * 交易号
     */
    private String transactionId;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 支付金额
     */
    private String totalFee;

    /**
     * 支付数据
     */
    private String payInfo;

    /**
     * 订单创建时间
     */
    private String orderTime;

    /**
     * 支付类型(具体类型请查看附录交易码汇总)
     */
    private String payType;

    /**
     * 交易时间
     */
    private String transTime;
}
