/*
 * Runs each API defined below through JlPayApiClient against a local gateway server on a port the
 * OS picks, with one client built from example/jlpay.properties and shared by all tests. The
 * definitions come from the api helper as anonymous IApiDefinition objects, repeating the paths
 * JlApi uses in the example. Orders persist in the gateway across tests, so each order number
 * comes from newNo. Tests that depend on a merchant's state use merchant numbers that no other
 * test changes. Outcomes are read from retCode, and per-call configs swap the appId and keys.
 */
package com.valratix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.io.Reader;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;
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
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.stub.jlpay.JlPayGateway;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each JL Pay job through JlPayApiClient against the gateway stand-in on a free loopback port.
 */
class JlPayApiClientTest {

    /**
     * Each constant joins a path to the response class execute decodes into, and the tests cast
     * results to that class.
     */
    private static final IApiDefinition OFFICIAL_PAY = api("/open/trans/officialpay", JlOpenTransOfficialPayResponse.class);
    private static final IApiDefinition WAP_H5_PAY = api("/open/trans/waph5pay", JlOpenTransOfficialPayResponse.class);
    private static final IApiDefinition CHN_QUERY = api("/open/trans/chnquery", JlOpenTransChnqueryResponse.class);
    private static final IApiDefinition REFUND = api("/open/trans/refund", JlOpenTransCancelResponse.class);
    private static final IApiDefinition CANCEL = api("/open/trans/cancel", JlOpenTransCancelResponse.class);
    private static final IApiDefinition BILL = api("/open/bill/download/query", JlBizResponse.class);
    private static final IApiDefinition DEVICE_ADD = api("/open/merch/access/device/add", JlOpenMerchAccessDeviceAddResponse.class);
    private static final IApiDefinition CHANNEL_INFO = api("/open/merch/access/merch/channelinfo/query", JlOpenMerchAccessMerchChannelInfoQueryResponse.class);
    private static final IApiDefinition WECHAT_BIND = api("/open/wechatpay/auth/bind", JlBizResponse.class);

    private static HttpServer gateway;
    private static DefaultClientConfigModel config;
    private static JlPayApiClient client;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the OS choose a free port, and the URL below reads that port back. The
        // ../example path assumes the jlpay-client module is the working directory.
        gateway = JlPayGateway.start(0);
        Properties settings = new Properties();
        try (Reader reader = new FileReader("../example/jlpay.properties")) {
            settings.load(reader);
        }
        config = new DefaultClientConfigModel();
        config.setApiParentURL("http://127.0.0.1:" + gateway.getAddress().getPort());
        config.setAppId(settings.getProperty("appId"));
        config.setFubeiPrivateKey(settings.getProperty("fubeiPrivateKey"));
        config.setPayCompanyPublicKey(settings.getProperty("payCompanyPublicKey"));
        client = new JlPayApiClient(config);
    }

    @AfterAll
    static void stop() {
        gateway.stop(0);
    }

    @Test
    void officialPayRecordsTheOrder() {
        JlOpenTransOfficialPayRequest request = officialPay("1200");
        // The answer echoes outTradeNo, totalFee and termNo, embeds the openId in payInfo, and
        // carries a transactionId that a query can later look the order up by.
        JlOpenTransOfficialPayResponse response = (JlOpenTransOfficialPayResponse) client.execute(request, OFFICIAL_PAY);
        assertEquals("00", response.getRetCode());
        assertEquals(request.getOutTradeNo(), response.getOutTradeNo());
        assertEquals("1200", response.getTotalFee());
        assertEquals("10000001", response.getTermNo());
        assertTrue(response.getPayInfo().contains(request.getOpenId()));
        assertNotNull(response.getTransactionId());
    }

    @Test
    void h5PayRecordsTheOrder() {
        JlOpenTransWaph5payRequest request = new JlOpenTransWaph5payRequest();
        request.setTermNo("10000002");
        request.setPayType("ALIPAY");
        request.setBuyerId("2088102146225135");
        request.setOutTradeNo(newNo());
        request.setBody("面包");
        request.setAttach("H5订单");
        request.setTotalFee("800");
        JlOpenTransOfficialPayResponse response = (JlOpenTransOfficialPayResponse) client.execute(request, WAP_H5_PAY);
        assertEquals("00", response.getRetCode());
        assertEquals("ALIPAY", response.getPayType());
        assertTrue(response.getPayInfo().contains("2088102146225135"));
        // A query by outTradeNo right after the H5 pay expects status 1, the same status an
        // official pay shows when queried.
        assertEquals("1", query(request.getOutTradeNo(), null).getStatus());
    }

    @Test
    void queryFindsTheOrderByTransactionId() {
        JlOpenTransOfficialPayResponse order = (JlOpenTransOfficialPayResponse) client.execute(officialPay("300"), OFFICIAL_PAY);
        // outTradeNo is left null, so the order must be found from transactionId alone.
        JlOpenTransChnqueryResponse response = query(null, order.getTransactionId());
        assertEquals("00", response.getRetCode());
        assertEquals(order.getOutTradeNo(), response.getOutTradeNo());
        assertEquals("300", response.getTotalFee());
        assertEquals("1", response.getStatus());
    }

    @Test
    void refundTakesPartOfTheOrder() {
        JlOpenTransOfficialPayRequest order = officialPay("1000");
        client.execute(order, OFFICIAL_PAY);
        // Worked through: 1000 is paid and 400 refunded, then the second refund of 600 uses up
        // exactly what is left. Each refund has its own outTradeNo and names the order through
        // oriOutTradeNo.
        JlOpenTransCancelResponse response = refund(order.getOutTradeNo(), "400");
        assertEquals("00", response.getRetCode());
        assertEquals("400", response.getTotalFee());
        assertEquals(order.getOutTradeNo(), response.getOriOutTradeNo());
        assertEquals("00", refund(order.getOutTradeNo(), "600").getRetCode());
    }

    @Test
    void cancelMarksTheOrderCancelled() {
        JlOpenTransOfficialPayRequest order = officialPay("500");
        client.execute(order, OFFICIAL_PAY);
        JlOpenTransCancelRequest request = new JlOpenTransCancelRequest();
        // Like a refund, the cancel needs a fresh outTradeNo of its own and names the order
        // through oriOutTradeNo.
        request.setOutTradeNo(newNo());
        request.setOriOutTradeNo(order.getOutTradeNo());
        JlOpenTransCancelResponse response = (JlOpenTransCancelResponse) client.execute(request, CANCEL);
        assertEquals("00", response.getRetCode());
        assertEquals("4", response.getStatus());
        assertEquals("4", query(order.getOutTradeNo(), null).getStatus());
        // Once the order shows status 4, a refund against it is refused with retCode 24.
        assertEquals("24", refund(order.getOutTradeNo(), "100").getRetCode());
    }

    @Test
    void billDownloadAnswersForTheDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Formatting in GMT+8 keeps today from shifting with the machine's default time zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String today = format.format(new Date());
        JlOpenBillDownloadQueryRequest request = new JlOpenBillDownloadQueryRequest();
        request.setBillType("01");
        request.setDt(today);
        request.setMchId("849584058125001");
        JlBizResponse response = client.execute(request, BILL);
        assertEquals("00", response.getRetCode());
        assertEquals("849584058125001", response.getMchId());
        assertTrue(response.getRetMsg().startsWith("对账单 dt=" + today + " bill_type=01"), response.getRetMsg());
        // A day with no recorded orders still gets an answer, and its retMsg reports 笔数=0.
        request.setDt("19990101");
        assertTrue(client.execute(request, BILL).getRetMsg().contains("笔数=0"));
    }

    @Test
    void deviceAddAnswersANewTerminal() {
        JlOpenMerchAccessDeviceAddRequest request = new JlOpenMerchAccessDeviceAddRequest();
        request.setMerchNo("849584058125001");
        request.setDeviceType("POS");
        request.setDeviceNo("SN01");
        JlOpenMerchAccessDeviceAddResponse first = (JlOpenMerchAccessDeviceAddResponse) client.execute(request, DEVICE_ADD);
        // The identical request sent twice must get two different termNo values, so a repeated add
        // is not merged into the first one.
        JlOpenMerchAccessDeviceAddResponse second = (JlOpenMerchAccessDeviceAddResponse) client.execute(request, DEVICE_ADD);
        assertEquals("00", first.getRetCode());
        assertEquals("849584058125001", first.getMerchNo());
        assertEquals("SN01", first.getDeviceNo());
        assertTrue(!first.getTermNo().equals(second.getTermNo()));
    }

    @Test
    void channelInfoListsTheMerchantsChannels() {
        // No other test changes 849584058125009. Its list has two entries, and the first has
        // channelMerchNo WX followed by the merchant number, with reportStatus 0.
        JlOpenMerchAccessMerchChannelInfoQueryResponse response = channelInfo("849584058125009");
        assertEquals("00", response.getRetCode());
        assertEquals("849584058125009", response.getMerchNo());
        assertEquals(2, response.getChannelInfo().size());
        assertEquals("WX849584058125009", response.getChannelInfo().get(0).getChannelMerchNo());
        assertEquals("0", response.getChannelInfo().get(0).getReportStatus());
    }

    @Test
    void wechatAuthBindIsRecordedForTheMerchant() {
        JlWechatPayAuthBindRequest request = new JlWechatPayAuthBindRequest();
        // No other test changes 849584058125002, so the reportStatus of 3 read afterwards comes
        // from this bind.
        request.setMchId("849584058125002");
        request.setPayType("WECHAT");
        request.setJsapiPath("https://shop.test/pay/");
        request.setSubAppid("wx1234567890abcd");
        JlBizResponse response = client.execute(request, WECHAT_BIND);
        assertEquals("00", response.getRetCode());
        assertTrue(response.getRetMsg().contains("sub_appid=wx1234567890abcd"));
        assertEquals("3", channelInfo("849584058125002").getChannelInfo().get(0).getReportStatus());
    }

    @Test
    void perCallConfigOverridesTheClients() throws Exception {
        DefaultClientConfigModel callConfig = new DefaultClientConfigModel();
        callConfig.setAppId("JL0000000002");
        // Only appId is set, so the keys still come from the client. JL0000000002 is accepted with
        // 00, while JL0000000009 gets 10.
        assertEquals("00", client.execute(officialPay("100"), OFFICIAL_PAY, callConfig).getRetCode());
        callConfig.setAppId("JL0000000009");
        assertEquals("10", client.execute(officialPay("100"), OFFICIAL_PAY, callConfig).getRetCode());

        // a key the gateway does not know signs the request
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
        generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        // Setting appId back to null lets the client's own appId apply again, so only the signing
        // key differs from the client's.
        callConfig.setAppId(null);
        // getEncoded gives the private key's PKCS#8 form, and the public key's X.509 form below;
        // both are Base64 strings because the config takes keys as text.
        callConfig.setFubeiPrivateKey(Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
        JlOpenTransOfficialPayRequest request = officialPay("100");
        assertEquals("11", client.execute(request, OFFICIAL_PAY, callConfig).getRetCode());
        // The unknown signature gets 11, and a later query by the same outTradeNo gets 22, so that
        // order was not recorded.
        assertEquals("22", query(request.getOutTradeNo(), null).getRetCode());

        // the answer's signature is checked with the per-call platform public key, here not the gateway's
        callConfig.setFubeiPrivateKey(null);
        // generateKeyPair makes a fresh pair on every call, so this public key matches neither the
        // gateway's key nor the key used above. With the private key cleared the request is signed
        // as usual, and only the check on the answer fails.
        callConfig.setPayCompanyPublicKey(Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()));
        FsApiException unsigned = assertThrows(FsApiException.class, () -> client.execute(officialPay("100"), OFFICIAL_PAY, callConfig));
        assertEquals("应答验签失败", unsigned.getMessage());
    }

    @Test
    void checkParamRefusesBeforeSending() {
        JlOpenTransOfficialPayRequest request = officialPay("100");
        // A single space is refused as blank, not only an empty value.
        request.setOpenId(" ");
        FsApiException blank = assertThrows(FsApiException.class, () -> client.execute(request, OFFICIAL_PAY));
        assertEquals("用户标识不能为空", blank.getMessage());
        request.setOpenId("o8GeHu");
        // This value has sixteen characters, one more than the 15 allowed for mchId.
        request.setMchId("8495840581250011");
        FsApiException tooLong = assertThrows(FsApiException.class, () -> client.execute(request, OFFICIAL_PAY));
        assertEquals("mchId长度不能超过15", tooLong.getMessage());
        // Neither refused request reached the gateway: a query for the same outTradeNo gets 22,
        // the code an unknown order gets in gatewayRefusalsComeBackAsRetCodes.
        assertEquals("22", query(request.getOutTradeNo(), null).getRetCode());
    }

    @Test
    void keyThatDoesNotParseFailsTheConstructor() {
        DefaultClientConfigModel broken = new DefaultClientConfigModel();
        // The value is valid Base64 but does not parse as a key. The public key is the working
        // one, so the failure belongs to the private key.
        broken.setFubeiPrivateKey("bm90IGEga2V5");
        broken.setPayCompanyPublicKey(config.getPayCompanyPublicKey());
        assertThrows(FsApiException.class, () -> new JlPayApiClient(broken));
    }

    @Test
    void gatewayRefusalsComeBackAsRetCodes() {
        JlOpenTransOfficialPayRequest order = officialPay("1000");
        client.execute(order, OFFICIAL_PAY);
        // Sending the same request object again repeats its outTradeNo, which the gateway refuses
        // with 21.
        assertEquals("21", client.execute(order, OFFICIAL_PAY).getRetCode());
        // 1000.01 is 0.01 more than the 1000 order, and that refund is refused with 23.
        assertEquals("23", refund(order.getOutTradeNo(), "1000.01").getRetCode());
        JlOpenTransChnqueryResponse unknown = query("NO-SUCH-ORDER", null);
        assertEquals("22", unknown.getRetCode());
        // An unknown order comes back as retCode 22, with the number in retMsg, rather than as an
        // exception.
        assertTrue(unknown.getRetMsg().contains("NO-SUCH-ORDER"));
    }

    /**
     * Builds a WECHAT official pay on terminal 10000001 with a fresh outTradeNo, and passes
     * totalFee through as given.
     */
    private static JlOpenTransOfficialPayRequest officialPay(String totalFee) {
        JlOpenTransOfficialPayRequest request = new JlOpenTransOfficialPayRequest();
        request.setTermNo("10000001");
        request.setPayType("WECHAT");
        request.setOpenId("o8GeHuLAsgefS_80exEr1cTqekUs");
        request.setOutTradeNo(newNo());
        request.setBody("咖啡");
        request.setAttach("门店订单");
        request.setTotalFee(totalFee);
        return request;
    }

    /**
     * Either outTradeNo or transactionId may be null; the tests look an order up by one of the
     * two.
     */
    private static JlOpenTransChnqueryResponse query(String outTradeNo, String transactionId) {
        JlOpenTransChnqueryPayRequest request = new JlOpenTransChnqueryPayRequest();
        request.setOutTradeNo(outTradeNo);
        request.setTransactionId(transactionId);
        return (JlOpenTransChnqueryResponse) client.execute(request, CHN_QUERY);
    }

    private static JlOpenTransCancelResponse refund(String oriOutTradeNo, String totalFee) {
        JlOpenTransRefundRequest request = new JlOpenTransRefundRequest();
        request.setOutTradeNo(newNo());
        request.setOriOutTradeNo(oriOutTradeNo);
        request.setTotalFee(totalFee);
        return (JlOpenTransCancelResponse) client.execute(request, REFUND);
    }

    private static JlOpenMerchAccessMerchChannelInfoQueryResponse channelInfo(String merchNo) {
        JlOpenMerchAccessMerchChannelInfoQueryRequest request = new JlOpenMerchAccessMerchChannelInfoQueryRequest();
        request.setMerchNo(merchNo);
        return (JlOpenMerchAccessMerchChannelInfoQueryResponse) client.execute(request, CHANNEL_INFO);
    }

    /**
     * Gives 32 hex characters: a random UUID with its dashes removed.
     */
    private static String newNo() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The anonymous class captures both parameters, which are effectively final, so each
     * definition keeps the values it was built with.
     */
    private static IApiDefinition api(String apiURI, Class<? extends IResponseDefinition> responseClass) {
        return new IApiDefinition() {
            @Override
            public String getApiURI() {
                return apiURI;
            }

            @Override
            public Class<? extends IResponseDefinition> getResponseClass() {
                return responseClass;
            }
        };
    }
}
