/*
 * Stand-in for CMBC's gateway server, for this library's example and tests. An HTTP server on
 * loopback that takes {"businessContext": envelope}, opens the envelope with the bank's key, checks
 * the merchant's SM2 signature over body, keeps orders in memory and computes each answer from the
 * request: the outer fields of CmbcBaseResponse and a businessContext holding {sign, body}, signed
 * with the bank's key and sealed to the merchant's certificate (stubs/cfca-sadk does the crypto).
 *
 * gateReturnType S with gateReturnCode 0000 on success; else E with: GW01 envelope not opened,
 * GW02 wrong signature, GW03 unknown path, B001 merchantSeq already used, B002 order not found,
 * B003 refund beyond what is left, B004 a field missing or unreadable; a refusal has no
 * businessContext. Amounts of payments and refunds are in fen (分); the result query answers yuan.
 * Orders settle at once: tradeStatus A paid, P partly refunded, F fully refunded.
 * The detail file has a header line and a line per order of that transDate; segments count from 1.
 *
 * Start: CmbcGateway [port [settings file]]   (defaults: the settings' port and
 * stubs/cmbc-gateway/cmbc-gateway.properties; port 0 takes a free one)
 */
package com.valratix.stub.cmbc;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valratix.stub.support.LoopbackGateway;

/**
 * Every order, refund and sequence number lives only in this object's memory, so a restart starts
 * with no orders and numbering again from 1. At the bank's gateway, orders outlive a restart, so a
 * query or refund for a merchantSeq paid before the restart gets B002 here.
 */
public class CmbcGateway extends LoopbackGateway {

    private static final String DEFAULT_SETTINGS = "stubs/cmbc-gateway/cmbc-gateway.properties";
    private static final String SIGN_ALGORITHM = "SM3withSM2";

    private final Session session;
    private final SM2PrivateKey bankKey;
    private final X509Cert bankCert;
    private final X509Cert merchantCert;
    /** Orders by merchantSeq, in order. */
    private final Map<String, JSONObject> orders = new TreeMap<>();
    private long sequence;

    private CmbcGateway(Properties settings, File folder) throws PKIException {
        super("B004");
        JCrypto.getInstance().initialize("JSOFT_LIB", null);
        session = JCrypto.getInstance().openSession("JSOFT_LIB");
        String bankKeyFile = new File(folder, settings.getProperty("bankKeyFile")).getPath();
        bankKey = KeyUtil.getPrivateKeyFromSM2(bankKeyFile, settings.getProperty("bankKeyPassword"));
        bankCert = CertUtil.getCertFromSM2(bankKeyFile);
        merchantCert = X509CertHelper.parse(new File(folder, settings.getProperty("merchantCertFile")).getPath());
    }

    public static void main(String[] args) throws Exception {
        String settingsFile = args.length > 1 ? args[1] : DEFAULT_SETTINGS;
        String port = args.length > 0 ? args[0] : settings(settingsFile).getProperty("port");
        HttpServer server = start(Integer.parseInt(port), settingsFile);
        System.out.println("CMBC gateway stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts a gateway with the given settings file on a loopback port (0: a free one). */
    public static HttpServer start(int port, String settingsFile) throws IOException, PKIException {
        return new CmbcGateway(settings(settingsFile), new File(settingsFile).getAbsoluteFile().getParentFile()).serve(port);
    }

    private static Properties settings(String settingsFile) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = new FileReader(settingsFile)) {
            settings.load(reader);
        }
        return settings;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer = new JSONObject();
        answer.put("transCode", path.substring(1));
        answer.put("gateSeq", "G" + now("yyyyMMddHHmmss") + String.format("%06d", nextSequence()));
        answer.put("gateTransDate", now("yyyyMMdd"));
        answer.put("gateTransTime", now("HHmmss"));
        String platformId = null;
        try {
            JSONObject signed = JSON.parseObject(open(JSON.parseObject(read(exchange.getRequestBody())).getString("businessContext")));
            String body = signed.getString("body");
            if (body == null || !verify(body, signed.getString("sign"))) {
                throw new Refusal("GW02", "验签失败");
            }
            JSONObject request = JSON.parseObject(body);
            platformId = request.getString("platformId");
            answer.put("merchantSeq", request.getString("merchantSeq") != null ? request.getString("merchantSeq") : request.getString("mchSeqNo"));
            JSONObject result = answer(path, request);
            answer.put("gateReturnType", "S");
            answer.put("gateReturnCode", "0000");
            answer.put("gateReturnMessage", result.containsKey("message") ? result.remove("message") : "交易成功");
            String resultBody = result.toJSONString();
            JSONObject context = new JSONObject();
            context.put("sign", sign(resultBody));
            context.put("body", resultBody);
            answer.put("businessContext", seal(context.toJSONString()));
        } catch (Refusal refusal) {
            answer.put("gateReturnType", "E");
            answer.put("gateReturnCode", refusal.getCode());
            answer.put("gateReturnMessage", refusal.getMessage());
        } catch (RuntimeException e) {
            answer.put("gateReturnType", "E");
            answer.put("gateReturnCode", "B004");
            answer.put("gateReturnMessage", "请求报文无法解析: " + e.getMessage());
        }
        System.out.println(path + " platformId=" + platformId + " -> " + answer.getString("gateReturnCode") + " " + answer.getString("gateReturnMessage"));
        respond(exchange, answer.toJSONString());
    }

    private synchronized JSONObject answer(String path, JSONObject request) {
        try {
            switch (path) {
                case "/lcbpPay":
                    return pay(request);
                case "/paymentResultSelectNew":
                    return query(request);
                case "/cancelTrans":
                    return refund(request);
                case "/customsClearCancel":
                    return customsClearCancel(request);
                case "/fileDownload":
                    return fileDownload(request);
                default:
                    throw new Refusal("GW03", "接口不存在: " + path);
            }
        } catch (NumberFormatException e) {
            throw new Refusal("B004", "金额或数值格式不正确: " + e.getMessage());
        }
    }

    private JSONObject pay(JSONObject request) {
        String merchantSeq = require(request, "merchantSeq");
        if (orders.containsKey(merchantSeq)) {
            throw new Refusal("B001", "商户订单号重复: " + merchantSeq);
        }
        for (String field : new String[] {"selectTradeType", "orderInfo", "mchSeqNo", "transDate", "transTime"}) {
            require(request, field);
        }
        JSONObject order = new JSONObject();
        order.put("merchantSeq", merchantSeq);
        order.put("amount", Long.parseLong(require(request, "amount")));
        order.put("refunded", 0L);
        // The order is marked paid (A) the moment lcbpPay creates it, stamped with the current
        // tranDate and tranTime. At the bank, an order placed this way stays unpaid until the
        // payer completes payment with the returned payInfo. A query or refund straight after
        // paying therefore succeeds here, where the bank would still report the order unpaid.
        order.put("tradeStatus", "A");
        order.put("merchantName", "商户" + request.getString("merchantNo"));
        order.put("bankTradeNo", "B" + now("yyyyMMdd") + String.format("%08d", nextSequence()));
        order.put("bankOrderNo", "U" + now("yyyyMMdd") + String.format("%08d", nextSequence()));
        order.put("centerSeqId", "C" + String.format("%010d", nextSequence()));
        order.put("refNo", String.format("%012d", nextSequence()));
        order.put("tranDate", now("yyyyMMdd"));
        order.put("tranTime", now("HHmmss"));
        for (String field : new String[] {"mchSeqNo", "orderInfo", "remark", "transDate", "selectTradeType"}) {
            order.put(field, request.getString(field));
        }
        orders.put(merchantSeq, order);
        JSONObject payInfo = new JSONObject();
        payInfo.put("tradeType", request.getString("selectTradeType"));
        payInfo.put("prepayId", order.getString("bankOrderNo"));
        payInfo.put("subAppId", request.getString("subAppId"));
        payInfo.put("subOpenId", request.getString("subOpenId"));
        payInfo.put("amount", order.getLong("amount"));
        JSONObject answer = view(order, "tradeStatus", "merchantName", "merchantSeq", "amount", "orderInfo", "remark",
                "bankTradeNo", "bankOrderNo", "centerSeqId", "refNo", "tranDate", "tranTime");
        answer.put("payInfo", payInfo.toJSONString());
        return answer;
    }

    private JSONObject query(JSONObject request) {
        JSONObject order = find(require(request, "merchantSeq"));
        JSONObject answer = view(order, "merchantName", "merchantSeq", "orderInfo", "bankTradeNo", "tradeStatus", "remark",
                "refNo", "bankOrderNo", "centerSeqId", "tranDate", "tranTime");
        answer.put("amount", BigDecimal.valueOf(order.getLongValue("amount"), 2).toPlainString());
        answer.put("payedDatetime", order.getString("tranDate") + order.getString("tranTime"));
        return answer;
    }

    private JSONObject refund(JSONObject request) {
        JSONObject order = find(require(request, "merchantSeq"));
        require(request, "mchSeqNo");
        long amount = Long.parseLong(require(request, "orderAmount"));
        long left = order.getLongValue("amount") - order.getLongValue("refunded");
        if (amount <= 0 || amount > left) {
            throw new Refusal("B003", "退款金额超过可退金额: 可退" + left + "分");
        }
        order.put("refunded", order.getLongValue("refunded") + amount);
        order.put("tradeStatus", amount == left ? "F" : "P");
        JSONObject answer = view(order, "merchantSeq", "tradeStatus", "refunded");
        answer.put("mchSeqNo", request.getString("mchSeqNo"));
        answer.put("orderAmount", amount);
        answer.put("message", "退款成功: 退款" + amount + "分, 剩余可退" + (left - amount) + "分");
        return answer;
    }

    private JSONObject customsClearCancel(JSONObject request) {
        require(request, "mchSeqNo");
        JSONObject order = find(require(request, "orderNo"));
        JSONObject answer = new JSONObject();
        answer.put("platformId", request.getString("platformId"));
        answer.put("merchantNo", request.getString("merchantNo"));
        answer.put("outputTime", now("yyyyMMddHHmmss"));
        answer.put("orderNo", order.getString("merchantSeq"));
        answer.put("tradeStatus", "0");
        answer.put("reserve", request.getString("reserve"));
        return answer;
    }

    private JSONObject fileDownload(JSONObject request) {
        String day = require(request, "slcTransDate");
        int index = Integer.parseInt(require(request, "segmentIndex"));
        int size = Integer.parseInt(require(request, "segmentSize"));
        StringBuilder text = new StringBuilder("merchantSeq|mchSeqNo|amount|refunded|tradeStatus|tranDate|tranTime\n");
        for (JSONObject order : orders.values()) {
            if (day.equals(order.getString("transDate"))) {
                text.append(String.join("|", order.getString("merchantSeq"), order.getString("mchSeqNo"), order.getString("amount"),
                        order.getString("refunded"), order.getString("tradeStatus"), order.getString("tranDate"),
                        order.getString("tranTime"))).append('\n');
            }
        }
        byte[] file = text.toString().getBytes(StandardCharsets.UTF_8);
        int count = size <= 0 ? 0 : (file.length + size - 1) / size;
        if (index < 1 || index > count) {
            throw new Refusal("B004", "块文件索引超出范围: 共" + count + "块");
        }
        byte[] segment = Arrays.copyOfRange(file, (index - 1) * size, Math.min(file.length, index * size));
        JSONObject answer = new JSONObject();
        answer.put("platformId", request.getString("platformId"));
        answer.put("slcTransDate", day);
        answer.put("segmentIndex", index);
        answer.put("fileType", request.getString("fileType"));
        answer.put("segmentSize", segment.length);
        answer.put("segmentContent", Base64.getEncoder().encodeToString(segment));
        answer.put("segmentMd5", md5(segment));
        answer.put("segmentCount", count);
        answer.put("fileMd5", md5(file));
        return answer;
    }

    private JSONObject find(String merchantSeq) {
        JSONObject order = orders.get(merchantSeq);
        if (order == null) {
            throw new Refusal("B002", "订单不存在: " + merchantSeq);
        }
        return order;
    }

    private String open(String envelope) {
        try {
            return new String(EnvelopeUtil.openEvelopedMessage(envelope.getBytes(StandardCharsets.UTF_8), bankKey, bankCert, session),
                    StandardCharsets.UTF_8);
        } catch (PKIException | RuntimeException e) {
            throw new Refusal("GW01", "数字信封解密失败");
        }
    }

    private boolean verify(String body, String sign) {
        try {
            return sign != null && new SignatureUtil2().p1VerifyMessage(SIGN_ALGORITHM, body.getBytes(StandardCharsets.UTF_8),
                    sign.getBytes(StandardCharsets.UTF_8), merchantCert.getPublicKey(), session);
        } catch (PKIException e) {
            return false;
        }
    }

    private String sign(String body) {
        try {
            return new String(new SignatureUtil2().p1SignMessage(SIGN_ALGORITHM, body.getBytes(StandardCharsets.UTF_8), bankKey, session),
                    StandardCharsets.UTF_8);
        } catch (PKIException e) {
            throw new IllegalStateException(e);
        }
    }

    private String seal(String text) {
        try {
            return new String(EnvelopeUtil.envelopeMessage(text.getBytes(StandardCharsets.UTF_8), "SM4/CBC/PKCS7Padding",
                    new X509Cert[] {merchantCert}), StandardCharsets.UTF_8);
        } catch (PKIException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized long nextSequence() {
        return ++sequence;
    }
}
