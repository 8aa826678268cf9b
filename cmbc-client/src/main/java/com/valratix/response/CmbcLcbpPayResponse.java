/*
 * Holds one payment reply as a mutable bean that extends CmbcBizResponse, filled through its
 * setters and read through its getters. Equality and hashing cover the fifteen fields declared
 * here, each read through its getter in declaration order, while toString also puts the
 * superclass's own text first. Fields inherited from CmbcBizResponse take no part in equals or
 * hashCode, so two replies that differ only there count as equal. No setter checks its argument,
 * so any field may hold null, and the object can be read before every field is set.
 */
package com.valratix.response;

public class CmbcLcbpPayResponse extends CmbcBizResponse {
    /**
     * Fixed so serialized instances stay readable; changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7747802321155831974L;
    /**
     * Kept as the raw string received; nothing in this class restricts or interprets its values.
     */
    private String tradeStatus;

    private String payInfo;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 商户流水号
     */
    private String merchantSeq;

    /**
     * 金额
     */
    private Long amount;

    /**
     * 订单信息
     */
    private String orderInfo;

    /**
     * 备注
     */
    private String remark;

    /**
     * 红包信息
     */
    private String redInfo;
    /**
     * 实付金额
     */
    private String actualPayAmt;
    /**
     *  银行交易流水
     */
    private String bankTradeNo;
    /**
     *  云闪付流水
     */
    private String bankOrderNo;
    private String centerSeqId;
    /**
     *  交易参考号
     */
    private String refNo;
    /**
     *  交易日期
     */
    private String tranDate;
    /**
     *  交易时间
     */
    private String tranTime;

    /**
     * equals, hashCode and toString all read fields through these getters, so a subclass that
     * overrides a getter also changes how instances compare, hash and print.
     */
    public String getTradeStatus() {
        return this.tradeStatus;
    }

    public String getPayInfo() {
        return this.payInfo;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getMerchantSeq() {
        return this.merchantSeq;
    }

    /**
     * Returns a boxed Long, so a caller that unboxes it into a long gets a NullPointerException
     * when no amount was set.
     */
    public Long getAmount() {
        return this.amount;
    }

    public String getOrderInfo() {
        return this.orderInfo;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRedInfo() {
        return this.redInfo;
    }

    /**
     * Stored as a String, unlike amount, which is a Long, so the two cannot be compared or added
     * without parsing this one first.
     */
    public String getActualPayAmt() {
        return this.actualPayAmt;
    }

    public String getBankTradeNo() {
        return this.bankTradeNo;
    }

    public String getBankOrderNo() {
        return this.bankOrderNo;
    }

    public String getCenterSeqId() {
        return this.centerSeqId;
    }

    public String getRefNo() {
        return this.refNo;
    }

    public String getTranDate() {
        return this.tranDate;
    }

    public String getTranTime() {
        return this.tranTime;
    }

    /**
     * Setters store the argument as given, null included, with no validation or trimming.
     */
    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantSeq(String merchantSeq) {
        this.merchantSeq = merchantSeq;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRedInfo(String redInfo) {
        this.redInfo = redInfo;
    }

    public void setActualPayAmt(String actualPayAmt) {
        this.actualPayAmt = actualPayAmt;
    }

    public void setBankTradeNo(String bankTradeNo) {
        this.bankTradeNo = bankTradeNo;
    }

    public void setBankOrderNo(String bankOrderNo) {
        this.bankOrderNo = bankOrderNo;
    }

    public void setCenterSeqId(String centerSeqId) {
        this.centerSeqId = centerSeqId;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, and the fifteen field checks below
        // are skipped.
        if (o == this)
            return true;
        // instanceof is false for null, so a null argument returns false here without a separate
        // check.
        if (!(o instanceof CmbcLcbpPayResponse))
            return false;
        CmbcLcbpPayResponse other = (CmbcLcbpPayResponse)o;
        // Asks the other object whether it accepts this one; a subclass that narrows canEqual thus
        // answers false both ways, so a.equals(b) and b.equals(a) never disagree.
        if (!other.canEqual(this))
            return false;
        Object this$tradeStatus = getTradeStatus(), other$tradeStatus = other.getTradeStatus();
        // Null-safe check used for every field: two nulls match, null against a value does not,
        // and otherwise the field's own equals decides; the method returns false at the first
        // mismatch.
        if ((this$tradeStatus == null) ? (other$tradeStatus != null) : !this$tradeStatus.equals(other$tradeStatus))
            return false;
        Object this$payInfo = getPayInfo(), other$payInfo = other.getPayInfo();
        if ((this$payInfo == null) ? (other$payInfo != null) : !this$payInfo.equals(other$payInfo))
            return false;
        Object this$merchantName = getMerchantName(), other$merchantName = other.getMerchantName();
        if ((this$merchantName == null) ? (other$merchantName != null) : !this$merchantName.equals(other$merchantName))
            return false;
        Object this$merchantSeq = getMerchantSeq(), other$merchantSeq = other.getMerchantSeq();
        if ((this$merchantSeq == null) ? (other$merchantSeq != null) : !this$merchantSeq.equals(other$merchantSeq))
            return false;
        Object this$amount = getAmount(), other$amount = other.getAmount();
        // Long.equals compares numeric values, so two distinct Long objects holding 1000 still
        // match, whereas == on them could fail.
        if ((this$amount == null) ? (other$amount != null) : !this$amount.equals(other$amount))
            return false;
        Object this$orderInfo = getOrderInfo(), other$orderInfo = other.getOrderInfo();
        if ((this$orderInfo == null) ? (other$orderInfo != null) : !this$orderInfo.equals(other$orderInfo))
            return false;
        Object this$remark = getRemark(), other$remark = other.getRemark();
        if ((this$remark == null) ? (other$remark != null) : !this$remark.equals(other$remark))
            return false;
        Object this$redInfo = getRedInfo(), other$redInfo = other.getRedInfo();
        if ((this$redInfo == null) ? (other$redInfo != null) : !this$redInfo.equals(other$redInfo))
            return false;
        Object this$actualPayAmt = getActualPayAmt(), other$actualPayAmt = other.getActualPayAmt();
        if ((this$actualPayAmt == null) ? (other$actualPayAmt != null) : !this$actualPayAmt.equals(other$actualPayAmt))
            return false;
        Object this$bankTradeNo = getBankTradeNo(), other$bankTradeNo = other.getBankTradeNo();
        if ((this$bankTradeNo == null) ? (other$bankTradeNo != null) : !this$bankTradeNo.equals(other$bankTradeNo))
            return false;
        Object this$bankOrderNo = getBankOrderNo(), other$bankOrderNo = other.getBankOrderNo();
        if ((this$bankOrderNo == null) ? (other$bankOrderNo != null) : !this$bankOrderNo.equals(other$bankOrderNo))
            return false;
        Object this$centerSeqId = getCenterSeqId(), other$centerSeqId = other.getCenterSeqId();
        if ((this$centerSeqId == null) ? (other$centerSeqId != null) : !this$centerSeqId.equals(other$centerSeqId))
            return false;
        Object this$refNo = getRefNo(), other$refNo = other.getRefNo();
        if ((this$refNo == null) ? (other$refNo != null) : !this$refNo.equals(other$refNo))
            return false;
        Object this$tranDate = getTranDate(), other$tranDate = other.getTranDate();
        if ((this$tranDate == null) ? (other$tranDate != null) : !this$tranDate.equals(other$tranDate))
            return false;
        Object this$tranTime = getTranTime(), other$tranTime = other.getTranTime();
        // For the last field the mismatch test is negated and returned directly instead of ending
        // with a separate return true.
        return !((this$tranTime == null) ? (other$tranTime != null) : !this$tranTime.equals(other$tranTime));
    }

    @Override
    protected boolean canEqual(Object other) {
        // Accepts any CmbcLcbpPayResponse, including subclasses that do not override this method.
        return other instanceof CmbcLcbpPayResponse;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 59 and adds that field's hash, or 43 when
        // it is null. With every field null, the first step gives 1*59+43 = 102 and the second
        // gives 102*59+43 = 6061, and so on. int overflow simply wraps around, which is fine for a
        // hash.
        int PRIME = 59;
        int result = 1;
        Object $tradeStatus = getTradeStatus();
        // Fields are hashed in the same order and set that equals compares, so equal objects
        // always produce equal hashes, as hash-based collections require.
        result = result * PRIME + (($tradeStatus == null) ? 43 : $tradeStatus.hashCode());
        Object $payInfo = getPayInfo();
        result = result * PRIME + (($payInfo == null) ? 43 : $payInfo.hashCode());
        Object $merchantName = getMerchantName();
        result = result * PRIME + (($merchantName == null) ? 43 : $merchantName.hashCode());
        Object $merchantSeq = getMerchantSeq();
        result = result * PRIME + (($merchantSeq == null) ? 43 : $merchantSeq.hashCode());
        Object $amount = getAmount();
        result = result * PRIME + (($amount == null) ? 43 : $amount.hashCode());
        Object $orderInfo = getOrderInfo();
        result = result * PRIME + (($orderInfo == null) ? 43 : $orderInfo.hashCode());
        Object $remark = getRemark();
        result = result * PRIME + (($remark == null) ? 43 : $remark.hashCode());
        Object $redInfo = getRedInfo();
        result = result * PRIME + (($redInfo == null) ? 43 : $redInfo.hashCode());
        Object $actualPayAmt = getActualPayAmt();
        result = result * PRIME + (($actualPayAmt == null) ? 43 : $actualPayAmt.hashCode());
        Object $bankTradeNo = getBankTradeNo();
        result = result * PRIME + (($bankTradeNo == null) ? 43 : $bankTradeNo.hashCode());
        Object $bankOrderNo = getBankOrderNo();
        result = result * PRIME + (($bankOrderNo == null) ? 43 : $bankOrderNo.hashCode());
        Object $centerSeqId = getCenterSeqId();
        result = result * PRIME + (($centerSeqId == null) ? 43 : $centerSeqId.hashCode());
        Object $refNo = getRefNo();
        result = result * PRIME + (($refNo == null) ? 43 : $refNo.hashCode());
        Object $tranDate = getTranDate();
        result = result * PRIME + (($tranDate == null) ? 43 : $tranDate.hashCode());
        Object $tranTime = getTranTime();
        // Superclass fields are left out here just as in equals; adding one to only one of the two
        // methods would break the equals–hashCode contract.
        return result * PRIME + (($tranTime == null) ? 43 : $tranTime.hashCode());
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text "null". Every field value appears
        // in full, so logging this string records all of them, payInfo and the bank numbers
        // included.
        return "CmbcLcbpPayResponse(super=" + super.toString() + ", tradeStatus=" + getTradeStatus() + ", payInfo=" + getPayInfo() + ", merchantName=" + getMerchantName() + ", merchantSeq=" + getMerchantSeq() + ", amount=" + getAmount() + ", orderInfo=" + getOrderInfo() + ", remark=" + getRemark() + ", redInfo=" + getRedInfo() + ", actualPayAmt=" + getActualPayAmt() + ", bankTradeNo=" + getBankTradeNo() + ", bankOrderNo=" + getBankOrderNo() + ", centerSeqId=" + getCenterSeqId() + ", refNo=" + getRefNo() + ", tranDate=" + getTranDate() + ", tranTime=" + getTranTime() + ")";
    }
}
