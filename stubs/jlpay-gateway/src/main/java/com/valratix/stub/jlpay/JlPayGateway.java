/*
 * Stand-in for JL Pay's open-API server, for this library's example and tests. An HTTP server on
 * loopback that refuses an x-jlpay-appid it is not configured with, checks x-jlpay-sign against the
 * merchant public key over the text that stubs/jlpay-sdk signs, keeps orders in memory and computes
 * each answer from the request, in snake_case JSON, signed with the platform private key in the
 * answer's x-jlpay-timestamp, x-jlpay-nonce and x-jlpay-sign headers. Settings: jlpay-gateway.properties.
 *
 * ret_code: 00 success; 10 unknown appid; 11 missing or wrong signature; 12 unknown path;
 * 20 a field missing or unreadable; 21 outTradeNo already used; 22 original order not found;
 * 23 refund beyond what is left to refund; 24 order already cancelled.
 * Order status: 1 ordered, waiting for payment; 4 cancelled. A refund answers status 2.
 *
 * Start: JlPayGateway [port]   (default port from the settings; 0 takes a free one)
 */
package com.valratix.stub.jlpay;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jlpay.open.jlpay.sdk.java.http.HttpMethod;
import com.jlpay.open.jlpay.sdk.java.http.HttpRequest;
import com.jlpay.open.jlpay.sdk.java.sign.SignVerifier;
import com.jlpay.open.jlpay.sdk.java.sign.SignVerifierManager;
import com.jlpay.open.jlpay.sdk.java.utils.NonceUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valratix.stub.support.LoopbackGateway;

/**
 * Orders, WeChat bindings and the shared sequence live only in this object's memory, so a restart
 * forgets every order and binding. At JL Pay, orders outlive a restart, so a query, refund or
 * cancel of an earlier out_trade_no gets 22 here.
 */
public class JlPayGateway extends LoopbackGateway {

    private final Set<String> appIds;
    private final SignVerifierManager verifier;
    /** Orders by outTradeNo and by transactionId. */
    private final Map<String, JSONObject> orders = new HashMap<>();
    /** WeChat authorization bindings by merchant. */
    private final Map<String, JSONObject> wechatBindings = new HashMap<>();
    private long sequence;

    private JlPayGateway(Properties settings) {
        super("20");
        appIds = new HashSet<>(Arrays.asList(settings.getProperty("appIds").split(",")));
        verifier = new SignVerifierManager(new SignVerifier(settings.getProperty("platformPrivateKey"),
                settings.getProperty("merchantPublicKey")));
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : settings().getProperty("port"));
        HttpServer server = start(port);
        System.out.println("JL Pay gateway stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts a gateway with the shipped settings on a loopback port (0: a free one). */
    public static HttpServer start(int port) throws IOException {
        return new JlPayGateway(settings()).serve(port);
    }

    private static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = JlPayGateway.class.getResourceAsStream("/jlpay-gateway.properties")) {
            settings.load(in);
        }
        return settings;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Headers headers = exchange.getRequestHeaders();
        String appId = headers.getFirst("x-jlpay-appid");
        JSONObject answer;
        try {
            answer = answer(path, appId, headers, read(exchange.getRequestBody()));
            answer.put("ret_code", "00");
            answer.putIfAbsent("ret_msg", "成功");
        } catch (Refusal refusal) {
            answer = new JSONObject();
            answer.put("ret_code", refusal.getCode());
            answer.put("ret_msg", refusal.getMessage());
        } catch (RuntimeException e) {
            answer = new JSONObject();
            answer.put("ret_code", "20");
            answer.put("ret_msg", "请求报文无法解析: " + e.getMessage());
        }
        System.out.println(path + " appid=" + appId + " -> " + answer.getString("ret_code") + " " + answer.getString("ret_msg"));
        String body = answer.toJSONString();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = NonceUtils.createNonce(32);
        exchange.getResponseHeaders().set("x-jlpay-timestamp", timestamp);
        exchange.getResponseHeaders().set("x-jlpay-nonce", nonce);
        exchange.getResponseHeaders().set("x-jlpay-sign", verifier.signResponse(timestamp, nonce, body));
        respond(exchange, body);
    }

    private synchronized JSONObject answer(String path, String appId, Headers headers, String body) throws IOException {
        if (!appIds.contains(appId)) {
            throw new Refusal("10", "appid不存在: " + appId);
        }
        HttpRequest signed = HttpRequest.builder().url(new URL("http", "127.0.0.1", path)).method(HttpMethod.POST).body(body)
                .addHeader("x-jlpay-timestamp", headers.getFirst("x-jlpay-timestamp"))
                .addHeader("x-jlpay-nonce", headers.getFirst("x-jlpay-nonce")).build();
        if (!verifier.verify(signed, headers.getFirst("x-jlpay-sign"))) {
            throw new Refusal("11", "签名验证失败");
        }
        JSONObject request = JSON.parseObject(body);
        switch (path) {
            case "/open/trans/officialpay":
                return order(request, "open_id");
            case "/open/trans/waph5pay":
                return order(request, "buyer_id");
            case "/open/trans/chnquery":
                return query(request);
            case "/open/trans/refund":
                return refund(request);
            case "/open/trans/cancel":
                return cancel(request);
            case "/open/bill/download/query":
                return bill(request);
            case "/open/merch/access/device/add":
                return addDevice(request);
            case "/open/merch/access/merch/channelinfo/query":
                return channelInfo(request);
            case "/open/wechatpay/auth/bind":
                return bindWechat(request);
            default:
                throw new Refusal("12", "接口不存在: " + path);
        }
    }

    private JSONObject order(JSONObject request, String payerField) {
        String outTradeNo = require(request, "out_trade_no");
        if (orders.containsKey(outTradeNo)) {
            throw new Refusal("21", "外部订单号重复: " + outTradeNo);
        }
        new BigDecimal(require(request, "total_fee"));
        JSONObject order = new JSONObject();
        // No request here ever moves an order from 1 to paid; only cancel changes the status, to
        // 4. At JL Pay, an order becomes paid once the payer pays. Here a query keeps answering 1,
        // and refunds are taken against an order that was never paid.
        order.put("status", "1");
        order.put("transaction_id", newTransactionId());
        order.put("order_time", now());
        order.put("trans_time", order.get("order_time"));
        order.put("sub_openid", require(request, payerField));
        order.put("refunded_fee", BigDecimal.ZERO);
        for (String field : new String[] {"out_trade_no", "total_fee", "pay_type", "term_no", "device_info", "remark",
                "op_user_id", "op_shop_id", "mch_id"}) {
            order.put(field, request.get(field));
        }
        JSONObject payInfo = new JSONObject();
        payInfo.put("prepay_id", order.get("transaction_id"));
        payInfo.put("payer", order.get("sub_openid"));
        payInfo.put("sub_appid", request.get("sub_appid"));
        payInfo.put("total_fee", order.get("total_fee"));
        payInfo.put("body", request.get("body"));
        orders.put(outTradeNo, order);
        orders.put(order.getString("transaction_id"), order);
        JSONObject answer = view(order, "status", "transaction_id", "out_trade_no", "total_fee", "pay_type", "term_no",
                "device_info", "order_time", "trans_time", "mch_id");
        answer.put("pay_info", payInfo.toJSONString());
        return answer;
    }

    private JSONObject query(JSONObject request) {
        JSONObject order = find(request.getString("out_trade_no"), request.getString("transaction_id"));
        return view(order, "status", "transaction_id", "out_trade_no", "total_fee", "pay_type", "term_no", "device_info",
                "order_time", "trans_time", "remark", "op_user_id", "op_shop_id", "sub_openid", "mch_id");
    }

    private JSONObject refund(JSONObject request) {
        JSONObject order = open(request);
        BigDecimal amount = new BigDecimal(require(request, "total_fee"));
        BigDecimal left = order.getBigDecimal("total_fee").subtract(order.getBigDecimal("refunded_fee"));
        if (amount.signum() <= 0 || amount.compareTo(left) > 0) {
            throw new Refusal("23", "退款金额超过可退金额: 可退" + left.toPlainString());
        }
        order.put("refunded_fee", order.getBigDecimal("refunded_fee").add(amount));
        JSONObject answer = reversal(request, order, "2");
        answer.put("total_fee", request.getString("total_fee"));
        return answer;
    }

    private JSONObject cancel(JSONObject request) {
        JSONObject order = open(request);
        order.put("status", "4");
        return reversal(request, order, "4");
    }

    /** The original order of a refund or cancel, refused when it is unknown or cancelled. */
    private JSONObject open(JSONObject request) {
        require(request, "out_trade_no");
        JSONObject order = find(request.getString("ori_out_trade_no"), request.getString("ori_transaction_id"));
        if ("4".equals(order.getString("status"))) {
            throw new Refusal("24", "原订单已撤销: " + order.getString("out_trade_no"));
        }
        return order;
    }

    private JSONObject reversal(JSONObject request, JSONObject order, String status) {
        JSONObject answer = view(order, "pay_type", "total_fee", "order_time", "mch_id");
        answer.put("status", status);
        answer.put("transaction_id", newTransactionId());
        answer.put("out_trade_no", request.getString("out_trade_no"));
        answer.put("ori_out_trade_no", order.getString("out_trade_no"));
        answer.put("ori_transaction_id", order.getString("transaction_id"));
        answer.put("trans_time", now());
        return answer;
    }

    private JSONObject bill(JSONObject request) {
        String billType = require(request, "bill_type");
        String day = request.getString("dt") == null ? now().substring(0, 8) : request.getString("dt");
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, JSONObject> entry : orders.entrySet()) {
            JSONObject order = entry.getValue();
            if (entry.getKey().equals(order.getString("out_trade_no")) && order.getString("order_time").startsWith(day)) {
                count++;
                total = total.add(order.getBigDecimal("total_fee"));
            }
        }
        return message(request.getString("mch_id"),
                "对账单 dt=" + day + " bill_type=" + billType + " 笔数=" + count + " 金额=" + total.toPlainString());
    }

    private JSONObject addDevice(JSONObject request) {
        JSONObject answer = new JSONObject();
        answer.put("merch_no", require(request, "merch_no"));
        require(request, "device_type");
        answer.put("term_no", String.format("6%07d", ++sequence));
        answer.put("device_no", request.getString("device_no") == null ? "D" + sequence : request.getString("device_no"));
        return answer;
    }

    private JSONObject channelInfo(JSONObject request) {
        String merchNo = require(request, "merch_no");
        JSONObject wechat = new JSONObject();
        wechat.put("channel_id", "WXPAY");
        wechat.put("channel_merch_no", "WX" + merchNo);
        wechat.put("channel_merch_name", merchNo);
        JSONObject binding = wechatBindings.get(merchNo);
        wechat.put("report_status", binding == null ? "0" : "3");
        wechat.put("report_time", binding == null ? null : binding.getString("bind_time"));
        JSONObject alipay = new JSONObject();
        alipay.put("channel_id", "ALIPAY");
        alipay.put("channel_merch_no", "ALI" + merchNo);
        alipay.put("channel_merch_name", merchNo);
        alipay.put("report_status", "0");
        JSONObject answer = new JSONObject();
        answer.put("merch_no", merchNo);
        answer.put("channel_info", new JSONArray(Arrays.<Object>asList(wechat, alipay)));
        return answer;
    }

    private JSONObject bindWechat(JSONObject request) {
        String merchant = require(request, "mch_id");
        JSONObject binding = new JSONObject();
        binding.put("pay_type", require(request, "pay_type"));
        binding.put("jsapi_path", request.getString("jsapi_path"));
        binding.put("sub_appid", request.getString("sub_appid"));
        binding.put("bind_time", now("yyyy-MM-dd HH:mm:ss"));
        wechatBindings.put(merchant, binding);
        return message(merchant, "绑定成功: pay_type=" + binding.getString("pay_type") + " jsapi_path="
                + binding.getString("jsapi_path") + " sub_appid=" + binding.getString("sub_appid"));
    }

    private JSONObject find(String outTradeNo, String transactionId) {
        JSONObject order = outTradeNo != null ? orders.get(outTradeNo) : transactionId != null ? orders.get(transactionId) : null;
        if (order == null) {
            throw new Refusal("22", "订单不存在: " + (outTradeNo != null ? outTradeNo : transactionId));
        }
        return order;
    }

    /** A success whose answer is its ret_msg, for the jobs whose response class holds no more. */
    private static JSONObject message(String mchId, String retMsg) {
        JSONObject answer = new JSONObject();
        answer.put("mch_id", mchId);
        answer.put("ret_msg", retMsg);
        return answer;
    }

    private String newTransactionId() {
        return "JL" + now() + String.format("%06d", ++sequence);
    }

    private static String now() {
        return now("yyyyMMddHHmmss");
    }
}
