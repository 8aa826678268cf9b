/*
 * Business response to a customs clearance cancel, holding the platform, merchant, output time,
 * customs order number and customs status.
 */
package com.valratix.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * equals and hashCode skip the superclass fields, which are empty here, while toString includes
 * them.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CmbcCustomsClearCancelResponse extends CmbcBizResponse {

    private static final long serialVersionUID = 7894095360434217126L;

    /**
     * 平台号
     */
    private String platformId;

    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 当前系统时间
     */
    private String outputTime;

    /**
     * 海关唯一交易识别号
     */
    private String orderNo;

    /**
     * 海关状态；0为待海关回复
     */
    private String tradeStatus;

    /**
     * 无意义域
     */
    private String reserve;

}
