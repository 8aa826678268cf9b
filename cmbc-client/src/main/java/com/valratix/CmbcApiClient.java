/*
 * Sends signed and encrypted requests to a bank gateway, then decrypts replies and checks their
 * signatures, using SM2 keys and certificates that are loaded once per client. doExecute drives
 * each call in order. buildRequestContext makes a per-call config copy, and buildApiRequestModel
 * signs the JSON body with the own private key and seals the signature and body in an envelope for
 * the counterparty certificate. httpRequest posts it, and buildApiResponse opens the reply
 * envelope and verifies it. All instances share one crypto session, opened in the static
 * initializer.
 */
package com.valratix;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.util.CertUtil;
import cmbc.cfca.util.EnvelopeUtil;
import cmbc.cfca.util.KeyUtil;
import cmbc.cfca.util.SignatureUtil2;
import cmbc.cfca.util.cipher.lib.JCrypto;
import cmbc.cfca.util.cipher.lib.Session;
import cmbc.cfca.x509.certificate.X509Cert;
import cmbc.cfca.x509.certificate.X509CertHelper;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.valratix.apienum.CmbcTradeApiDefinitionEnum;
import com.valratix.request.CmbcBizRequest;
import com.valratix.response.CmbcBaseResponse;
import com.valratix.response.CmbcBizResponse;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.client.component.http.PostHttpRequestHandler;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 民生api执行类
 */
public class CmbcApiClient extends AbstractApiClient<CmbcBizRequest, CmbcBaseResponse, CmbcTradeApiDefinitionEnum> {

    private static final Logger log = LoggerFactory.getLogger(CmbcApiClient.class);

    /**
     * POST handler used by httpRequest; it is protected, so a subclass may replace it.
     */
    protected IHttpRequestHandler httpRequestHandler = new PostHttpRequestHandler();

    /**
     * Static, so every instance shares it; it is set once by the static initializer and passed to
     * signing, verification and envelope opening.
     */
    private static Session session = null;

    /**
     * Own SM2 private key; getSign signs outgoing bodies with it and decrypt opens reply envelopes
     * with it.
     */
    private SM2PrivateKey priKey;

    /**
     * Counterparty certificate: encrypt seals outgoing envelopes to it, and signCheck verifies
     * reply signatures with its public key.
     */
    private X509Cert payCompanyPublicKeyCert;

    /**
     * Own certificate, read from the private-key file and passed with priKey when reply envelopes
     * are opened.
     */
    private X509Cert fubeiPrivateKeyCert;


    static {
        // Runs once when the class loads; a PKIException becomes ExceptionInInitializerError, so
        // the class is unusable afterwards and later uses fail with NoClassDefFoundError.
        try {
            JCrypto.getInstance().initialize("JSOFT_LIB", null);
            session = JCrypto.getInstance().openSession("JSOFT_LIB");
        } catch (PKIException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public CmbcApiClient(DefaultClientConfigModel apiClientConfig) throws FsApiException {
        super(apiClientConfig);
        // The cast sits outside the try, so a config of another type fails with ClassCastException
        // rather than FsApiException.
        CmbcClientConfigModel configModel = (CmbcClientConfigModel) apiClientConfig;
        try {
            String fubeiPrivateKeyPath = configModel.getFubeiPrivateKeyPath();
            String payCompanyPublicKeyPath = configModel.getPayCompanyPublicKeyPath();
            String password = configModel.getPassword();
            // The private key and the own certificate both come from fubeiPrivateKeyPath; the
            // password is needed only to read the key.
            priKey = KeyUtil.getPrivateKeyFromSM2(fubeiPrivateKeyPath, password);
            payCompanyPublicKeyCert = X509CertHelper.parse(payCompanyPublicKeyPath);
            fubeiPrivateKeyCert = CertUtil.getCertFromSM2(fubeiPrivateKeyPath);

        } catch (Exception e) {
            // Any exception while loading keys or certificates is logged and rethrown as
            // FsApiException, so construction fails instead of leaving null key fields.
            LogUtil.error(log, "CmbcApiClient >> 民生银行通道公私钥加载失败! ", e);
            throw new FsApiException("加载公私钥失败", e);
        }
    }

    @Override
    public CmbcBaseResponse execute(CmbcBizRequest request, CmbcTradeApiDefinitionEnum apiDefinition) throws FsApiException {
        // Delegates without a custom config.
        return doExecute(request, apiDefinition);
    }

    @Override
    public CmbcBaseResponse execute(CmbcBizRequest request, CmbcTradeApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        // customConfig may be null; buildRequestContext takes only its appId.
        return doExecute(request, apiDefinition, configModel);
    }


    @Override
    protected CmbcBaseResponse doExecute(CmbcBizRequest request, CmbcTradeApiDefinitionEnum iApiDefinition, DefaultClientConfigModel customConfig) throws FsApiException {
        long beginTime = System.currentTimeMillis();
        LogUtil.info(log, "{} >> 执行请求开始 >> iApiDefinition={}, request={}", getClientInfo().getClientDesc(), iApiDefinition, request);
        //构建请求上下文
        DefaultRequestContext requestContext = buildRequestContext(iApiDefinition, request, customConfig);

        // These stay null until their step completes, so the catch blocks log whatever existed at
        // the failure, e.g. a request model but no response after a network error.
        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        try {
            //请求参数校验
            checkParam(request, requestContext);

            //构建APIRequest
            apiRequestModel = buildApiRequestModel(request, requestContext);

            //发送请求和响应
            long reqBeginTime = System.currentTimeMillis();
            apiResponseModel = httpRequest(apiRequestModel, requestContext);
            long reqEndTime = System.currentTimeMillis();
            // Logs the JSON body if set, else the form; buildApiRequestModel sets the body, so the
            // form is only a fallback.
            Object requestBody = ObjectUtils.defaultIfNull(apiRequestModel.getRequestBody(), apiRequestModel.getRequestForm());

            LogUtil.debug(log, "{} >> 请求结束[密文] >> url={}, method={}, request={}, response={}, cost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(), iApiDefinition, requestBody,
                    apiResponseModel.getResponseBody(),
                    (System.currentTimeMillis() - beginTime),
                    (reqEndTime - reqBeginTime));

            // Decrypts and verifies; a signature mismatch throws FsApiException, which the first
            // catch rethrows unchanged.
            CmbcBaseResponse response = buildApiResponse(apiResponseModel, apiRequestModel, requestContext);

            //通过日志打印接口调用信息
            LogUtil.info(log, "{} >> 请求结束[明文] >> url={}, method={}, request={}, response={}, totalcost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(),
                    apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel.getRequest()),
                    JSONObject.toJSONString(apiResponseModel.getResponse()),
                    (System.currentTimeMillis() - beginTime),
                    (reqEndTime - reqBeginTime));
            //组装响应
            return response;
        } catch (FsApiException e) {
            // Business exceptions are logged and rethrown with their original type and message.
            LogUtil.error(log, "{} >> 请求业务异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}",
                    e, requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);
            throw e;
        } catch (Exception e) {
            // Anything else, such as IO or parse failures, is logged and wrapped in FsApiException
            // with the same message and cause.
            LogUtil.error(log, "{} >> 请求未知异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}",
                    e, requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);

            LogUtil.info(log, "{} >> 请求未知异常[明文] >> url={}, method={}, request={}, cost={}ms",
                    e, requestContext.getClientInfoModel().getClientDesc(), apiRequestModel == null ? "" : apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel == null ? "" : apiRequestModel.getRequest()),
                    (System.currentTimeMillis() - beginTime));

            throw new FsApiException(e.getMessage(), e);
        }
    }


    /**
     * 构建请求上下文
     *
     * @param tradeApiDefinitionEnum 交易接口定义枚举
     * @param request                请求参数
     * @param customConfig           自定义配置
     * @return 请求上下文
     */
    @Override
    protected DefaultRequestContext buildRequestContext(CmbcTradeApiDefinitionEnum tradeApiDefinitionEnum, CmbcBizRequest request, DefaultClientConfigModel customConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(tradeApiDefinitionEnum);
        CmbcClientConfigModel clientConfig = (CmbcClientConfigModel) apiClientConfig;
        // Works on a copy, so one call's appId override does not change the client config seen by
        // other calls.
        CmbcClientConfigModel config = BeanUtil.copyProperties(clientConfig, CmbcClientConfigModel.class);
        if (customConfig != null) {
            // A null or empty custom appId falls back to the client's own; e.g. an appId of ""
            // keeps the configured value. Other custom fields are not used.
            config.setAppId(StringUtils.isEmpty(customConfig.getAppId()) ? clientConfig.getAppId() : customConfig.getAppId());
        }
        context.setApiClientConfig(config);
        context.setClientInfoModel(getClientInfo());
        return context;
    }

    /**
     * 构建API请求模型
     *
     * @param request        CmbcBizRequest 请求参数
     * @param requestContext DefaultRequestContext 请求上下文
     * @return ApiRequestModel API请求模型
     */
    @Override
    protected ApiRequestModel buildApiRequestModel(CmbcBizRequest request, DefaultRequestContext requestContext) {
        CmbcClientConfigModel configModel = (CmbcClientConfigModel) requestContext.getApiClientConfig();
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        apiRequestModel.setApiURL(requestContext.getApiClientConfig().getApiParentURL() + requestContext.getIApiDefinition().getApiURI());
        // platformId is put in after the bean is mapped, so it replaces any platformId value the
        // request carries.
        Map<String, Object> requestParams = BeanUtil.beanToMap(request);
        requestParams.put("platformId", configModel.getAppId());
        String requestJsonStr = JSONObject.toJSONString(requestParams);
        //对请求报文签名
        String sign = getSign(requestJsonStr, configModel);
        JSONObject signContext = new JSONObject();
        signContext.put("sign", sign);
        signContext.put("body", requestJsonStr);
        //数字信封加密
        String encryptContext = encrypt(signContext.toJSONString());
        JSONObject requestJson = new JSONObject();
        requestJson.put("businessContext", encryptContext);

        apiRequestModel.setRequestBody(requestJson.toJSONString());
        // The plain request is kept for the plaintext log in doExecute.
        apiRequestModel.setRequest(request);
        return apiRequestModel;
    }

    /**
     * Builds a new model on each call; buildRequestContext puts it into the context, and doExecute
     * uses it in log lines.
     */
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("民生银行");
        clientInfoModel.setClientCode("cmbc-sdk");
        return clientInfoModel;
    }

    /**
     * 构建API响应模型
     *
     * @param apiResponseModel ApiResponseModel API响应模型
     * @param apiRequestModel  ApiRequestModel API请求模型
     * @return T 民生业务响应
     */
    @Override
    protected CmbcBaseResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        JSONObject resJson = JSONObject.parseObject(apiResponseModel.getResponseBody());
        CmbcBaseResponse response = resJson.toJavaObject(CmbcBaseResponse.class);
        String encryptedBody;
        // A blank businessContext skips decryption and verification; the outer response is
        // returned as parsed, and apiResponseModel gets no decoded response.
        if (response != null && !StringUtils.isBlank(encryptedBody = response.getBusinessContext())) {
            String decryptContext = decrypt(encryptedBody);
            JSONObject resultJson = JSONObject.parseObject(decryptContext);
            String sign = resultJson.getString("sign");
            String body = resultJson.getString("body");
            //验签
            if (!signCheck(sign, body)) {
                throw new FsApiException("验签失败");
            }
            // The target type comes from the API definition, so each operation decodes into its
            // own response class.
            CmbcBizResponse cmbcBizResponse = (CmbcBizResponse) JSONObject.parseObject(body, requestContext.getIApiDefinition().getResponseClass());
            // Also stored on the model, so the plaintext log in doExecute prints the decoded
            // response.
            apiResponseModel.setResponse(cmbcBizResponse);
            response.setDecryptBusinessContext(cmbcBizResponse);
            return response;
        } else {
            return response;
        }

    }

    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        Map<String, String> headMap = new HashMap<>();
        // identity asks the server for an uncompressed reply; any head map already on the model is
        // replaced, not merged.
        headMap.put("Accept-Encoding", "identity");
        apiRequestModel.setHeadMap(headMap);
        return httpRequestHandler.httpRequest(apiRequestModel, requestContext);
    }

    /**
     * 获取签名（SM3withSM2）
     */
    private String getSign(String context, CmbcClientConfigModel configModel) {
        String sign;
        try {
            SignatureUtil2 signatureUtil = new SignatureUtil2();
            // p1SignMessage returns bytes that become a String in the platform default charset;
            // signCheck turns them back with sign.getBytes() in that same charset.
            sign = new String(signatureUtil.p1SignMessage("SM3withSM2", context.getBytes(StandardCharsets.UTF_8), priKey, session));
        } catch (PKIException e) {
            throw new FsApiException("签名失败", e);
        }
        return sign;
    }


    /**
     * 公钥加密密文（sm4加密）
     */
    public String encrypt(String signContext) {
        byte[] encryptedData;
        try {
            X509Cert[] certs = {payCompanyPublicKeyCert};
            // The single-element array makes the counterparty the only recipient; the envelope
            // bytes are read as UTF-8 text for the JSON body.
            encryptedData = EnvelopeUtil.envelopeMessage(signContext.getBytes(StandardCharsets.UTF_8), "SM4/CBC/PKCS7Padding", certs);
        } catch (PKIException e) {
            throw new FsApiException("数字信封加密失败", e);
        }
        return new String(encryptedData, StandardCharsets.UTF_8);

    }


    /**
     * 解密（私钥解密）
     */
    public String decrypt(String encryptContext) {
        byte[] sourceData;
        String decodeText;
        try {
            // The inverse of encrypt: the envelope text goes back to UTF-8 bytes; any failure,
            // malformed input included, becomes FsApiException.
            sourceData = EnvelopeUtil.openEvelopedMessage(encryptContext.getBytes(StandardCharsets.UTF_8), priKey, fubeiPrivateKeyCert, session);
            decodeText = new String(sourceData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new FsApiException("数字信封解密失败", e);
        }
        return decodeText;
    }

    /**
     * 验证签名（sm2验签）
     */
    public Boolean signCheck(String sign, String body) {
        // Starts false, and any exception is printed and swallowed, so a malformed signature or
        // body returns false and buildApiResponse reports a failed verification.
        boolean signCheckSuccess = false;
        try {
            SignatureUtil2 signatureUtil2 = new SignatureUtil2();
            signCheckSuccess = signatureUtil2.p1VerifyMessage("SM3withSM2", body.getBytes(StandardCharsets.UTF_8), sign.getBytes(), payCompanyPublicKeyCert.getPublicKey(), session);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signCheckSuccess;
    }


}
