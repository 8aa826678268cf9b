/*
 * Command-line example that calls one trade operation: the first argument names a
 * CmbcTradeApiDefinitionEnum constant and the second is a JSON request file. It builds a
 * CmbcClientConfigModel from example/cmbc.properties, picks the request class for that operation
 * and hands both to ExampleSupport.run, which sends the request and prints the answer.
 */
package com.valratix.example;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import com.valratix.CmbcApiClient;
import com.valratix.CmbcClientConfigModel;
import com.valratix.apienum.CmbcTradeApiDefinitionEnum;
import com.valratix.request.CmbcBizRequest;
import com.valratix.request.CmbcCancelTransRequest;
import com.valratix.request.CmbcCustomsClearCancelRequest;
import com.valratix.request.CmbcFileDownloadRequest;
import com.valratix.request.CmbcLcbpPayRequest;
import com.valratix.request.CmbcPaymentResultSelectNewRequest;

/**
 * 民生银行接口调用示例：CmbcExample 接口定义名 请求JSON文件（在仓库根目录运行，读取 example/cmbc.properties）
 */
public class CmbcExample {

    public static void main(String[] args) throws IOException {
        // valueOf needs the exact constant name, such as LCBP_PAY, and throws
        // IllegalArgumentException for any other text.
        CmbcTradeApiDefinitionEnum api = CmbcTradeApiDefinitionEnum.valueOf(args[0]);
        File settingsFile = new File("example/cmbc.properties");
        Properties settings = ExampleSupport.settings(settingsFile.getPath());
        CmbcClientConfigModel config = new CmbcClientConfigModel();
        config.setApiParentURL(settings.getProperty("apiParentURL"));
        config.setAppId(settings.getProperty("appId"));
        // Key paths are resolved against the settings file's parent directory, example, so the
        // program must run from the directory that contains it.
        config.setFubeiPrivateKeyPath(new File(settingsFile.getParentFile(), settings.getProperty("fubeiPrivateKeyPath")).getPath());
        config.setPassword(settings.getProperty("password"));
        config.setPayCompanyPublicKeyPath(new File(settingsFile.getParentFile(), settings.getProperty("payCompanyPublicKeyPath")).getPath());
        ExampleSupport.run(new CmbcApiClient(config), api, requestClass(api), args[1]);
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
            // Any constant not listed above, at present only FILE_DOWNLOAD, gets the file download
            // request class.
            default:
                return CmbcFileDownloadRequest.class;
        }
    }
}
