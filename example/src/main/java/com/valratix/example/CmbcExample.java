package com.valratix.example;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.valratix.CmbcApiClient;
import com.valratix.CmbcClientConfigModel;
import com.valratix.apienum.CmbcTradeApiDefinitionEnum;
import com.valratix.request.CmbcBizRequest;
import com.valratix.request.CmbcCancelTransRequest;
import com.valratix.request.CmbcCustomsClearCancelRequest;
import com.valratix.request.CmbcFileDownloadRequest;
import com.valratix.request.CmbcLcbpPayRequest;
import com.valratix.request.CmbcPaymentResultSelectNewRequest;
import com.valratix.response.CmbcBaseResponse;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;

/**
 * 民生银行接口调用示例：CmbcExample 接口定义名 请求JSON文件（在仓库根目录运行，读取 example/cmbc.properties）
 */
public class CmbcExample {

    public static void main(String[] args) throws IOException {
        CmbcTradeApiDefinitionEnum api = CmbcTradeApiDefinitionEnum.valueOf(args[0]);
        JSONObject input = JSON.parseObject(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        File settingsFile = new File("example/cmbc.properties");
        Properties settings = new Properties();
        try (Reader reader = new FileReader(settingsFile)) {
            settings.load(reader);
        }
        CmbcClientConfigModel config = new CmbcClientConfigModel();
        config.setApiParentURL(settings.getProperty("apiParentURL"));
        config.setAppId(settings.getProperty("appId"));
        config.setFubeiPrivateKeyPath(new File(settingsFile.getParentFile(), settings.getProperty("fubeiPrivateKeyPath")).getPath());
        config.setPassword(settings.getProperty("password"));
        config.setPayCompanyPublicKeyPath(new File(settingsFile.getParentFile(), settings.getProperty("payCompanyPublicKeyPath")).getPath());
        CmbcApiClient client = new CmbcApiClient(config);

        // 可选的 appId 作为本次请求的配置（以 platformId 上送）
        String appId = (String) input.remove("appId");
        CmbcBizRequest request = input.toJavaObject(requestClass(api));
        CmbcBaseResponse response;
        if (appId == null) {
            response = client.execute(request, api);
        } else {
            DefaultClientConfigModel callConfig = new DefaultClientConfigModel();
            callConfig.setAppId(appId);
            response = client.execute(request, api, callConfig);
        }
        System.out.println(JSON.toJSONString(response, SerializerFeature.PrettyFormat));
    }

    private static Class<? extends CmbcBizRequest> requestClass(CmbcTradeApiDefinitionEnum api) {
        switch (api) {
            case LCBP_PAY:
                return CmbcLcbpPayRequest.class;
            case PAYMENT_RESULT_SELECT_NEW:
                return CmbcPaymentResultSelectNewRequest.class;
            case CANCEL_TRANS:
                return CmbcCancelTransRequest.class;
            case CUSTOMS_CLEAR_CANCEL:
                return CmbcCustomsClearCancelRequest.class;
            default:
                return CmbcFileDownloadRequest.class;
        }
    }
}
