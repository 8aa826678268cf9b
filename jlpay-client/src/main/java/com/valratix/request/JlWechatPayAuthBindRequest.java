/*
 * Carries the parameters for binding a WeChat payment authorization as four string fields on top
 * of JlBizRequest. Only payType is required by validation, jsapiPath is capped at 128 characters,
 * and subAppid and mchCreateIp carry no constraints. equals and hashCode defer to the parent
 * before comparing or hashing the local fields, so inherited values count toward both.
 */
package com.valratix.request;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

/**
 * 微信支付授权绑定请求参数
 *
 */
public class JlWechatPayAuthBindRequest extends JlBizRequest {

    /**
     * Serialization version id; a serialized stream with a different value is rejected when read
     * back.
     */
    private static final long serialVersionUID = 7901381892433247309L;

    /**
     * 【必填】 交易类型
     */
    @NotBlank(message = "交易类型不能为空")
    @Length(max = 10, message = "交易类型长度不能超过10")
    private String payType;


    /**
     * 【选填】 JSAPI支付授权目录
     */
    @Length(max = 128, message = "JSAPI支付授权目录长度不能超过128")
    private String jsapiPath;


    /**
     * No validation annotation, so null or a value of any length passes.
     */
    private String subAppid;

    private String mchCreateIp;

    /**
     * Required type: validation rejects null or blank values and anything over 10 characters.
     */
    public String getPayType() {
        return payType;
    }

    public String getJsapiPath() {
        return jsapiPath;
    }

    public String getSubAppid() {
        return subAppid;
    }

    public String getMchCreateIp() {
        return mchCreateIp;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    public void setJsapiPath(final String jsapiPath) {
        this.jsapiPath = jsapiPath;
    }

    public void setSubAppid(final String subAppid) {
        this.subAppid = subAppid;
    }

    public void setMchCreateIp(final String mchCreateIp) {
        this.mchCreateIp = mchCreateIp;
    }

    /**
     * Checks the type and canEqual first, then the parent's equals, then the four local fields
     * null-safely, where null matches only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JlWechatPayAuthBindRequest)) {
            return false;
        }
        final JlWechatPayAuthBindRequest other = (JlWechatPayAuthBindRequest) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Runs only after canEqual has confirmed a compatible pair, so any difference in inherited
        // state makes the objects unequal.
        if (!super.equals(o)) {
            return false;
        }
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) {
            return false;
        }
        final Object this$jsapiPath = this.getJsapiPath();
        final Object other$jsapiPath = other.getJsapiPath();
        if (this$jsapiPath == null ? other$jsapiPath != null : !this$jsapiPath.equals(other$jsapiPath)) {
            return false;
        }
        final Object this$subAppid = this.getSubAppid();
        final Object other$subAppid = other.getSubAppid();
        if (this$subAppid == null ? other$subAppid != null : !this$subAppid.equals(other$subAppid)) {
            return false;
        }
        final Object this$mchCreateIp = this.getMchCreateIp();
        final Object other$mchCreateIp = other.getMchCreateIp();
        if (this$mchCreateIp == null ? other$mchCreateIp != null : !this$mchCreateIp.equals(other$mchCreateIp)) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof JlWechatPayAuthBindRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeded with the parent's hash so that inherited fields affect the result just as they
        // affect equals; each local field then sets result to result*59 plus its hash, or 43 for
        // null.
        int result = super.hashCode();
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $jsapiPath = this.getJsapiPath();
        result = result * PRIME + ($jsapiPath == null ? 43 : $jsapiPath.hashCode());
        final Object $subAppid = this.getSubAppid();
        result = result * PRIME + ($subAppid == null ? 43 : $subAppid.hashCode());
        final Object $mchCreateIp = this.getMchCreateIp();
        result = result * PRIME + ($mchCreateIp == null ? 43 : $mchCreateIp.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Puts the parent's text first, then the local fields, with nulls printed as null.
        return "JlWechatPayAuthBindRequest(super=" + super.toString() + ", payType=" + this.getPayType()
                + ", jsapiPath=" + this.getJsapiPath() + ", subAppid=" + this.getSubAppid() + ", mchCreateIp="
                + this.getMchCreateIp() + ")";
    }
}
