/*
 * Queries a payment transaction by external or platform order number, each capped at 32
 * characters. Both are optional and null passes @Length, so validation accepts a query naming
 * neither.
 */
package com.valratix.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;

/**
 * @Description: 支付类交易查询
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class JlOpenTransChnqueryPayRequest extends JlBizRequest {

    private static final long serialVersionUID = 1554839458243819252L;

    /**外部订单号*/
    @Length(max = 32, message = "外部订单号长度不能超过32")
    private String outTradeNo;
    /**平台订单号*/
    @Length(max = 32, message = "平台订单号长度不能超过32")
    private String transactionId;
}
