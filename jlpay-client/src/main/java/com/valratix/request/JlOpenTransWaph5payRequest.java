/*
 * Holds the parameters of an H5 payment request as plain string fields, on top of whatever
 * JlBizRequest carries. Bean Validation annotations on the fields set the contract: @NotBlank
 * fields must be non-null and contain a non-whitespace character, and @Length caps the character
 * count while still accepting null, so optional fields can be left unset. Callers fill the object
 * through setters, run a validator on it, and then read it back through getters. equals, hashCode
 * and toString all read fields through those getters, so a subclass that overrides a getter
 * changes all three.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

/**
 * H5支付接口请求参数
 *
 */
public class JlOpenTransWaph5payRequest extends JlBizRequest {


    /**
     * Serialization version id: a serialized stream written with a different value is rejected
     * when read back, so change it only on purpose.
     */
    private static final long serialVersionUID = -4127072132751694821L;

    /**
     * 终端号
     */
    @NotBlank(message = "终端号不能为空")
    @Length(max = 8, message = "终端号长度不能超过8")
    private String termNo;

    /**
     * 【必填】 交易类型
     */
    @NotBlank(message = "交易类型不能为空")
    @Length(max = 10, message = "交易类型长度不能超过10")
    private String payType;

    /**
     * 【选填】 买家支付宝账号
     */
    @Length(max = 32, message = "买家支付宝账号长度不能超过32")
    private String buyerLogonId;

    /**
     * 【必填】 买家支付宝用户ID
     */
    @NotBlank(message = "买家支付宝用户ID不能为空")
    @Length(max = 32, message = "买家支付宝用户ID长度不能超过32")
    private String buyerId;

    /**
     * 【选填】 指定支付方式
     */
    @Length(max = 60, message = "指定支付方式长度不能超过60")
    private String limitPay;

    /**
     * 【必填】 外部订单号(商户订单号)
     */
    @NotBlank(message = "外部订单号不能为空")
    @Length(max = 32, message = "外部订单号长度不能超过32")
    private String outTradeNo;

    /**
     * 【选填】 订单有效期
     */
    @Length(max = 4, message = "订单有效期长度不能超过4")
    private String paymentValidTime;

    /**
     * 【必填】 商品标题
     */
    @NotBlank(message = "商品标题不能为空")
    @Length(max = 32, message = "商品标题长度不能超过32")
    private String body;

    /**
     * 【必填】 商品描述
     */
    @NotBlank(message = "商品描述不能为空")
    @Length(max = 500, message = "商品描述长度不能超过500")
    private String attach;

    /**
     * 【必填】 交易金额
     */
    @NotBlank(message = "交易金额不能为空")
    private String totalFee;

    /**
     * 【选填】 分期标识
     */
    @Length(max = 1, message = "分期标识长度不能超过1")
    private String isHirePurchase;

    /**
     * 【选填】 分期数
     */
    @Length(max = 2, message = "分期数长度不能超过2")
    private String hirePurchaseNum;

    /**
     * 【选填】 手续费比例
     */
    @Length(max = 3, message = "手续费比例长度不能超过3")
    private String hirePurchaseSellerPercent;

    /**
     * 备注信息
     */
    @Length(max = 500, message = "备注信息长度不能超过500")
    private String remark;

    /**
     * 【选填】 回调地址
     */
    @Length(max = 200, message = "回调地址长度不能超过200")
    private String notifyUrl;

    /**
     * 【选填】 操作员编号
     */
    @Length(max = 32, message = "操作员编号长度不能超过32")
    private String opUserId;

    /**
     * 【选填】 门店号
     */
    @Length(max = 32, message = "门店号长度不能超过32")
    private String opShopId;

    /**
     * 【选填】 终端设备号
     */
    @Length(max = 32, message = "终端设备号长度不能超过32")
    private String deviceInfo;

    /**
     * 【选填】 终端IP
     */
    @Length(max = 60, message = "终端IP长度不能超过60")
    private String mchCreateIp;

    /**
     * 【选填】 经度
     */
    @Length(max = 10, message = "经度长度不能超过10")
    private String longitude;

    /**
     * 【选填】 纬度
     */
    @Length(max = 10, message = "纬度长度不能超过10")
    private String latitude;

    /**
     * 终端信息
     */
    private String terminalInfo;


    /**
     * Terminal number; validation requires it non-blank and at most 8 characters long.
     */
    public String getTermNo() {
        return termNo;
    }

    /**
     * Transaction type; required, non-blank and at most 10 characters.
     */
    public String getPayType() {
        return payType;
    }

    /**
     * Optional buyer account; null passes validation, and a set value may be at most 32
     * characters.
     */
    public String getBuyerLogonId() {
        return buyerLogonId;
    }

    /**
     * Buyer user ID; required, non-blank and at most 32 characters.
     */
    public String getBuyerId() {
        return buyerId;
    }

    /**
     * Optional payment-method restriction of at most 60 characters; null is allowed.
     */
    public String getLimitPay() {
        return limitPay;
    }

    /**
     * Merchant order number; required, non-blank and capped at 32 characters.
     */
    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Optional order validity period, held as text of at most 4 characters; the code does no
     * numeric parsing.
     */
    public String getPaymentValidTime() {
        return paymentValidTime;
    }

    /**
     * Goods title; required and at most 32 characters, where each Chinese character counts as one.
     */
    public String getBody() {
        return body;
    }

    /**
     * Goods description; required and allowed up to 500 characters.
     */
    public String getAttach() {
        return attach;
    }

    /**
     * Amount as a string; it must be non-blank but has no length cap and no numeric format check,
     * so any non-blank text passes validation.
     */
    public String getTotalFee() {
        return totalFee;
    }

    /**
     * Optional instalment flag, at most one character; allowed values are not checked here.
     */
    public String getIsHirePurchase() {
        return isHirePurchase;
    }

    /**
     * Optional number of instalments, held as text of at most 2 characters.
     */
    public String getHirePurchaseNum() {
        return hirePurchaseNum;
    }

    /**
     * Optional fee percentage text of at most 3 characters; no numeric range is enforced.
     */
    public String getHirePurchaseSellerPercent() {
        return hirePurchaseSellerPercent;
    }

    /**
     * Optional remark, up to 500 characters.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Optional callback URL text of at most 200 characters; its format is not validated.
     */
    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Optional operator number, at most 32 characters.
     */
    public String getOpUserId() {
        return opUserId;
    }

    /**
     * Optional store number, at most 32 characters.
     */
    public String getOpShopId() {
        return opShopId;
    }

    /**
     * Optional device number, at most 32 characters.
     */
    public String getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Optional terminal IP text; the 60-character cap leaves room for IPv6 forms, but the address
     * format itself is not checked.
     */
    public String getMchCreateIp() {
        return mchCreateIp;
    }

    /**
     * Optional longitude as text of at most 10 characters; there is no numeric or range check.
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * Optional latitude as text of at most 10 characters, with the same lack of numeric checks as
     * longitude.
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Terminal info carries no validation annotation, so any value, including null or a very long
     * string, passes.
     */
    public String getTerminalInfo() {
        return terminalInfo;
    }

    /**
     * Setters store the value as given, with no trimming or checking; the blank and length rules
     * apply only when a validator is run, so an invalid value can sit in the object until then.
     */
    public void setTermNo(final String termNo) {
        this.termNo = termNo;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    public void setBuyerLogonId(final String buyerLogonId) {
        this.buyerLogonId = buyerLogonId;
    }

    public void setBuyerId(final String buyerId) {
        this.buyerId = buyerId;
    }

    public void setLimitPay(final String limitPay) {
        this.limitPay = limitPay;
    }

    public void setOutTradeNo(final String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPaymentValidTime(final String paymentValidTime) {
        this.paymentValidTime = paymentValidTime;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public void setAttach(final String attach) {
        this.attach = attach;
    }

    public void setTotalFee(final String totalFee) {
        this.totalFee = totalFee;
    }

    public void setIsHirePurchase(final String isHirePurchase) {
        this.isHirePurchase = isHirePurchase;
    }

    public void setHirePurchaseNum(final String hirePurchaseNum) {
        this.hirePurchaseNum = hirePurchaseNum;
    }

    public void setHirePurchaseSellerPercent(final String hirePurchaseSellerPercent) {
        this.hirePurchaseSellerPercent = hirePurchaseSellerPercent;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setNotifyUrl(final String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOpUserId(final String opUserId) {
        this.opUserId = opUserId;
    }

    public void setOpShopId(final String opShopId) {
        this.opShopId = opShopId;
    }

    public void setDeviceInfo(final String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setMchCreateIp(final String mchCreateIp) {
        this.mchCreateIp = mchCreateIp;
    }

    public void setLongitude(final String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(final String latitude) {
        this.latitude = latitude;
    }

    public void setTerminalInfo(final String terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    /**
     * Two requests are equal when both are this type, the other's canEqual accepts this one, and
     * every field declared in this class matches, with two nulls counting as a match; inherited
     * JlBizRequest values take no part, and hashCode uses the same field set, so equal objects
     * hash alike.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference returns at once, before any field is read.
        if (o == this) {
            return true;
        }
        if (!(o instanceof JlOpenTransWaph5payRequest)) {
            return false;
        }
        final JlOpenTransWaph5payRequest other = (JlOpenTransWaph5payRequest) o;
        // Asking the other object's canEqual keeps equals symmetric: if a subclass overrides
        // canEqual to reject plain instances, both a.equals(b) and b.equals(a) return false.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$termNo = this.getTermNo();
        final Object other$termNo = other.getTermNo();
        // Null-safe comparison: null matches only null, otherwise String.equals decides, so an
        // empty string and null are not equal.
        if (this$termNo == null ? other$termNo != null : !this$termNo.equals(other$termNo)) {
            return false;
        }
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) {
            return false;
        }
        final Object this$buyerLogonId = this.getBuyerLogonId();
        final Object other$buyerLogonId = other.getBuyerLogonId();
        if (this$buyerLogonId == null ? other$buyerLogonId != null : !this$buyerLogonId.equals(other$buyerLogonId)) {
            return false;
        }
        final Object this$buyerId = this.getBuyerId();
        final Object other$buyerId = other.getBuyerId();
        if (this$buyerId == null ? other$buyerId != null : !this$buyerId.equals(other$buyerId)) {
            return false;
        }
        final Object this$limitPay = this.getLimitPay();
        final Object other$limitPay = other.getLimitPay();
        if (this$limitPay == null ? other$limitPay != null : !this$limitPay.equals(other$limitPay)) {
            return false;
        }
        final Object this$outTradeNo = this.getOutTradeNo();
        final Object other$outTradeNo = other.getOutTradeNo();
        if (this$outTradeNo == null ? other$outTradeNo != null : !this$outTradeNo.equals(other$outTradeNo)) {
            return false;
        }
        final Object this$paymentValidTime = this.getPaymentValidTime();
        final Object other$paymentValidTime = other.getPaymentValidTime();
        if (this$paymentValidTime == null ? other$paymentValidTime != null : !this$paymentValidTime.equals(other$paymentValidTime)) {
            return false;
        }
        final Object this$body = this.getBody();
        final Object other$body = other.getBody();
        if (this$body == null ? other$body != null : !this$body.equals(other$body)) {
            return false;
        }
        final Object this$attach = this.getAttach();
        final Object other$attach = other.getAttach();
        if (this$attach == null ? other$attach != null : !this$attach.equals(other$attach)) {
            return false;
        }
        final Object this$totalFee = this.getTotalFee();
        final Object other$totalFee = other.getTotalFee();
        if (this$totalFee == null ? other$totalFee != null : !this$totalFee.equals(other$totalFee)) {
            return false;
        }
        final Object this$isHirePurchase = this.getIsHirePurchase();
        final Object other$isHirePurchase = other.getIsHirePurchase();
        if (this$isHirePurchase == null ? other$isHirePurchase != null : !this$isHirePurchase.equals(other$isHirePurchase)) {
            return false;
        }
        final Object this$hirePurchaseNum = this.getHirePurchaseNum();
        final Object other$hirePurchaseNum = other.getHirePurchaseNum();
        if (this$hirePurchaseNum == null ? other$hirePurchaseNum != null : !this$hirePurchaseNum.equals(other$hirePurchaseNum)) {
            return false;
        }
        final Object this$hirePurchaseSellerPercent = this.getHirePurchaseSellerPercent();
        final Object other$hirePurchaseSellerPercent = other.getHirePurchaseSellerPercent();
        if (this$hirePurchaseSellerPercent == null ? other$hirePurchaseSellerPercent != null : !this$hirePurchaseSellerPercent.equals(other$hirePurchaseSellerPercent)) {
            return false;
        }
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            return false;
        }
        final Object this$notifyUrl = this.getNotifyUrl();
        final Object other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) {
            return false;
        }
        final Object this$opUserId = this.getOpUserId();
        final Object other$opUserId = other.getOpUserId();
        if (this$opUserId == null ? other$opUserId != null : !this$opUserId.equals(other$opUserId)) {
            return false;
        }
        final Object this$opShopId = this.getOpShopId();
        final Object other$opShopId = other.getOpShopId();
        if (this$opShopId == null ? other$opShopId != null : !this$opShopId.equals(other$opShopId)) {
            return false;
        }
        final Object this$deviceInfo = this.getDeviceInfo();
        final Object other$deviceInfo = other.getDeviceInfo();
        if (this$deviceInfo == null ? other$deviceInfo != null : !this$deviceInfo.equals(other$deviceInfo)) {
            return false;
        }
        final Object this$mchCreateIp = this.getMchCreateIp();
        final Object other$mchCreateIp = other.getMchCreateIp();
        if (this$mchCreateIp == null ? other$mchCreateIp != null : !this$mchCreateIp.equals(other$mchCreateIp)) {
            return false;
        }
        final Object this$longitude = this.getLongitude();
        final Object other$longitude = other.getLongitude();
        if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) {
            return false;
        }
        final Object this$latitude = this.getLatitude();
        final Object other$latitude = other.getLatitude();
        if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) {
            return false;
        }
        final Object this$terminalInfo = this.getTerminalInfo();
        final Object other$terminalInfo = other.getTerminalInfo();
        // Last field compared; a field added to the class must also be added here and in hashCode,
        // or equal objects could hash differently.
        if (this$terminalInfo == null ? other$terminalInfo != null : !this$terminalInfo.equals(other$terminalInfo)) {
            return false;
        }
        // Reached only when every field pair matched.
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass; a subclass that adds its own state would
     * override this so that its instances never equal plain ones.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof JlOpenTransWaph5payRequest;
    }

    /**
     * Folds the fields into an int by multiplying the running value by 59 and adding each field's
     * hash, or 43 for null. With only the first two fields set to null, the result after two steps
     * is 1*59+43 = 102, then 102*59+43 = 6061. The arithmetic wraps on int overflow rather than
     * failing, and field order matters: swapping two values generally changes the result.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1, not at the parent's hash, matching equals, which also leaves inherited
        // fields out.
        int result = 1;
        final Object $termNo = this.getTermNo();
        result = result * PRIME + ($termNo == null ? 43 : $termNo.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $buyerLogonId = this.getBuyerLogonId();
        result = result * PRIME + ($buyerLogonId == null ? 43 : $buyerLogonId.hashCode());
        final Object $buyerId = this.getBuyerId();
        result = result * PRIME + ($buyerId == null ? 43 : $buyerId.hashCode());
        final Object $limitPay = this.getLimitPay();
        result = result * PRIME + ($limitPay == null ? 43 : $limitPay.hashCode());
        final Object $outTradeNo = this.getOutTradeNo();
        result = result * PRIME + ($outTradeNo == null ? 43 : $outTradeNo.hashCode());
        final Object $paymentValidTime = this.getPaymentValidTime();
        result = result * PRIME + ($paymentValidTime == null ? 43 : $paymentValidTime.hashCode());
        final Object $body = this.getBody();
        result = result * PRIME + ($body == null ? 43 : $body.hashCode());
        final Object $attach = this.getAttach();
        result = result * PRIME + ($attach == null ? 43 : $attach.hashCode());
        final Object $totalFee = this.getTotalFee();
        result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
        final Object $isHirePurchase = this.getIsHirePurchase();
        result = result * PRIME + ($isHirePurchase == null ? 43 : $isHirePurchase.hashCode());
        final Object $hirePurchaseNum = this.getHirePurchaseNum();
        result = result * PRIME + ($hirePurchaseNum == null ? 43 : $hirePurchaseNum.hashCode());
        final Object $hirePurchaseSellerPercent = this.getHirePurchaseSellerPercent();
        result = result * PRIME + ($hirePurchaseSellerPercent == null ? 43 : $hirePurchaseSellerPercent.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $notifyUrl = this.getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        final Object $opUserId = this.getOpUserId();
        result = result * PRIME + ($opUserId == null ? 43 : $opUserId.hashCode());
        final Object $opShopId = this.getOpShopId();
        result = result * PRIME + ($opShopId == null ? 43 : $opShopId.hashCode());
        final Object $deviceInfo = this.getDeviceInfo();
        result = result * PRIME + ($deviceInfo == null ? 43 : $deviceInfo.hashCode());
        final Object $mchCreateIp = this.getMchCreateIp();
        result = result * PRIME + ($mchCreateIp == null ? 43 : $mchCreateIp.hashCode());
        final Object $longitude = this.getLongitude();
        result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
        final Object $latitude = this.getLatitude();
        result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
        final Object $terminalInfo = this.getTerminalInfo();
        result = result * PRIME + ($terminalInfo == null ? 43 : $terminalInfo.hashCode());
        return result;
    }

    /**
     * Builds a ClassName(field=value, ...) text with the parent's toString first. Null fields
     * print as the word null, and every value, including buyer IDs, remarks and coordinates,
     * appears unmasked.
     */
    @Override
    public String toString() {
        return "JlOpenTransWaph5payRequest(super=" + super.toString() + ", termNo=" + this.getTermNo() + ", payType="
                + this.getPayType() + ", buyerLogonId=" + this.getBuyerLogonId() + ", buyerId=" + this.getBuyerId()
                + ", limitPay=" + this.getLimitPay() + ", outTradeNo=" + this.getOutTradeNo() + ", paymentValidTime="
                + this.getPaymentValidTime() + ", body=" + this.getBody() + ", attach=" + this.getAttach()
                + ", totalFee=" + this.getTotalFee() + ", isHirePurchase=" + this.getIsHirePurchase()
                + ", hirePurchaseNum=" + this.getHirePurchaseNum() + ", hirePurchaseSellerPercent="
                + this.getHirePurchaseSellerPercent() + ", remark=" + this.getRemark() + ", notifyUrl="
                + this.getNotifyUrl() + ", opUserId=" + this.getOpUserId() + ", opShopId=" + this.getOpShopId()
                + ", deviceInfo=" + this.getDeviceInfo() + ", mchCreateIp=" + this.getMchCreateIp() + ", longitude="
                + this.getLongitude() + ", latitude=" + this.getLatitude() + ", terminalInfo=" + this.getTerminalInfo()
                + ")";
    }
}
