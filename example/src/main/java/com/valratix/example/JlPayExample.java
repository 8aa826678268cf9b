/*
 * Command-line example for JlPayApiClient: the first argument names a JlApi constant and the
 * second is a JSON request file. JlApi pairs each path with both its request and its response
 * class, so main needs no switch to choose the request type. main fills a DefaultClientConfigModel
 * from example/jlpay.properties and passes the client, the constant and its request class to
 * ExampleSupport.run, which sends the request and prints the answer.
 */
package com.valratix.example;

import java.io.IOException;
import java.util.Properties;

import com.valratix.JlPayApiClient;
import com.valratix.request.JlBizRequest;
import com.valratix.request.JlOpenBillDownloadQueryRequest;
import com.valratix.request.JlOpenMerchAccessDeviceAddRequest;
import com.valratix.request.JlOpenMerchAccessMerchChannelInfoQueryRequest;
import com.valratix.request.JlOpenTransCancelRequest;
import com.valratix.request.JlOpenTransChnqueryPayRequest;
import com.valratix.request.JlOpenTransOfficialPayRequest;
import com.valratix.request.JlOpenTransRefundRequest;
import com.valratix.request.JlOpenTransWaph5payRequest;
import com.valratix.request.JlWechatPayAuthBindRequest;
import com.valratix.response.JlBizResponse;
import com.valratix.response.JlOpenMerchAccessDeviceAddResponse;
import com.valratix.response.JlOpenMerchAccessMerchChannelInfoQueryResponse;
import com.valratix.response.JlOpenTransCancelResponse;
import com.valratix.response.JlOpenTransChnqueryResponse;
import com.valratix.response.JlOpenTransOfficialPayResponse;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;

/**
 * 嘉联接口调用示例：JlPayExample 接口名 请求JSON文件（在仓库根目录运行，读取 example/jlpay.properties）
 */
public class JlPayExample {

    /**
     * 示例使用的嘉联接口定义
     */
    enum JlApi implements IApiDefinition {
        /**
         * REFUND and CANCEL share JlOpenTransCancelResponse, OFFICIAL_PAY and WAP_H5_PAY share
         * JlOpenTransOfficialPayResponse, and BILL_DOWNLOAD and WECHAT_AUTH_BIND answer with the
         * plain JlBizResponse. JlPayApiClientTest uses the same paths.
         */
        OFFICIAL_PAY("/open/trans/officialpay", JlOpenTransOfficialPayRequest.class, JlOpenTransOfficialPayResponse.class),
        WAP_H5_PAY("/open/trans/waph5pay", JlOpenTransWaph5payRequest.class, JlOpenTransOfficialPayResponse.class),
        CHN_QUERY("/open/trans/chnquery", JlOpenTransChnqueryPayRequest.class, JlOpenTransChnqueryResponse.class),
        REFUND("/open/trans/refund", JlOpenTransRefundRequest.class, JlOpenTransCancelResponse.class),
        CANCEL("/open/trans/cancel", JlOpenTransCancelRequest.class, JlOpenTransCancelResponse.class),
        BILL_DOWNLOAD("/open/bill/download/query", JlOpenBillDownloadQueryRequest.class, JlBizResponse.class),
        DEVICE_ADD("/open/merch/access/device/add", JlOpenMerchAccessDeviceAddRequest.class, JlOpenMerchAccessDeviceAddResponse.class),
        CHANNEL_INFO_QUERY("/open/merch/access/merch/channelinfo/query", JlOpenMerchAccessMerchChannelInfoQueryRequest.class,
                JlOpenMerchAccessMerchChannelInfoQueryResponse.class),
        WECHAT_AUTH_BIND("/open/wechatpay/auth/bind", JlWechatPayAuthBindRequest.class, JlBizResponse.class);

        private final String apiURI;
        /**
         * This field is not part of IApiDefinition. main reads it directly, which works because
         * the enum is nested in this class.
         */
        private final Class<? extends JlBizRequest> requestClass;
        private final Class<? extends IResponseDefinition> responseClass;

        JlApi(String apiURI, Class<? extends JlBizRequest> requestClass, Class<? extends IResponseDefinition> responseClass) {
            this.apiURI = apiURI;
            this.requestClass = requestClass;
            this.responseClass = responseClass;
        }

        @Override
        public String getApiURI() {
            return apiURI;
        }

        @Override
        public Class<? extends IResponseDefinition> getResponseClass() {
            return responseClass;
        }
    }

    public static void main(String[] args) throws IOException {
        // The constant name must match exactly, for example OFFICIAL_PAY. args[1] must also be
        // present, since run reads the request file from it.
        JlApi api = JlApi.valueOf(args[0]);
        Properties settings = ExampleSupport.settings("example/jlpay.properties");
        DefaultClientConfigModel config = new DefaultClientConfigModel();
        config.setApiParentURL(settings.getProperty("apiParentURL"));
        config.setAppId(settings.getProperty("appId"));
        // Unlike CmbcExample, the keys are given as strings inside the properties file rather than
        // as file paths, so nothing is resolved against a directory.
        config.setFubeiPrivateKey(settings.getProperty("fubeiPrivateKey"));
        config.setPayCompanyPublicKey(settings.getProperty("payCompanyPublicKey"));
        ExampleSupport.run(new JlPayApiClient(config), api, api.requestClass, args[1]);
    }
}
