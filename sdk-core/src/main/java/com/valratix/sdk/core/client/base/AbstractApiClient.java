/*
 * Base class for a channel client: it keeps the client-wide configuration and declares the steps
 * of one call, where a subclass builds a per-call context from the API definition and
 * configuration, turns the business request into an ApiRequestModel, and maps the returned
 * ApiResponseModel into the business response type. Parameter checking against the request's Bean
 * Validation annotations is implemented here for subclasses to call. The order in which the steps
 * run is left to each subclass's three-argument doExecute.
 */
package com.valratix.sdk.core.client.base;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;

/**
 * 通道客户端基类
 *
 * @param <R> 业务请求
 * @param <T> 业务响应
 * @param <D> 接口定义
 */
public abstract class AbstractApiClient<R extends IRequestDefinition, T extends IResponseDefinition, D extends IApiDefinition> {

    /**
     * One validator is built from the default factory when the class loads and is shared by every
     * client instance. Bean Validation validators are thread-safe, so concurrent calls may share
     * it. If no provider is on the classpath, the class fails to initialise.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * 客户端配置
     */
    protected final DefaultClientConfigModel apiClientConfig;

    protected AbstractApiClient(DefaultClientConfigModel apiClientConfig) {
        this.apiClientConfig = apiClientConfig;
    }

    public abstract T execute(R request, D apiDefinition) throws FsApiException;

    /**
     * 使用本次请求的配置执行，配置中为空的项取客户端配置
     */
    public abstract T execute(R request, D apiDefinition, DefaultClientConfigModel configModel) throws FsApiException;

    protected T doExecute(R request, D apiDefinition) throws FsApiException {
        // Delegates with a null per-call configuration; what null means is decided by the
        // subclass's three-argument doExecute.
        return doExecute(request, apiDefinition, null);
    }

    protected abstract T doExecute(R request, D apiDefinition, DefaultClientConfigModel configModel) throws FsApiException;

    protected abstract DefaultRequestContext buildRequestContext(D apiDefinition, R request, DefaultClientConfigModel configModel);

    protected abstract ApiRequestModel buildApiRequestModel(R request, DefaultRequestContext requestContext);

    protected abstract T buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);

    /**
     * 按请求类上的校验注解校验参数
     *
     * @throws FsApiException 参数不合法，消息为各项校验信息
     */
    protected void checkParam(R request, DefaultRequestContext requestContext) throws FsApiException {
        // A null request makes validate throw IllegalArgumentException rather than report a
        // violation. The request context is not used by this check.
        Set<ConstraintViolation<R>> violations = VALIDATOR.validate(request);
        if (!violations.isEmpty()) {
            // Messages are sorted before joining, so the same violations always give the same text
            // whatever the set's order. For example, "must not be null" and "length must be 32"
            // become "length must be 32, must not be null".
            throw new FsApiException(violations.stream().map(ConstraintViolation::getMessage).sorted().collect(Collectors.joining(", ")));
        }
    }
}
