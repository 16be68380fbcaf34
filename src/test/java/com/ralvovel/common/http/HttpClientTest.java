/*
 * Runs wallet API calls through HttpFactory against a MockWebServer and checks both directions of
 * the traffic. setUp puts the Configure below into ServiceFactory and points the functionx.server
 * property at the mock server; both must be in place before HttpFactory sends a request. Each call
 * test queues one reply, makes one call through WalletClient, then reads back what the server got:
 * the mapped path, the headers and the AES body with its sign field, or the plain body of a
 * filtered path. The last test calls ServerSetting's URL and grpc mapping directly.
 */
package com.ralvovel.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.SortParameterUtils;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A wallet API call through HttpFactory: the code's *.example host goes to the server named by
 * the server setting, the body is signed and AES encrypted, the encrypted reply is decrypted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpClientTest {
    /**
     * Given to the interceptors through getSecretKey; the test uses the same key to encrypt the
     * queued reply and to decrypt the recorded request body.
     */
    static final String SECRET = Base64.encodeToString(new byte[32], Base64.NO_WRAP);
    /**
     * Given through getSignSecret; only the sign field is encrypted with it, so that field is
     * decrypted with this key and not with SECRET.
     */
    static final String SIGN_SECRET = Base64.encodeToString("0123456789abcdef0123456789abcdef".getBytes(), Base64.NO_WRAP);

    /** The settings for the interceptors, set in place of the app's own for this test. */
    public static class Configure implements NetworkConfigure {
        @Override
        public boolean filter(HttpUrl httpUrl, Object interceptor) {
            // A true result exempts the request, so ".../api/v1/plain" is sent as written, while
            // ".../user/info" is signed and encrypted.
            return httpUrl.encodedPath().endsWith("/plain");
        }

        @Override
        public String getSecretKey() {
            return SECRET;
        }

        @Override
        public String getSignSecret() {
            return SIGN_SECRET;
        }

        @Override
        public String getEncNum() {
            return "enc-7";
        }

        @Override
        public String getUserId() {
            return "user-1";
        }

        @Override
        public String getGoogleAuthUrl() {
            return "https://api-testnet.wallet.example/recaptcha";
        }
    }

    /**
     * This host reaches the mock server only because the server setting moves it into the path, as
     * the path check in the first test shows.
     */
    @ModuleBaseUrl(Url = "https://api-testnet.wallet.example/")
    public interface WalletClient {
        @POST("commonXwalletApi/api/v1/user/info")
        Observable<DataResponse<Map<String, Object>>> info(@Body RequestParameters parameters);

        @POST("commonXwalletApi/api/v1/plain")
        Observable<DataResponse<Map<String, Object>>> plain(@Body RequestParameters parameters);
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Writes the private configure field of the ServiceFactory singleton directly; it must be
        // set before the first call asks for the settings.
        java.lang.reflect.Field field = com.ralvovel.common.autoservice.ServiceFactory.class.getDeclaredField("configure");
        field.setAccessible(true);
        field.set(com.ralvovel.common.autoservice.ServiceFactory.getInstance(), new Configure());
        // server.url("/") ends in a slash, so the mapped paths asserted below start right after
        // it.
        System.setProperty("functionx.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("functionx.server");
        server.shutdown();
    }

    @Test
    public void signedEncryptedCallReachesTheLocalServerAndIsDecrypted() throws Exception {
        byte[] reply = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"alice\"}}".getBytes(StandardCharsets.UTF_8);
        // The reply body is AES ciphertext under SECRET with an enc header of "2"; the checks on
        // code and name pass only if the client decrypts it before parsing.
        server.enqueue(new MockResponse().setHeader("enc", "2").setBody(new Buffer().write(EncryptUtils.encryptAES(reply, SECRET))));

        RequestParameters parameters = new RequestParameters();
        parameters.put("address", "0xabc");
        DataResponse<Map<String, Object>> response = HttpFactory.getInstance()
                .getRetrofitService(WalletClient.class).info(parameters).blockingFirst();
        assertEquals(200, response.code);
        assertEquals("alice", response.data.get("name"));

        RecordedRequest request = server.takeRequest();
        // The host from ModuleBaseUrl becomes the first path segment on the mock server, followed
        // by the @POST path.
        assertEquals("/api-testnet.wallet.example/commonXwalletApi/api/v1/user/info", request.getPath());
        assertEquals("enc-7", request.getHeader("encNum"));
        assertNotNull(request.getHeader("deviceId"));
        // Decrypting with SECRET gives the JSON of the parameters plus the fields the interceptors
        // add, such as userId.
        byte[] body = EncryptUtils.decryptAES(request.getBody().readByteArray(), SECRET);
        HashMap<String, Object> sent = JSON.parseObject(new String(body, StandardCharsets.UTF_8), HashMap.class);
        assertEquals("0xabc", sent.get("address"));
        assertEquals("user-1", sent.get("userId"));
        // sign is Base64 text of ciphertext under SIGN_SECRET; it is removed from the map first so
        // the expected bytes are rebuilt from the other fields only.
        byte[] sign = EncryptUtils.decryptAES(Base64.decode((String) sent.remove("sign"), Base64.NO_WRAP), SIGN_SECRET);
        assertArrayEquals(SortParameterUtils.getSignParams(sent), sign);
    }

    @Test
    public void filteredRequestIsNeitherSignedNorEncrypted() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{}}"));
        RequestParameters parameters = new RequestParameters();
        parameters.put("a", 1);
        assertEquals(200, HttpFactory.getInstance().getRetrofitService(WalletClient.class).plain(parameters).blockingFirst().code);
        // No userId or sign is added and nothing is encrypted, so the body is exactly the JSON of
        // the one parameter.
        assertEquals("{\"a\":1}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void failedReplyGoesToOnFailureWithItsCode() {
        // A plain body with code 20001 instead of 200; the callback is expected to send it to
        // onFailure with that code and msg.
        server.enqueue(new MockResponse().setBody("{\"code\":20001,\"msg\":\"no such user\"}"));
        AtomicReference<String> failure = new AtomicReference<>();
        HttpFactory.getInstance().getRetrofitService(WalletClient.class).info(new RequestParameters())
                .blockingSubscribe(new ObserverCallback<Map<String, Object>>(false) {
                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        failure.set("success");
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        // Storing "code msg" lets one assert check both values; onSuccess writes
                        // "success" instead, which would fail it.
                        failure.set(code + " " + msg);
                    }
                });
        assertEquals("20001 no such user", failure.get());
    }

    @Test
    public void serverSettingMapsEveryRemoteHost() {
        String local = server.url("/").toString().replaceAll("/$", "");
        assertEquals(local + "/rate-api.wallet.example/v1/rate?x=1", ServerSetting.map("https://rate-api.wallet.example/v1/rate?x=1"));
        // A wss URL maps to the ws form of the local server ("http" replaced by "ws"), and the
        // empty path becomes "/".
        assertEquals(local.replaceFirst("^http", "ws") + "/bridge.walletconnect.example/", ServerSetting.map("wss://bridge.walletconnect.example"));
        assertEquals(local + "/api-instant.ramp.network/api", ServerSetting.map("https://api-instant.ramp.network/api"));
        // A URL already on the local server comes back unchanged instead of gaining its own host
        // as a segment.
        assertEquals(local + "/x", ServerSetting.map(local + "/x"));
        System.setProperty("functionx.grpc", "127.0.0.1:19090");
        try {
            assertEquals("127.0.0.1:19090", ServerSetting.grpcTarget("grpc-node.example:9090"));
            assertEquals("127.0.0.1:19090", ServerSetting.grpcTarget("203.0.113.1:9090"));
            assertEquals("127.0.0.1:9090", ServerSetting.grpcTarget("127.0.0.1:9090"));
        } finally {
            System.clearProperty("functionx.grpc");
        }
        // Without functionx.server, map returns its input unchanged; tearDown clears the property
        // again, which does no harm.
        System.clearProperty("functionx.server");
        assertEquals("https://rate-api.wallet.example/v1", ServerSetting.map("https://rate-api.wallet.example/v1"));
    }
}
