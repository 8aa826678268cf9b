/*
 * Carries the fields of a payment request as a plain mutable bean on top of CmbcBizRequest, with
 * every value held as a String. Thirteen fields carry Bean Validation constraints: seven must be
 * non-blank and have length caps, six more are optional with caps only, and the remaining fourteen
 * are unchecked. Nothing is checked when a value is set; the annotations act only when a caller
 * passes the object to a validator. equals and hashCode cover the 27 fields declared here through
 * their getters, and toString prints them after the superclass's own text.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

/**
 * 支付请求对象
 */
public class CmbcLcbpPayRequest extends CmbcBizRequest {
    /**
     * 支付请求对象序列号
     */
    private static final long serialVersionUID = 136353599918433327L;

    /**
     * 支付类型
     */
    @NotBlank(message = "支付类型不能为空")
    @Length(max = 30, message = "支付类型长度不能超过30")
    private String selectTradeType;

    /**
     * 交易金额
     */
    @NotBlank(message = "交易金额不能为空")
    @Length(max = 30, message = "交易金额长度不能超过30")
    private String amount;

    /**
     * 订单信息
     */
    @NotBlank(message = "订单信息不能为空")
    @Length(max = 128, message = "订单信息长度不能超过128")
    private String orderInfo;

    /**
     * 商户订单号
     */
    @NotBlank(message = "商户订单号不能为空")
    @Length(max = 48, message = "商户订单号长度不能超过48")
    private String merchantSeq;

    /**
     * 商户流水号
     */
    @NotBlank(message = "商户流水号不能为空")
    @Length(max = 32, message = "商户流水号长度不能超过32")
    private String mchSeqNo;

    /**
     * 订单日期
     */
    @NotBlank(message = "订单日期不能为空")
    @Length(max = 8, message = "订单日期长度不能超过8")
    private String transDate;

    /**
     * 订单时间
     */
    @NotBlank(message = "订单时间不能为空")
    @Length(max = 17, message = "订单时间长度不能超过17")
    private String transTime;

    /**
     * 通知地址
     */
    @Length(max = 512, message = "通知地址长度不能超过512")
    private String notifyUrl;

    /**
     * 备注信息
     */
    @Length(max = 200, message = "备注信息长度不能超过200")
    private String remark;

    /**
     * 公众号appId
     */
    @Length(max = 18, message = "公众号 appId 长度不能超过18")
    private String subAppId;

    /**
     * 用户openId
     */
    @Length(max = 28, message = "用户 openId 长度不能超过28")
    private String subOpenId;

    /**
     * 用户标识
     */
    @Length(max = 16, message = "用户标识长度不能超过16")
    private String userId;

    /**
     * 服务商附加信息
     */
    @Length(max = 40, message = "服务商附加信息长度不能超过40")
    private String fuyan;

    /**
     * 保留字段
     */
    private String reserve;

    /**
     * 设备信息
     */
    private String deviceInfo;

    /**
     * 扩展数据
     */
    private String inExtData;

    /**
     * 地理位置
     */
    private String gps;

    /**
     * No description is given for this field; like the other unannotated fields it accepts any
     * value, including null, and still takes part in equals, hashCode and toString.
     */
    private String station;

    /**
     * 网络地址
     */
    private String termIP;

    /**
     * Unvalidated and optional; any value passes, and it is compared and hashed like every other
     * field of this class.
     */
    private String netLicense;

    /**
     * 终端类型
     */
    private String termType;

    /**
     * 设备序列号
     */
    private String serialNum;

    /**
     * 终端随机数
     */
    private String randNum;

    /**
     * 终端密文
     */
    private String secrtText;

    /**
     * 应用版本号
     */
    private String appVersion;

    /**
     * 渠道类型
     */
    private String chnlType;

    /**
     * Last declared field and the last term folded into hashCode and printed by toString;
     * unvalidated, so null or a string of any length passes.
     */
    private String upayPID;

    /**
     * Getters return the stored reference as is, possibly null; equals, hashCode and toString read
     * fields through them, so a subclass overriding a getter also changes those results.
     */
    public String getSelectTradeType() {
        return selectTradeType;
    }

    /**
     * Amount is text, not a number: validation requires only at least one non-whitespace character
     * and at most 30 characters, so a value such as "abc" passes and nothing in this class parses
     * it.
     */
    public String getAmount() {
        return amount;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getMerchantSeq() {
        return merchantSeq;
    }

    public String getMchSeqNo() {
        return mchSeqNo;
    }

    /**
     * Required non-blank and capped at 8 characters; no date format is checked here, so the
     * content is taken as given.
     */
    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubAppId() {
        return subAppId;
    }

    public String getSubOpenId() {
        return subOpenId;
    }

    public String getUserId() {
        return userId;
    }

    public String getFuyan() {
        return fuyan;
    }

    /**
     * From reserve onward none of the fields carries a constraint, so any length and null are
     * accepted for every field through upayPID.
     */
    public String getReserve() {
        return reserve;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getInExtData() {
        return inExtData;
    }

    public String getGps() {
        return gps;
    }

    public String getStation() {
        return station;
    }

    public String getTermIP() {
        return termIP;
    }

    public String getNetLicense() {
        return netLicense;
    }

    public String getTermType() {
        return termType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getRandNum() {
        return randNum;
    }

    public String getSecrtText() {
        return secrtText;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChnlType() {
        return chnlType;
    }

    public String getUpayPID() {
        return upayPID;
    }

    /**
     * Setters assign without checking, so an object can hold values that break its constraints
     * until a validator is run over it.
     */
    public void setSelectTradeType(String selectTradeType) {
        this.selectTradeType = selectTradeType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setMerchantSeq(String merchantSeq) {
        this.merchantSeq = merchantSeq;
    }

    /**
     * The limit for mchSeqNo in this request is 32 characters, tighter than the 48 allowed by
     * CmbcPaymentResultSelectNewRequest.
     */
    public void setMchSeqNo(String mchSeqNo) {
        this.mchSeqNo = mchSeqNo;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubAppId(String subAppId) {
        this.subAppId = subAppId;
    }

    public void setSubOpenId(String subOpenId) {
        this.subOpenId = subOpenId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFuyan(String fuyan) {
        this.fuyan = fuyan;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setInExtData(String inExtData) {
        this.inExtData = inExtData;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setTermIP(String termIP) {
        this.termIP = termIP;
    }

    public void setNetLicense(String netLicense) {
        this.netLicense = netLicense;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setRandNum(String randNum) {
        this.randNum = randNum;
    }

    public void setSecrtText(String secrtText) {
        this.secrtText = secrtText;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChnlType(String chnlType) {
        this.chnlType = chnlType;
    }

    public void setUpayPID(String upayPID) {
        this.upayPID = upayPID;
    }

    /**
     * Two instances are equal when every one of the 27 fields declared in this class matches by
     * String.equals, with two nulls counting as equal; state held by CmbcBizRequest is not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof CmbcLcbpPayRequest)) {
            return false;
        }
        CmbcLcbpPayRequest other = (CmbcLcbpPayRequest)o;
        // Asking the other object as well keeps the relation symmetric: a subclass that overrides
        // canEqual to accept only its own type refuses a plain instance in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$selectTradeType = getSelectTradeType();
        Object other$selectTradeType = other.getSelectTradeType();
        // Null-safe comparison pattern used for every field below: null equals only null, so null
        // and the empty string compare as different.
        if (this$selectTradeType == null
            ? other$selectTradeType != null
            : !this$selectTradeType.equals(other$selectTradeType)) {
            return false;
        }
        // Checks stop at the first mismatch; field order affects only how much work is done, not
        // the outcome.
        Object this$amount = getAmount();
        Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) {
            return false;
        }
        Object this$orderInfo = getOrderInfo();
        Object other$orderInfo = other.getOrderInfo();
        if (this$orderInfo == null ? other$orderInfo != null : !this$orderInfo.equals(other$orderInfo)) {
            return false;
        }
        Object this$merchantSeq = getMerchantSeq();
        Object other$merchantSeq = other.getMerchantSeq();
        if (this$merchantSeq == null
            ? other$merchantSeq != null
            : !this$merchantSeq.equals(other$merchantSeq)) {
            return false;
        }
        Object this$mchSeqNo = getMchSeqNo();
        Object other$mchSeqNo = other.getMchSeqNo();
        if (this$mchSeqNo == null ? other$mchSeqNo != null : !this$mchSeqNo.equals(other$mchSeqNo)) {
            return false;
        }
        Object this$transDate = getTransDate();
        Object other$transDate = other.getTransDate();
        if (this$transDate == null ? other$transDate != null : !this$transDate.equals(other$transDate)) {
            return false;
        }
        Object this$transTime = getTransTime();
        Object other$transTime = other.getTransTime();
        if (this$transTime == null ? other$transTime != null : !this$transTime.equals(other$transTime)) {
            return false;
        }
        Object this$notifyUrl = getNotifyUrl();
        Object other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) {
            return false;
        }
        Object this$remark = getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            return false;
        }
        Object this$subAppId = getSubAppId();
        Object other$subAppId = other.getSubAppId();
        if (this$subAppId == null ? other$subAppId != null : !this$subAppId.equals(other$subAppId)) {
            return false;
        }
        Object this$subOpenId = getSubOpenId();
        Object other$subOpenId = other.getSubOpenId();
        if (this$subOpenId == null ? other$subOpenId != null : !this$subOpenId.equals(other$subOpenId)) {
            return false;
        }
        Object this$userId = getUserId();
        Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) {
            return false;
        }
        Object this$fuyan = getFuyan();
        Object other$fuyan = other.getFuyan();
        if (this$fuyan == null ? other$fuyan != null : !this$fuyan.equals(other$fuyan)) {
            return false;
        }
        Object this$reserve = getReserve();
        Object other$reserve = other.getReserve();
        if (this$reserve == null ? other$reserve != null : !this$reserve.equals(other$reserve)) {
            return false;
        }
        Object this$deviceInfo = getDeviceInfo();
        Object other$deviceInfo = other.getDeviceInfo();
        if (this$deviceInfo == null ? other$deviceInfo != null : !this$deviceInfo.equals(other$deviceInfo)) {
            return false;
        }
        Object this$inExtData = getInExtData();
        Object other$inExtData = other.getInExtData();
        if (this$inExtData == null ? other$inExtData != null : !this$inExtData.equals(other$inExtData)) {
            return false;
        }
        Object this$gps = getGps();
        Object other$gps = other.getGps();
        if (this$gps == null ? other$gps != null : !this$gps.equals(other$gps)) {
            return false;
        }
        Object this$station = getStation();
        Object other$station = other.getStation();
        if (this$station == null ? other$station != null : !this$station.equals(other$station)) {
            return false;
        }
        Object this$termIP = getTermIP();
        Object other$termIP = other.getTermIP();
        if (this$termIP == null ? other$termIP != null : !this$termIP.equals(other$termIP)) {
            return false;
        }
        Object this$netLicense = getNetLicense();
        Object other$netLicense = other.getNetLicense();
        if (this$netLicense == null ? other$netLicense != null : !this$netLicense.equals(other$netLicense)) {
            return false;
        }
        Object this$termType = getTermType();
        Object other$termType = other.getTermType();
        if (this$termType == null ? other$termType != null : !this$termType.equals(other$termType)) {
            return false;
        }
        Object this$serialNum = getSerialNum();
        Object other$serialNum = other.getSerialNum();
        if (this$serialNum == null ? other$serialNum != null : !this$serialNum.equals(other$serialNum)) {
            return false;
        }
        Object this$randNum = getRandNum();
        Object other$randNum = other.getRandNum();
        if (this$randNum == null ? other$randNum != null : !this$randNum.equals(other$randNum)) {
            return false;
        }
        Object this$secrtText = getSecrtText();
        Object other$secrtText = other.getSecrtText();
        if (this$secrtText == null ? other$secrtText != null : !this$secrtText.equals(other$secrtText)) {
            return false;
        }
        Object this$appVersion = getAppVersion();
        Object other$appVersion = other.getAppVersion();
        if (this$appVersion == null ? other$appVersion != null : !this$appVersion.equals(other$appVersion)) {
            return false;
        }
        Object this$chnlType = getChnlType();
        Object other$chnlType = other.getChnlType();
        if (this$chnlType == null ? other$chnlType != null : !this$chnlType.equals(other$chnlType)) {
            return false;
        }
        Object this$upayPID = getUpayPID();
        Object other$upayPID = other.getUpayPID();
        if (this$upayPID == null ? other$upayPID != null : !this$upayPID.equals(other$upayPID)) {
            return false;
        }
        // Reached only when all 27 fields matched.
        return true;
    }

    /**
     * Hook called by equals on the other object; it returns true for any CmbcLcbpPayRequest,
     * subclasses included, unless a subclass overrides it.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof CmbcLcbpPayRequest;
    }

    /**
     * Folds the same 27 fields that equals compares, in the same order, so equal objects give
     * equal hashes; adding a field to one method and not the other breaks that.
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 59 in int arithmetic; after 27 steps the value leaves int range
        // and wraps silently, which still gives the same result for the same contents.
        int PRIME = 59;
        int result = 1;
        Object $selectTradeType = getSelectTradeType();
        // A null field contributes 43 rather than 0, so null and the empty string (hash 0) give
        // different results; with selectTradeType null the first step gives 1 * 59 + 43 = 102.
        result = result * PRIME + ($selectTradeType == null ? 43 : $selectTradeType.hashCode());
        Object $amount = getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        Object $orderInfo = getOrderInfo();
        result = result * PRIME + ($orderInfo == null ? 43 : $orderInfo.hashCode());
        Object $merchantSeq = getMerchantSeq();
        result = result * PRIME + ($merchantSeq == null ? 43 : $merchantSeq.hashCode());
        Object $mchSeqNo = getMchSeqNo();
        result = result * PRIME + ($mchSeqNo == null ? 43 : $mchSeqNo.hashCode());
        Object $transDate = getTransDate();
        result = result * PRIME + ($transDate == null ? 43 : $transDate.hashCode());
        Object $transTime = getTransTime();
        result = result * PRIME + ($transTime == null ? 43 : $transTime.hashCode());
        Object $notifyUrl = getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        Object $remark = getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $subAppId = getSubAppId();
        result = result * PRIME + ($subAppId == null ? 43 : $subAppId.hashCode());
        Object $subOpenId = getSubOpenId();
        result = result * PRIME + ($subOpenId == null ? 43 : $subOpenId.hashCode());
        Object $userId = getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        Object $fuyan = getFuyan();
        result = result * PRIME + ($fuyan == null ? 43 : $fuyan.hashCode());
        Object $reserve = getReserve();
        result = result * PRIME + ($reserve == null ? 43 : $reserve.hashCode());
        Object $deviceInfo = getDeviceInfo();
        result = result * PRIME + ($deviceInfo == null ? 43 : $deviceInfo.hashCode());
        Object $inExtData = getInExtData();
        result = result * PRIME + ($inExtData == null ? 43 : $inExtData.hashCode());
        Object $gps = getGps();
        result = result * PRIME + ($gps == null ? 43 : $gps.hashCode());
        Object $station = getStation();
        result = result * PRIME + ($station == null ? 43 : $station.hashCode());
        Object $termIP = getTermIP();
        result = result * PRIME + ($termIP == null ? 43 : $termIP.hashCode());
        Object $netLicense = getNetLicense();
        result = result * PRIME + ($netLicense == null ? 43 : $netLicense.hashCode());
        Object $termType = getTermType();
        result = result * PRIME + ($termType == null ? 43 : $termType.hashCode());
        Object $serialNum = getSerialNum();
        result = result * PRIME + ($serialNum == null ? 43 : $serialNum.hashCode());
        Object $randNum = getRandNum();
        result = result * PRIME + ($randNum == null ? 43 : $randNum.hashCode());
        Object $secrtText = getSecrtText();
        result = result * PRIME + ($secrtText == null ? 43 : $secrtText.hashCode());
        Object $appVersion = getAppVersion();
        result = result * PRIME + ($appVersion == null ? 43 : $appVersion.hashCode());
        Object $chnlType = getChnlType();
        result = result * PRIME + ($chnlType == null ? 43 : $chnlType.hashCode());
        Object $upayPID = getUpayPID();
        result = result * PRIME + ($upayPID == null ? 43 : $upayPID.hashCode());
        // The result depends on field contents, so changing any field after putting the object
        // into a hash-based collection leaves it filed under its old hash.
        return result;
    }

    /**
     * Builds one line with the superclass's toString first, then each field as name=value in
     * declaration order; nulls print as "null".
     */
    @Override
    public String toString() {
        return "CmbcLcbpPayRequest(super=" + super.toString() + ", selectTradeType=" + getSelectTradeType()
            + ", amount=" + getAmount() + ", orderInfo=" + getOrderInfo() + ", merchantSeq=" + getMerchantSeq()
            + ", mchSeqNo=" + getMchSeqNo() + ", transDate=" + getTransDate() + ", transTime=" + getTransTime()
            + ", notifyUrl=" + getNotifyUrl() + ", remark=" + getRemark() + ", subAppId=" + getSubAppId()
            + ", subOpenId=" + getSubOpenId() + ", userId=" + getUserId() + ", fuyan=" + getFuyan() + ", reserve="
            + getReserve() + ", deviceInfo=" + getDeviceInfo() + ", inExtData=" + getInExtData() + ", gps=" + getGps()
            + ", station=" + getStation() + ", termIP=" + getTermIP() + ", netLicense=" + getNetLicense()
            + ", termType=" + getTermType() + ", serialNum=" + getSerialNum() + ", randNum=" + getRandNum()
            + ", secrtText=" + getSecrtText() + ", appVersion=" + getAppVersion() + ", chnlType=" + getChnlType()
            + ", upayPID=" + getUpayPID() + ")";
    }
}
