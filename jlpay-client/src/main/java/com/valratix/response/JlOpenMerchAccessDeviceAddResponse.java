/*
 * Result of adding a device: the inherited status fields plus merchant, terminal and device
 * numbers, with toString including the base fields.
 */
package com.valratix.response;

import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class JlOpenMerchAccessDeviceAddResponse extends JlBizResponse {

    private static final long serialVersionUID = 3436752185474654796L;

    /* 商户号 */
    private String merchNo;
    /* 金灵终端号 */
    private String termNo;
    /* 终端号 */
    private String deviceNo;
}
