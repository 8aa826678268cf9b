/*
 * Runs each trade operation through CmbcApiClient against a local gateway server on a port the OS
 * picks. start reads example/cmbc.properties for the appId, key paths and password, builds one
 * client that every test shares, and stop closes the server. Most tests first place an order with
 * the pay helper and then act on its merchantSeq, because refunds, queries, customs cancels and
 * file downloads all look up orders the gateway already holds. The private helpers build requests,
 * and execute adds a per-call appId and requires a 0000 gate code.
 */
package com.valratix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Properties;
import java.util.UUID;

import cmbc.cfca.util.KeyUtil;
import cmbc.cfca.util.SignatureUtil2;
import com.sun.net.httpserver.HttpServer;
import com.valratix.apienum.CmbcTradeApiDefinitionEnum;
import com.valratix.request.CmbcBizRequest;
import com.valratix.request.CmbcCancelTransRequest;
import com.valratix.request.CmbcCustomsClearCancelRequest;
import com.valratix.request.CmbcFileDownloadRequest;
import com.valratix.request.CmbcLcbpPayRequest;
import com.valratix.request.CmbcPaymentResultSelectNewRequest;
import com.valratix.response.CmbcBaseResponse;
import com.valratix.response.CmbcCustomsClearCancelResponse;
import com.valratix.response.CmbcFileDownloadResponse;
import com.valratix.response.CmbcLcbpPayResponse;
import com.valratix.response.CmbcPaymentResultSelectNewResponse;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.stub.cmbc.CmbcGateway;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each CMBC job through CmbcApiClient against the gateway stand-in on a free loopback port.
 */
class CmbcApiClientTest {

    /**
     * Started once for the whole class, so orders persist from test to test; each test therefore
     * draws fresh merchantSeq and mchSeqNo values from newNo instead of reusing numbers.
     */
    private static HttpServer gateway;
    private static CmbcClientConfigModel config;
    private static CmbcApiClient client;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the OS choose a free port, and the URL below reads that port back. The
        // relative paths assume the cmbc-client module is the working directory.
        gateway = CmbcGateway.start(0, "../stubs/cmbc-gateway/cmbc-gateway.properties");
        Properties settings = new Properties();
        try (Reader reader = new FileReader("../example/cmbc.properties")) {
            settings.load(reader);
        }
        config = new CmbcClientConfigModel();
        config.setApiParentURL("http://127.0.0.1:" + gateway.getAddress().getPort());
        config.setAppId(settings.getProperty("appId"));
        // Key paths in the properties file are relative to the example directory, the same
        // resolution CmbcExample does against the settings file's parent.
        config.setFubeiPrivateKeyPath(new File("../example", settings.getProperty("fubeiPrivateKeyPath")).getPath());
        config.setPassword(settings.getProperty("password"));
        config.setPayCompanyPublicKeyPath(new File("../example", settings.getProperty("payCompanyPublicKeyPath")).getPath());
        client = new CmbcApiClient(config);
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        gateway.stop(0);
    }

    @Test
    void payRecordsTheOrder() {
        CmbcLcbpPayRequest request = pay("2500", "20261218");
        CmbcBaseResponse response = client.execute(request, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        assertEquals("0000", response.getGateReturnCode());
        // The decrypted business context has LCBP_PAY's response class, so the cast holds; the
        // amount sent as "2500" comes back as 2500L.
        CmbcLcbpPayResponse body = (CmbcLcbpPayResponse) response.getDecryptBusinessContext();
        assertEquals("A", body.getTradeStatus());
        assertEquals(2500L, body.getAmount());
        assertEquals(request.getMerchantSeq(), body.getMerchantSeq());
        assertTrue(body.getPayInfo().contains(request.getSubOpenId()));

        // a second client with other keys leaves this client's keys alone
        CmbcClientConfigModel other = new CmbcClientConfigModel();
        other.setFubeiPrivateKeyPath("../stubs/cmbc-gateway/keys/bank.sm2");
        other.setPassword("bank-pass");
        other.setPayCompanyPublicKeyPath("../stubs/cmbc-gateway/keys/merchant.cer");
        new CmbcApiClient(other);
        assertEquals("0000", client.execute(pay("100", "20261218"), CmbcTradeApiDefinitionEnum.LCBP_PAY).getGateReturnCode());
    }

    @Test
    void resultQueryFindsTheOrder() {
        CmbcLcbpPayRequest order = pay("1999", "20261218");
        client.execute(order, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        CmbcPaymentResultSelectNewResponse body = query(order.getMerchantSeq());
        // The 1999 sent with the pay is reported by the query as "19.99".
        assertEquals("19.99", body.getAmount());
        assertEquals("A", body.getTradeStatus());
        assertEquals(order.getOrderInfo(), body.getOrderInfo());
    }

    @Test
    void refundTakesWhatIsLeft() {
        CmbcLcbpPayRequest order = pay("2500", "20261218");
        client.execute(order, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        // Worked through: 2500 paid and 1000 refunded leaves 1500, which the message must name.
        // The query then expects status P, and refunding exactly the remaining 1500 moves it to F.
        CmbcBaseResponse first = refund(order.getMerchantSeq(), "1000");
        assertEquals("0000", first.getGateReturnCode());
        assertTrue(first.getGateReturnMessage().contains("剩余可退1500分"));
        assertEquals("P", query(order.getMerchantSeq()).getTradeStatus());
        assertEquals("0000", refund(order.getMerchantSeq(), "1500").getGateReturnCode());
        assertEquals("F", query(order.getMerchantSeq()).getTradeStatus());
    }

    @Test
    void customsClearCancelAnswersTheOrder() {
        CmbcLcbpPayRequest order = pay("100", "20261218");
        client.execute(order, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        // A null per-call appId leaves the client's own appId in force, which is why platformId
        // must equal config.getAppId().
        CmbcCustomsClearCancelResponse body = customsClearCancel(order.getMerchantSeq(), null);
        assertEquals(order.getMerchantSeq(), body.getOrderNo());
        assertEquals("0", body.getTradeStatus());
        assertEquals(config.getAppId(), body.getPlatformId());
    }

    @Test
    void fileDownloadSegmentsTheDaysOrders() throws Exception {
        // No other test here uses this date, so the day's file holds only the two orders below.
        String day = "20300101";
        CmbcLcbpPayRequest first = pay("300", day);
        CmbcLcbpPayRequest second = pay("700", day);
        client.execute(first, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        client.execute(second, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        CmbcFileDownloadResponse segment = null;
        // segment is null only before the first call. After that the loop runs while index is
        // within the segmentCount that the latest answer reports, so the count comes from the
        // server, not from the test.
        for (int index = 1; segment == null || index <= segment.getSegmentCount(); index++) {
            segment = fileSegment(day, index, null);
            byte[] content = Base64.getDecoder().decode(segment.getSegmentContent());
            // Each segment carries the MD5 of its own decoded bytes, and that MD5 is checked
            // before the bytes join the file.
            assertEquals(md5(content), segment.getSegmentMd5());
            file.write(content);
        }
        // With segmentSize 40, (size + 39) / 40 is the ceiling of size / 40; for example, an
        // 81-byte file needs (81 + 39) / 40 = 3 segments, and the last one holds one byte.
        assertEquals((file.size() + 39) / 40, segment.getSegmentCount());
        assertEquals(md5(file.toByteArray()), segment.getFileMd5());
        String text = new String(file.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(text.contains(first.getMerchantSeq() + "|" + first.getMchSeqNo() + "|300|"), text);
        assertTrue(text.contains(second.getMerchantSeq() + "|" + second.getMchSeqNo() + "|700|"), text);
        // split drops trailing empty strings, so a final newline adds no element; the file must
        // have exactly three lines, two of them the orders checked above.
        assertEquals(3, text.split("\n").length);
    }

    @Test
    void perCallAppIdIsSentAsPlatformId() {
        CmbcLcbpPayRequest order = pay("100", "20261218");
        client.execute(order, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        // Each call carries its own appId, and both the customs and the file answers echo it back
        // as platformId.
        assertEquals("CMBCPLAT0002", customsClearCancel(order.getMerchantSeq(), "CMBCPLAT0002").getPlatformId());
        assertEquals("CMBCPLAT0003", fileSegment("20261218", 1, "CMBCPLAT0003").getPlatformId());
    }

    @Test
    void signCheckFailsForAnAlteredBody() throws Exception {
        String body = "{\"merchantSeq\":\"A1\",\"amount\":100}";
        // The body is signed with the private key under stubs/cmbc-gateway, so the first assertion
        // holds only if the client's configured public key pairs with it.
        byte[] sign = new SignatureUtil2().p1SignMessage("SM3withSM2", body.getBytes(StandardCharsets.UTF_8),
                KeyUtil.getPrivateKeyFromSM2("../stubs/cmbc-gateway/keys/bank.sm2", "bank-pass"), null);
        assertTrue(client.signCheck(new String(sign, StandardCharsets.UTF_8), body));
        // Changing one digit of the body must make the same signature fail.
        assertFalse(client.signCheck(new String(sign, StandardCharsets.UTF_8), body.replace("100", "900")));
    }

    @Test
    void checkParamRefusesBeforeSending() {
        CmbcLcbpPayRequest request = pay("100", "20261218");
        request.setOrderInfo("");
        FsApiException blank = assertThrows(FsApiException.class, () -> client.execute(request, CmbcTradeApiDefinitionEnum.LCBP_PAY));
        assertEquals("订单信息不能为空", blank.getMessage());
        // The refusal comes from the client before anything is sent: the query that follows asks
        // the gateway about the same merchantSeq and expects B002.
        CmbcPaymentResultSelectNewRequest query = new CmbcPaymentResultSelectNewRequest();
        query.setMerchantSeq(request.getMerchantSeq());
        assertEquals("B002", client.execute(query, CmbcTradeApiDefinitionEnum.PAYMENT_RESULT_SELECT_NEW).getGateReturnCode());
    }

    @Test
    void missingKeyFileFailsTheConstructor() {
        CmbcClientConfigModel missing = new CmbcClientConfigModel();
        // Only the private key path differs from the working config, so the failure is tied to
        // loading that file.
        missing.setFubeiPrivateKeyPath("../stubs/cmbc-gateway/keys/no-such.sm2");
        missing.setPassword(config.getPassword());
        missing.setPayCompanyPublicKeyPath(config.getPayCompanyPublicKeyPath());
        assertThrows(FsApiException.class, () -> new CmbcApiClient(missing));
    }

    @Test
    void gatewayRefusalsComeBackWithoutBusinessContext() {
        CmbcLcbpPayRequest order = pay("500", "20261218");
        client.execute(order, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        // Sending the same request object again repeats its merchantSeq, which the gateway answers
        // with B001.
        CmbcBaseResponse repeated = client.execute(order, CmbcTradeApiDefinitionEnum.LCBP_PAY);
        assertEquals("B001", repeated.getGateReturnCode());
        // 501 is one more than the 500 paid. The refusal carries return type E, code B003 and no
        // decrypted context, and the query after it still shows status A, so the order is
        // unchanged.
        CmbcBaseResponse beyond = refund(order.getMerchantSeq(), "501");
        assertEquals("E", beyond.getGateReturnType());
        assertEquals("B003", beyond.getGateReturnCode());
        assertNull(beyond.getDecryptBusinessContext());
        assertEquals("A", query(order.getMerchantSeq()).getTradeStatus());
    }

    /**
     * Fresh merchantSeq and mchSeqNo keep orders from colliding. transTime is the date followed by
     * nine more digits, 17 characters in all, such as 20261218120000000.
     */
    private static CmbcLcbpPayRequest pay(String amount, String transDate) {
        CmbcLcbpPayRequest request = new CmbcLcbpPayRequest();
        request.setMerchantNo("M29002018000001");
        request.setSelectTradeType("H5_WXJSAPI");
        request.setAmount(amount);
        request.setOrderInfo("午餐");
        request.setMerchantSeq(newNo());
        request.setMchSeqNo(newNo());
        request.setTransDate(transDate);
        request.setTransTime(transDate + "120000000");
        request.setSubOpenId("o8GeHuLAsgefS_80exEr1cTqekUs");
        return request;
    }

    /**
     * Returns the decrypted business context without checking the gate return code.
     */
    private static CmbcPaymentResultSelectNewResponse query(String merchantSeq) {
        CmbcPaymentResultSelectNewRequest request = new CmbcPaymentResultSelectNewRequest();
        request.setMerchantSeq(merchantSeq);
        return (CmbcPaymentResultSelectNewResponse) client.execute(request, CmbcTradeApiDefinitionEnum.PAYMENT_RESULT_SELECT_NEW)
                .getDecryptBusinessContext();
    }

    /**
     * Each refund gets its own mchSeqNo, while merchantSeq points at the paid order. The whole
     * response is returned so that callers can read the gate code and message.
     */
    private static CmbcBaseResponse refund(String merchantSeq, String orderAmount) {
        CmbcCancelTransRequest request = new CmbcCancelTransRequest();
        request.setMerchantSeq(merchantSeq);
        request.setMchSeqNo(newNo());
        request.setOrderAmount(orderAmount);
        return client.execute(request, CmbcTradeApiDefinitionEnum.CANCEL_TRANS);
    }

    private static CmbcCustomsClearCancelResponse customsClearCancel(String orderNo, String appId) {
        CmbcCustomsClearCancelRequest request = new CmbcCustomsClearCancelRequest();
        request.setMchSeqNo(newNo());
        request.setOrderNo(orderNo);
        return (CmbcCustomsClearCancelResponse) execute(request, CmbcTradeApiDefinitionEnum.CUSTOMS_CLEAR_CANCEL, appId);
    }

    /**
     * Asks for one segment of the day's TXT file in 40-byte pieces; segmentIndex counts from 1, as
     * the download loop shows.
     */
    private static CmbcFileDownloadResponse fileSegment(String day, int index, String appId) {
        CmbcFileDownloadRequest request = new CmbcFileDownloadRequest();
        request.setSlcTransDate(day);
        request.setSegmentIndex(String.valueOf(index));
        request.setFileType("TXT");
        request.setSegmentSize("40");
        return (CmbcFileDownloadResponse) execute(request, CmbcTradeApiDefinitionEnum.FILE_DOWNLOAD, appId);
    }

    /**
     * The per-call config carries only appId, and a null appId falls back to the client's own
     * value. Any code other than 0000 fails the test, with the gate message as the failure text.
     */
    private static Object execute(CmbcBizRequest request, CmbcTradeApiDefinitionEnum api, String appId) {
        DefaultClientConfigModel callConfig = new DefaultClientConfigModel();
        callConfig.setAppId(appId);
        CmbcBaseResponse response = client.execute(request, api, callConfig);
        assertEquals("0000", response.getGateReturnCode(), response.getGateReturnMessage());
        return response.getDecryptBusinessContext();
    }

    /**
     * Gives 32 hex characters: a random UUID with its dashes removed.
     */
    private static String newNo() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Lower-case hex is the form the segment and file MD5 fields are compared in. %02x prints a
     * negative byte as unsigned, so -1 becomes ff and every byte gives two digits.
     */
    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
