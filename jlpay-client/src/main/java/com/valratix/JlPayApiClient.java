/*
 * Sends signed JSON POST requests to the JlPay open API and turns the verified replies into typed
 * response objects. Each call runs through doExecute: buildRequestContext merges per-call
 * overrides into a copy of the client config, and buildApiRequestModel serializes the request with
 * the shared snake_case ObjectMapper and sets the JlPay headers. httpRequest then signs the
 * request, posts it through sendPost and checks the reply's signature, and buildApiResponse maps
 * the body onto the response class named by the API definition. The signer built in the
 * constructor from the client's own keys is reused unless a call brings different keys. Failures
 * inside the request steps reach the caller as FsApiException.
 */
package com.valratix;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.valratix.request.JlBizRequest;
import com.valratix.response.JlBizResponse;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.FsHttpUtil;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.sdk.core.util.ReqIdUtil;
import com.jlpay.open.jlpay.sdk.java.exception.HttpExecutionException;
import com.jlpay.open.jlpay.sdk.java.http.HttpMethod;
import com.jlpay.open.jlpay.sdk.java.http.HttpRequest;
import com.jlpay.open.jlpay.sdk.java.sign.SignVerifier;
import com.jlpay.open.jlpay.sdk.java.sign.SignVerifierManager;
import com.jlpay.open.jlpay.sdk.java.utils.HttpUtils;
import com.jlpay.open.jlpay.sdk.java.utils.NonceUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JlPayApiClient extends AbstractApiClient<JlBizRequest, JlBizResponse, IApiDefinition> {

    private static final Logger log = LoggerFactory.getLogger(JlPayApiClient.class);
    /**
     * Signer and verifier for the client's own key pair, built once in the constructor and reused
     * by every call whose effective keys match the client config.
     */
    private final SignVerifierManager signVerifierManager;
    /**
     * Shared mapper used only to serialize outgoing request bodies; responses are parsed with
     * fastjson instead, so these settings do not apply to replies.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    static {
        //未知字段是否抛出异常
        OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        //空对象序列化时不抛异常
        OBJECT_MAPPER.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

        //未知枚举值反序列化为null
        OBJECT_MAPPER.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);

        //未知枚举值反序列化为默认值
        OBJECT_MAPPER.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true);

        // 数字不允许反序列化为枚举
        OBJECT_MAPPER.enable(DeserializationFeature.FAIL_ON_NUMBERS_FOR_ENUMS);

        //序列化时忽略null属性
        OBJECT_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        //设置属性的json序列化风格
        OBJECT_MAPPER.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
        //不显示的设置日期的时候序列化后变成long类型
        OBJECT_MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        //设置时区
        OBJECT_MAPPER.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * Any failure while loading the private key or the channel public key is logged and rethrown
     * as FsApiException, so a client with unusable keys is never created.
     */
    public JlPayApiClient(DefaultClientConfigModel apiClientConfig)throws FsApiException {
        super(apiClientConfig);
        try {
            // 生成签名器
            SignVerifier signVerifier = new SignVerifier(
                    apiClientConfig.getFubeiPrivateKey(),
                    apiClientConfig.getPayCompanyPublicKey());
            signVerifierManager = new SignVerifierManager(signVerifier);
        } catch (Exception e) {
            LogUtil.error(log, "JlPayApiClient >> 嘉联通道公私钥加载失败! ", e);
            throw new FsApiException("加载公私钥失败", e);
        }
    }

    /**
     * Runs a call with the client's own config only; no per-call overrides are passed.
     */
    @Override
    public JlBizResponse execute(JlBizRequest request, IApiDefinition apiDefinition) throws FsApiException {
        return doExecute(request, apiDefinition);
    }

    /**
     * Runs a call with per-call overrides; blank override fields fall back to the client's values
     * (see buildRequestContext).
     */
    @Override
    public JlBizResponse execute(JlBizRequest request, IApiDefinition apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return doExecute(request, apiDefinition, configModel);
    }

    /**
     * Runs the steps in a fixed order: context, parameter check, request model, signed HTTP
     * exchange, response mapping. Each step needs the output of the one before it.
     */
    @Override
    protected JlBizResponse doExecute(JlBizRequest request, IApiDefinition iApiDefinition, DefaultClientConfigModel payConfigModel) throws FsApiException {
        long beginTime = System.currentTimeMillis();
        LogUtil.info(log, "{} >> 请求开始 >> iApiDefinition={}, request={}", getClientInfo().getClientDesc(), iApiDefinition, request);
        // Built outside the try block, so an exception here is not logged or wrapped by the
        // handlers below, while the catch blocks can rely on requestContext being set.
        DefaultRequestContext requestContext = buildRequestContext(iApiDefinition, request, payConfigModel);
        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        try {
            checkParam(request, requestContext);
            apiRequestModel = buildApiRequestModel(request, requestContext);
            //发起通信
            long reqBeginTime = System.currentTimeMillis();
            apiResponseModel = httpRequest(apiRequestModel, requestContext);
            long reqEndTime = System.currentTimeMillis();
            // The logged request is the JSON body if one was set, otherwise the form; this client
            // always sets a body.
            Object requestBody = ObjectUtils.defaultIfNull(apiRequestModel.getRequestBody(), apiRequestModel.getRequestForm());
            LogUtil.info(log, "{} >> 请求结束 >> url={}, method={}, request={}, response={}, cost={}ms", requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(), iApiDefinition, requestBody, apiResponseModel.getResponseBody(), reqEndTime - reqBeginTime);
            //根据接口定义解析json
            return buildApiResponse(apiResponseModel, apiRequestModel, requestContext);
        } catch (FsApiException e) {
            // apiRequestModel is still null when checkParam or model building failed, so an empty
            // string is logged in place of the URL and request.
            LogUtil.error(log, "{} >> 请求异常 >> url={}, method={}, request={}, cost={}ms", e, requestContext.getClientInfoModel().getClientDesc(), apiRequestModel == null ? "" : apiRequestModel.getApiURL(), requestContext.getIApiDefinition(), JSONObject.toJSONString(apiRequestModel == null ? "" : apiRequestModel.getRequest()), System.currentTimeMillis() - beginTime);
            throw e;
        } catch (Exception e) {
            LogUtil.info(log, "{} >> 请求未知异常 >> url={}, method={}, request={}, cost={}ms", e, requestContext.getClientInfoModel().getClientDesc(), apiRequestModel == null ? "" : apiRequestModel.getApiURL(), requestContext.getIApiDefinition(), JSONObject.toJSONString(apiRequestModel == null ? "" : apiRequestModel.getRequest()), System.currentTimeMillis() - beginTime);
            // Any other exception is wrapped, for example the IllegalArgumentException from body
            // serialization, the HttpExecutionException from sendPost, or a ClassCastException
            // from response mapping.
            throw new FsApiException(e.getMessage(), e);
        }
    }

    @Override
    protected DefaultRequestContext buildRequestContext(IApiDefinition apiDefinitionEnum, JlBizRequest request, DefaultClientConfigModel payConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setRequestId(ReqIdUtil.getId());
        context.setIApiDefinition(apiDefinitionEnum);
        // Works on a copy so that per-call overrides never change the client's shared
        // apiClientConfig.
        DefaultClientConfigModel config = BeanUtil.copyProperties(apiClientConfig, DefaultClientConfigModel.class);
        if (payConfig != null) {
            // Only agentId, appId and the two keys can be overridden, and only when the override
            // is non-empty. For example, payConfig.appId "" keeps the client's appId, and
            // payConfig.appId "A1" replaces it. Other payConfig fields such as the parent URL are
            // ignored.
            config.setAgentId(StringUtils.isEmpty(payConfig.getAgentId()) ? apiClientConfig.getAgentId() : payConfig.getAgentId());
            config.setAppId(StringUtils.isEmpty(payConfig.getAppId()) ? apiClientConfig.getAppId() : payConfig.getAppId());
            config.setFubeiPrivateKey(StringUtils.isEmpty(payConfig.getFubeiPrivateKey()) ? apiClientConfig.getFubeiPrivateKey() : payConfig.getFubeiPrivateKey());
            config.setPayCompanyPublicKey(StringUtils.isEmpty(payConfig.getPayCompanyPublicKey()) ? apiClientConfig.getPayCompanyPublicKey() : payConfig.getPayCompanyPublicKey());
        }
        context.setApiClientConfig(config);
        context.setClientInfoModel(getClientInfo());
        return context;
    }

    @Override
    protected ApiRequestModel buildApiRequestModel(JlBizRequest request, DefaultRequestContext context) {
        DefaultClientConfigModel configModel = context.getApiClientConfig();
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        // The URL is plain concatenation, so the parent URL and the API URI must join with exactly
        // one slash between them.
        apiRequestModel.setApiURL(configModel.getApiParentURL() + context.getIApiDefinition().getApiURI());
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json; charset=utf-8");
        headerMap.put("Accept", "application/json; charset=utf-8");
        headerMap.put("x-jlpay-appid", configModel.getAppId());
        // Builds a 32-character nonce and a Unix timestamp in seconds for the request headers.
        String randomStr = NonceUtils.createNonce(32);
        String timestamp = String.valueOf(Instant.now().getEpochSecond());
        headerMap.put("x-jlpay-nonce", randomStr);
        headerMap.put("x-jlpay-timestamp", timestamp);
        headerMap.put("x-jlpay-sign-alg", "SM3WithSM2WithDer");
        apiRequestModel.setHeadMap(headerMap);
        apiRequestModel.setContentType("application/json; charset=utf-8");
        String requestBody;
        try {
            // Uses the static mapper, so fields go out in snake_case, null fields are dropped, and
            // dates are written as yyyy-MM-dd HH:mm:ss in GMT+8.
            requestBody = OBJECT_MAPPER.writeValueAsString(request);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
        apiRequestModel.setRequestBody(requestBody);
        return apiRequestModel;
    }

    /**
     * Returns a new ClientInfoModel on every call; doExecute and buildRequestContext each get
     * their own instance.
     */
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("嘉联");
        clientInfoModel.setClientCode("jlpay-sdk");
        return clientInfoModel;
    }

    /**
     * The response class comes from the API definition and is cast to JlBizResponse; a class that
     * is not a JlBizResponse subtype fails here, and doExecute wraps the failure.
     */
    @Override
    protected JlBizResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        JSONObject resJson = JSONObject.parseObject(apiResponseModel.getResponseBody());
        return (JlBizResponse) resJson.toJavaObject(requestContext.getIApiDefinition().getResponseClass());
    }

    /**
     * Signing uses the HttpRequest built here, which includes the header map and the body. The
     * timestamp and nonce are generated again at this point and added with addHeader.
     */
    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        //签名
        HttpRequest postRequest = HttpRequest.builder()
                .url(HttpUtils.parseUrl(apiRequestModel.getApiURL()))
                .headers(apiRequestModel.getHeadMap())
                .body(apiRequestModel.getRequestBody())
                .method(HttpMethod.POST)
                .addHeader("x-jlpay-timestamp", String.valueOf(Instant.now().getEpochSecond()))
                .addHeader("x-jlpay-nonce", NonceUtils.createNonce(32))
                .addHeader("x-jlpay-sign-alg", "SM3WithSM2WithDer")
                .build();
        // 本次请求的公私钥与客户端不同时，用本次请求的公私钥签名和验签
        DefaultClientConfigModel config = requestContext.getApiClientConfig();
        // Reuses the shared manager only when both keys equal the client's. If either key differs,
        // for example an agent's own private key passed per call, a new signer is built for this
        // call and also verifies the reply.
        SignVerifierManager manager = StringUtils.equals(config.getFubeiPrivateKey(), apiClientConfig.getFubeiPrivateKey())
                && StringUtils.equals(config.getPayCompanyPublicKey(), apiClientConfig.getPayCompanyPublicKey()) ? signVerifierManager
                : new SignVerifierManager(new SignVerifier(config.getFubeiPrivateKey(), config.getPayCompanyPublicKey()));
        // The signature is computed before the x-jlpay-sign header is added, so that header is not
        // part of what gets signed.
        String sign = manager.sign(postRequest);
        postRequest.addHeader("x-jlpay-sign", sign);

        // 发起请求
        Map<String, String> responseHeaders = new HashMap<>();
        // sendPost fills responseHeaders, and the reply's timestamp, nonce and signature are read
        // from that map for verification.
        String responseBody = sendPost(postRequest, responseHeaders);
        // 验证应答签名
        if (!manager.verifyResponse(responseHeaders.get("x-jlpay-timestamp"), responseHeaders.get("x-jlpay-nonce"),
                responseBody, responseHeaders.get("x-jlpay-sign"))) {
            // A reply whose signature does not verify is rejected before its body is parsed. This
            // includes a reply that lacks the signature headers, since the map lookups then return
            // null.
            throw new FsApiException("应答验签失败");
        }
        ApiResponseModel responseModel = new ApiResponseModel();
        responseModel.setResponseBody(responseBody);
        return responseModel;
    }

    /**
     * Adds Accept-Encoding identity after signing, which asks the server for an uncompressed body;
     * that body string is passed to signature verification exactly as received.
     */
    private String sendPost(HttpRequest httpRequest, Map<String, String> responseHeaders) {
        String body = httpRequest.getBody();
        httpRequest.getHeaders()
                .put("Accept-Encoding", "identity");
        try {
            // Both timeouts are 10000 in FsHttpUtil's units, and the headers sent are the
            // request's full header map, including the signature.
            return FsHttpUtil.postString(httpRequest.getUrl().toString(), body, "", "",
                    10000, 10000, httpRequest.getHeaders(), responseHeaders);
        } catch (IOException e) {
            // The IOException is rethrown as the unchecked HttpExecutionException, carrying the
            // request's string form; doExecute then wraps it in FsApiException.
            throw new HttpExecutionException(String.format("Http Client execute failed, request: %s", httpRequest),
                    e);
        }
    }
}
