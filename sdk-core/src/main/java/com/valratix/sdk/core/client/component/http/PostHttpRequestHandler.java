/*
 * Sends the request body of an ApiRequestModel by HTTP POST through FsHttpUtil and returns the
 * reply text in a new ApiResponseModel. The parsed response field is left unset here.
 */
package com.valratix.sdk.core.client.component.http;

import java.io.IOException;

import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.util.FsHttpUtil;

/**
 * 以 POST 方式发送请求报文
 */
public class PostHttpRequestHandler implements IHttpRequestHandler {

    /**
     * Ten seconds, applied both to connecting and to each blocking read.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    @Override
    public ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        // A null charset makes FsHttpUtil encode and decode as UTF-8. Only requestBody is sent,
        // not requestForm. A non-2xx status or network failure comes out as IOException.
        String responseBody = FsHttpUtil.postString(apiRequestModel.getApiURL(), apiRequestModel.getRequestBody(),
                apiRequestModel.getContentType(), null, TIMEOUT_MILLIS, TIMEOUT_MILLIS, apiRequestModel.getHeadMap());
        ApiResponseModel responseModel = new ApiResponseModel();
        responseModel.setResponseBody(responseBody);
        return responseModel;
    }
}
