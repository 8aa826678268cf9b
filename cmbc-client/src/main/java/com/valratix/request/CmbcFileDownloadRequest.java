/*
 * Request for one segment of a daily detail file: the date, segment index, file type and segment
 * size must be non-blank strings; the date must be exactly 8 characters, but only its length is
 * checked, not the yyyyMMdd pattern or whether it holds digits.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

/**
 * 商户下载明细文件Request
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CmbcFileDownloadRequest extends CmbcBizRequest {
    private static final long serialVersionUID = 4241993458190676749L;

    /** 交易明细单日期 */
    @NotBlank(message = "交易明细单日期不能为空")
    @Length(min = 8, max = 8, message = "交易明细单日期格式不正确，应为yyyyMMdd")
    private String slcTransDate;

    /** 块文件索引 */
    @NotBlank(message = "块文件索引不能为空")
    private String segmentIndex;

    /** 文件类型 */
    @NotBlank(message = "文件类型不能为空")
    private String fileType;

    /** 块大小 */
    @NotBlank(message = "块大小不能为空")
    private String segmentSize;

    /** 备注信息 */
    private String reserve;
}
