/*
 * Client settings adding key and certificate file paths to the inherited configuration; the
 * CmbcApiClient constructor reads them.
 */
package com.valratix;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors; equals and hashCode compare only the fields declared here, not
 * inherited ones.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CmbcClientConfigModel extends DefaultClientConfigModel {
    /**
     * 本方私钥证书路径 SM2
     */
    private String fubeiPrivateKeyPath;
    /**
     * 本方公钥证书路径 SM2
     */
    private String fubeiPublicKeyPath;

    /**
     * 民生银行公钥路径
     */
    private String payCompanyPublicKeyPath;

}
