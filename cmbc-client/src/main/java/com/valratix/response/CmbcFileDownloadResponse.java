/*
 * Carries one segment of a downloaded file: the base64 segment content with its index, length and
 * MD5, plus the file's total segment count and whole-file MD5.
 */
package com.valratix.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The segment numbers are Integer rather than int, so each can be null when it is absent.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CmbcFileDownloadResponse extends CmbcBizResponse {

    private static final long serialVersionUID = 2517770780741643506L;

    /**
     * 平台虚商号
     */
    private String platformId;

    /**
     * 代收系统交易日期
     */
    private String slcTransDate;

    /**
     * 文件段序号
     */
    private Integer segmentIndex;

    /**
     * 文件格式类型
     */
    private String fileType;

    /**
     * 文件段长度
     */
    private Integer segmentSize;

    /**
     * 文件段内容
     * base64
     */
    private String segmentContent;

    /**
     * 文件段MD5校验值
     */
    private String segmentMd5;

    /**
     * 文件总段数
     */
    private Integer segmentCount;

    /**
     * 文件MD5校验值
     */
    private String fileMd5;

    /**
     * 无意义域
     */
    private String reserve;


}
