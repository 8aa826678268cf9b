/*
 * Empty base for decrypted business responses; subclasses add the fields.
 */
package com.valratix.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

@Data
public class CmbcBizResponse implements IResponseDefinition {

    private static final long serialVersionUID = -241658877832260749L;
}
