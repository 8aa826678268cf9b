/*
 * Names each trade operation by a relative path and the IResponseDefinition class its answer is
 * read into. CmbcApiClientTest and CmbcExample pass a constant to CmbcApiClient.execute, and
 * CmbcExample also looks constants up by name with valueOf, so renaming a constant changes the
 * accepted command-line argument.
 */
package com.valratix.apienum;

import com.valratix.response.CmbcBizResponse;
import com.valratix.response.CmbcCustomsClearCancelResponse;
import com.valratix.response.CmbcFileDownloadResponse;
import com.valratix.response.CmbcLcbpPayResponse;
import com.valratix.response.CmbcPaymentResultSelectNewResponse;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

/**
 * 民生银行交易接口定义
 */
public enum CmbcTradeApiDefinitionEnum implements IApiDefinition {

    /**
     * 支付
     */
    LCBP_PAY("/lcbpPay", CmbcLcbpPayResponse.class),

    /**
     * 统一查询支付结果
     */
    PAYMENT_RESULT_SELECT_NEW("/paymentResultSelectNew", CmbcPaymentResultSelectNewResponse.class),

    /**
     * 商户退款
     */
    CANCEL_TRANS("/cancelTrans", CmbcBizResponse.class),

    /**
     * 海关清关撤销
     */
    CUSTOMS_CLEAR_CANCEL("/customsClearCancel", CmbcCustomsClearCancelResponse.class),

    /**
     * 商户下载明细文件
     */
    FILE_DOWNLOAD("/fileDownload", CmbcFileDownloadResponse.class);

    private final String apiURI;

    /**
     * CANCEL_TRANS uses the shared CmbcBizResponse rather than an operation-specific class, and
     * the tests read a refund's outcome only from the gate return code and message.
     */
    private final Class<? extends IResponseDefinition> responseClass;

    CmbcTradeApiDefinitionEnum(String apiURI, Class<? extends IResponseDefinition> responseClass) {
        this.apiURI = apiURI;
        this.responseClass = responseClass;
    }

    @Override
    public String getApiURI() {
        return apiURI;
    }

    @Override
    public Class<? extends IResponseDefinition> getResponseClass() {
        return responseClass;
    }
}
