package com.valratix.response;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class JlOpenTransChnqueryResponse extends JlBizResponse {
    private static final long serialVersionUID = -5755514179238645189L;
    /**
     * 支付状态
     */
    private String status;

    /**
     * 交易号
     */
    private String transactionId;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 交易方订单号
     */
    private String chnTransactionId;

    /**
     * 支付金额
     */
    private String totalFee;

    /**
     * 订单创建时间
     */
    private String orderTime;

    /**
     * 交易时间
     */
    private String transTime;

    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 终端编号
     */
    private String termNo;

    /**
     * 设备号
     */
    private String deviceInfo;

    /**
     * 备注
     */
    private String remark;

    /**
     * 商户操作员编号
     */
    private String opUserId;
    /**
     * 商家门店编号
     */
    private String opShopId;

    /**
     * 折扣后支付金额
     */
    private String finnalAmount;
    /**
     * 折扣金额
     */
    private String discountAmount;
    /**
     * 优惠短说
     */
    private String discountName;
    /**
     * 优惠信息
     */
    private String couponInfo;

    /**
     * 交易类型 ACCESS_USERPAY:被扫支付 ACCESS_USERWEPAY:公众号支付 ACCESS_USERAPPALIPAY:支付宝app支付
     * ACCESS_USERUNIONPAY:银联二维码 ACCESS_USERAPPWEPAY:微信app支付
     * ACCESS_ALIAPPURLQRORDERPAY:支付宝用户主扫商家 ACCESS_WEIXINDIGITALQRORDERPAY:微信动态码主扫
     * PLUGIN_TENPAY:微信APPID支付 ACCESS_AGENDCY_USERPAY:代扣-银行卡代收 ACCESS_AGENDCYPAL_USERPAY:代扣-余额代收
     * RETAIL:模拟交易
     */
    private String payType;
    /**
     * 支付的openId或者用户消费支付宝号 公众号的openId 支付宝钱包则是buyer_logon_id 例如188xxxxxx
     */
    private String subOpenid;
    /**
     * 码状态
     */
    private String qrcodeState;

}
