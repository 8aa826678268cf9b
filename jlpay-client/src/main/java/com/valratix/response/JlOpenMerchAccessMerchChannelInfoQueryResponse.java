/*
 * Result of a merchant channel-info query: the merchant number plus a list of per-channel entries.
 * Each entry gives the channel and organisation IDs, the channel-side merchant number and names,
 * report status with failure reason, submission time, and WeChat and Alipay fee types. Every value
 * is kept as a string.
 */
package com.valratix.response;

import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class JlOpenMerchAccessMerchChannelInfoQueryResponse extends JlBizResponse {

    private static final long serialVersionUID = 2555642233132106001L;

    /* 商户号 */
    private String merchNo;
    /* 通道信息 */
    private List<ChannelInfo> channelInfo;

    /**
     * 通道信息
     */
    @ToString(callSuper = true)
    @Data
    public static class ChannelInfo implements Serializable {

        /**
         * ChannelInfo is Serializable in its own right, so the entries in channelInfo can be
         * serialized with the response; this UID fixes its stream version.
         */
        private static final long serialVersionUID = -8254736473070476642L;

        /* 通道ID */
        private String channelId;
        /* 通道机构ID */
        private String channelOrgId;
        /* 渠道商户号 */
        private String channelMerchNo;
        /* 渠道商户名称 */
        private String channelMerchName;
        /* 渠道商户简称 */
        private String channelMerchShortname;
        /* 状态，0.未上报 1.审核中 2.审核失败 3.审核成功 */
        private String reportStatus;
        /* 审核失败原因 */
        private String failReason;
        /* 提交时间，yyyy-MM-dd HH:mm:ss */
        private String reportTime;
        /* 微信渠道费率 */
        private String wxFeeType;
        /* 支付宝渠道费率 */
        private String aliFeeType;
    }
}
