/*
 * Base response bean for these JL client calls: it holds the status code, status message, merchant
 * number and institution code, and Lombok generates accessors, equals, hashCode and toString.
 */
package com.valratix.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

@Data
public class JlBizResponse implements IResponseDefinition {

    private static final long serialVersionUID = -3255144917907846300L;

    /**
     * 申请状态码
     */
    private String retCode;

    /**
     * 申请状态描述
     */
    private String retMsg;

    /**
     * 商户号
     */
    private String mchId;

    /**
     * 机构号
     */
    private String orgCode;
}
