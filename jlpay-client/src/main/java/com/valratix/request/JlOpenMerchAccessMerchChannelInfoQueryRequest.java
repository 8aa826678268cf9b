/*
 * Queries a merchant's channel information by merchant number, which must be non-blank and at most
 * 15 characters.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;

/**
 * With callSuper false, two requests with the same merchNo but different mchId are equal; toString
 * still prints mchId.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class JlOpenMerchAccessMerchChannelInfoQueryRequest extends JlBizRequest {

    private static final long serialVersionUID = -19061634204662340L;

    /**
     * 商户号
     */
    @Length(max = 15, message = "merchNo长度不能超过15")
    @NotBlank(message = "商户号不能为空")
    private String merchNo;
}
