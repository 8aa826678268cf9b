/*
 * Base request carrying the optional institution number mchId, capped at 15 characters when
 * validated; every request class in this package extends it.
 */
package com.valratix.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class JlBizRequest implements IRequestDefinition {

    private static final long serialVersionUID = -8741013352746220359L;

    /**
     * 机构号
     */
    @Length(max = 15, message = "mchId长度不能超过15")
    private String mchId;

}
