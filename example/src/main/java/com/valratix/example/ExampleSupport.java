/*
 * Shared plumbing for CmbcExample and JlPayExample. settings loads a properties file, and run
 * reads a JSON request file, maps it onto the given request class, calls the client and prints the
 * answer as indented JSON. run is generic over the client's request, response and API types so
 * that both clients can use it.
 */
package com.valratix.example;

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
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;

/**
 * 两个示例共用的部分：读取配置与请求JSON，调用接口并打印应答
 */
final class ExampleSupport {

    private ExampleSupport() {
    }

    /**
     * Opening or reading failures reach the caller as IOException, and the try block closes the
     * reader either way.
     */
    static Properties settings(String path) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = new FileReader(path)) {
            settings.load(reader);
        }
        return settings;
    }

    /**
     * 读取请求JSON，调用接口并以JSON打印应答；JSON中可选的 appId 作为本次请求的配置
     */
    static <R extends IRequestDefinition, T extends IResponseDefinition, D extends IApiDefinition> void run(
            AbstractApiClient<R, T, D> client, D api, Class<? extends R> requestClass, String requestFile) throws IOException {
        JSONObject input = JSON.parseObject(new String(Files.readAllBytes(Paths.get(requestFile)), StandardCharsets.UTF_8));
        // appId is removed before mapping so it never becomes a request field, and its value must
        // be a JSON string or the cast fails. Without it the client's own config applies; with it,
        // a per-call config carrying only appId is used.
        String appId = (String) input.remove("appId");
        R request = input.toJavaObject(requestClass);
        T response;
        if (appId == null) {
            response = client.execute(request, api);
        } else {
            DefaultClientConfigModel callConfig = new DefaultClientConfigModel();
            callConfig.setAppId(appId);
            response = client.execute(request, api, callConfig);
        }
        System.out.println(JSON.toJSONString(response, SerializerFeature.PrettyFormat));
    }
}
