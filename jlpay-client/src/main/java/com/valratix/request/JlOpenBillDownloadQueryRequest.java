/*
 * Carries a reconciliation-file download query: billType must be non-blank and at most two
 * characters, while dt is optional. An eight-digit yyyyMMdd value fits dt's cap exactly, but its
 * content is not checked as a date, and a null dt passes because @Length accepts null.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;

/**
 * @Description: 下载对账文件
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class JlOpenBillDownloadQueryRequest extends JlBizRequest {

    private static final long serialVersionUID = 2583077295003674752L;

    /**
     * @desc 账单类型
     * @notNull true
     */
    @NotBlank(message = "billType不能为空")
    @Length(max = 2, message = "billType长度不能超过2")
    private String billType;

    /**
     * @desc 对账时间 格式应该为yyyyMMdd
     * @notNull false
     */
    @Length(max = 8, message = "dt长度不能超过8")
    private String dt;

}
