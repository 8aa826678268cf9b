/*
 * Customs clearance cancellation request that needs a merchant serial number of up to 32
 * characters and the original order number of up to 48; the remark is optional but capped at 1024.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

/**
 * Because callSuper is false, the inherited merchantNo is left out of equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CmbcCustomsClearCancelRequest extends CmbcBizRequest {
    private static final long serialVersionUID = 3540164170380174865L;

    /** 商户流水号 */
    @NotBlank(message = "商户流水号不能为空")
    @Length(max = 32, message = "商户流水号长度不能超过32")
    private String mchSeqNo;

    /** 原交易商户订单号 */
    @NotBlank(message = "原交易商户订单号不能为空")
    @Length(max = 48, message = "原交易商户订单号长度不能超过48")
    private String orderNo;

    /** 备注信息 */
    @Length(max = 1024, message = "备注信息长度不能超过1024")
    private String reserve;

}
