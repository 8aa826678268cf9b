/*
 * Asks to add a device to a merchant. When validated, merchNo (up to 15 characters) and deviceType
 * (up to 12) must be non-blank, and the other fields are optional with only length caps. A null
 * shopId, deviceNo or address therefore passes. Lombok's callSuper settings make toString include
 * the inherited mchId while equals and hashCode ignore it.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;

/**
 * @Description: 加机api
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class JlOpenMerchAccessDeviceAddRequest extends JlBizRequest {

    private static final long serialVersionUID = 9015699439488014162L;
    /**商户号*/
    @Length(max = 15, message = "merchNo长度不能超过15")
    @NotBlank(message = "商户号不能为空")
    private String merchNo;

    /**加机设备*/
    @Length(max = 12, message = "deviceType长度不能超过12")
    @NotBlank(message = "加机类型不能为空")
    private String deviceType;

    /**收银台类型*/
    @Length(max = 12, message = "shopCounterType长度不能超过12")
    private String shopCounterType;

    /**机器号*/
    @Length(max = 15, message = "deviceNo长度不能超过15")
    private String deviceNo;

    /**店铺ID*/
    @Length(max = 15, message = "shopId长度不能超过15")
    private String shopId;

    /**打印/mpos小票上显示的商户名*/
    @Length(max = 256, message = "printMerchName长度不能超过256")
    private String printMerchName;

    /**设备地址*/
    @Length(max = 256, message = "detAddress长度不能超过256")
    private String detAddress;
}
