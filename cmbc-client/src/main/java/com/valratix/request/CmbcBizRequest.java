/*
 * Common base for business requests that carries the merchant number; Hibernate's @Length accepts
 * null, so merchantNo is optional but capped at 21 characters.
 */
package com.valratix.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 请求生产包含的公共字段
 */
@Data
public class CmbcBizRequest implements IRequestDefinition {
    private static final long serialVersionUID = 6278818317671592038L;

    /** 商户号 */
    @Length(max = 21, message = "商户号长度不能超过21")
    private String merchantNo;
}
