/*
 * Refund request whose order number, merchant serial number and refund amount must be non-blank
 * strings of at most 48, 32 and 20 characters; the amount is checked only for length, not as a
 * number, and equals and hashCode skip the inherited merchantNo, though toString prints it.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

/**
 * 商户退款请求
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CmbcCancelTransRequest extends CmbcBizRequest {
    private static final long serialVersionUID = -2771995265125191422L;

    /** 商户订单号 */
    @NotBlank(message = "商户订单号不能为空")
    @Length(max = 48, message = "商户订单号长度不能超过48")
    private String merchantSeq;

    /** 商户流水号 */
    @NotBlank(message = "商户流水号不能为空")
    @Length(max = 32, message = "商户流水号长度不能超过32")
    private String mchSeqNo;

    /** 退款金额 */
    @NotBlank(message = "退款金额不能为空")
    @Length(max = 20, message = "退款金额长度不能超过20")
    private String orderAmount;

    /** 订单摘要 */
    private String orderNote;

    /** 备注信息 */
    private String reserve;
}
