/*
 * Holds the identifiers for a payment-result query on top of CmbcBizRequest: four optional String
 * fields, two of them capped at 48 characters, with value-based equals, hashCode and toString over
 * those four fields.
 */
package com.valratix.request;

import org.hibernate.validator.constraints.Length;

/**
 * Overrides the canEqual hook, so CmbcBizRequest must declare canEqual as protected or wider.
 */
public class CmbcPaymentResultSelectNewRequest extends CmbcBizRequest {

    /**
     * A fixed serial version keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -1621426069446403020L;

    /**
     * 商户订单号
     */
    @Length(max = 48, message = "商户订单号长度不能超过48")
    private String merchantSeq;

    /**
     * 商户流水号
     */
    @Length(max = 48, message = "商户流水号长度不能超过48")
    private String mchSeqNo;

    /**
     * 付款流水
     */
    private String bankOrderNo;

    /**
     * 原始订单日期
     */
    private String oriTranDate;

    public String getMerchantSeq() {
        return merchantSeq;
    }

    public String getMchSeqNo() {
        return mchSeqNo;
    }

    public String getBankOrderNo() {
        return bankOrderNo;
    }

    public String getOriTranDate() {
        return oriTranDate;
    }

    public void setMerchantSeq(String merchantSeq) {
        this.merchantSeq = merchantSeq;
    }

    public void setMchSeqNo(String mchSeqNo) {
        this.mchSeqNo = mchSeqNo;
    }

    public void setBankOrderNo(String bankOrderNo) {
        this.bankOrderNo = bankOrderNo;
    }

    public void setOriTranDate(String oriTranDate) {
        this.oriTranDate = oriTranDate;
    }

    /**
     * Matches on merchantSeq, mchSeqNo, bankOrderNo and oriTranDate only, each null-safe;
     * superclass state is not compared, and the reverse canEqual call keeps the result symmetric
     * with subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CmbcPaymentResultSelectNewRequest)) {
            return false;
        }
        CmbcPaymentResultSelectNewRequest other = (CmbcPaymentResultSelectNewRequest)o;
        if (!other.canEqual(this)) {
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
        Object this$bankOrderNo = getBankOrderNo();
        Object other$bankOrderNo = other.getBankOrderNo();
        if (this$bankOrderNo == null
            ? other$bankOrderNo != null
            : !this$bankOrderNo.equals(other$bankOrderNo)) {
            return false;
        }
        Object this$oriTranDate = getOriTranDate();
        Object other$oriTranDate = other.getOriTranDate();
        if (this$oriTranDate == null
            ? other$oriTranDate != null
            : !this$oriTranDate.equals(other$oriTranDate)) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof CmbcPaymentResultSelectNewRequest;
    }

    /**
     * Worked case: with all four fields null, result runs 1, then 1 * 59 + 43 = 102, then 6061,
     * then 357642, then 21100921.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $merchantSeq = getMerchantSeq();
        result = result * PRIME + ($merchantSeq == null ? 43 : $merchantSeq.hashCode());
        Object $mchSeqNo = getMchSeqNo();
        result = result * PRIME + ($mchSeqNo == null ? 43 : $mchSeqNo.hashCode());
        Object $bankOrderNo = getBankOrderNo();
        result = result * PRIME + ($bankOrderNo == null ? 43 : $bankOrderNo.hashCode());
        Object $oriTranDate = getOriTranDate();
        result = result * PRIME + ($oriTranDate == null ? 43 : $oriTranDate.hashCode());
        return result;
    }

    /**
     * Prints the superclass's toString followed by the four fields; null values appear as "null".
     */
    @Override
    public String toString() {
        return "CmbcPaymentResultSelectNewRequest(super=" + super.toString() + ", merchantSeq=" + getMerchantSeq()
            + ", mchSeqNo=" + getMchSeqNo() + ", bankOrderNo=" + getBankOrderNo() + ", oriTranDate="
            + getOriTranDate() + ")";
    }
}
