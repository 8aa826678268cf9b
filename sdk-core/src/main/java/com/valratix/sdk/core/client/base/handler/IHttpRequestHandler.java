/*
 * Contract for the transport step: a handler sends an already built ApiRequestModel and returns
 * the raw reply wrapped in an ApiResponseModel, reporting transport failures as IOException.
 */
package com.valratix.sdk.core.client.base.handler;

import java.io.IOException;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

/**
 * HTTP 通信处理器
 */
public interface IHttpRequestHandler {

    ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException;
}
