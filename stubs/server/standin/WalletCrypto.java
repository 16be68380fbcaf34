// Stand-in for the wallet API's side of the app's request encryption (EncryptUtils,
// EncryptionInterceptor, SignInterceptor): the RSA key pair whose public half the app holds, the
// key exchange of /encrypt/generate, AES sessions by encNum, and the check of the "sign" field.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WalletCrypto {

    /** The API's RSA key pair, as the app's EncryptUtils holds it (X.509 public, PKCS#8 private, Base64). */

    private static String appKey(String name) {
        try {
            java.lang.reflect.Field field = Class.forName("com.ralvovel.common.http.encryption.EncryptUtils").getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's EncryptUtils holds no " + name, e);
        }
    }

    /**
     * encNum -> the AES key agreed with that app. The API keeps them while the app restarts, so they
     * last for the process (a test's new stand-ins too): the app sends its next key exchange
     * encrypted with the key it still holds, and takes the new key from the answer.
     */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    final Map<String, String> sessions = SESSIONS;

    /** The request's JSON parameters, decrypted when the app encrypted them. */
    JSONObject open(HttpRouter.Call call) throws Exception {
        byte[] body = call.body;
        if (body.length == 0) return new JSONObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        // as the app's EncryptionInterceptor decides: its plaintext path and bodies that are not JSON go unencrypted
        String type = call.request.getHeader("Content-Type");
        if (call.path.endsWith("/v1/common/appVersion/check") || type == null || !type.contains("application/json")) return JSON.parseObject(text);
        String encNum = call.request.getHeader("encNum");
        byte[] plain = encNum != null && sessions.containsKey(encNum)
                ? decryptAES(body, sessions.get(encNum)) : decryptRSA(body);
        return JSON.parseObject(new String(plain, StandardCharsets.UTF_8));
    }

    /** Key exchange: a server half for the app's half; both sides derive the same AES key. */
    JSONObject generate(JSONObject params) throws Exception {
        LinkedHashMap<String, Object> signed = new LinkedHashMap<>(params);
        signed.remove("sign");
        java.security.Signature verifier = java.security.Signature.getInstance("SHA256withRSA");
        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.X509EncodedKeySpec(Base64.getDecoder().decode(appKey("API_RSA_PUBLIC_KEY")))));
        verifier.update(signParams(signed));
        if (!verifier.verify(Base64.getDecoder().decode(params.getString("sign")))) return null;
        String serverKey = WalletApi.randomKey();
        String encNum = UUID.randomUUID().toString().replace("-", "");
        sessions.put(encNum, Base64.getEncoder().encodeToString(createSecret(
                Base64.getDecoder().decode(params.getString("secret")), Base64.getDecoder().decode(serverKey))));
        JSONObject data = new JSONObject();
        data.put("secret", serverKey);
        data.put("encNum", encNum);
        return data;
    }

    /** Null when the request carries no sign or a right one; else what is wrong. */
    String checkSign(JSONObject params, Map<String, WalletApi.User> users) {
        String sign = params.getString("sign");
        if (sign == null) return null;
        WalletApi.User user = users.get(String.valueOf(params.getString("userId")));
        if (user == null) return "unknown user";
        LinkedHashMap<String, Object> signed = new LinkedHashMap<>(params);
        signed.remove("sign");
        try {
            byte[] hash = decryptAES(Base64.getDecoder().decode(sign), user.secret);
            return Arrays.equals(hash, signParams(signed)) ? null : "sign does not match";
        } catch (Exception e) {
            return "sign cannot be read";
        }
    }

    static byte[] createSecret(byte[] client, byte[] server) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(client);
            digest.update(server);
            return digest.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] decryptAES(byte[] data, String key) throws Exception {
        // AesGcmEncryption's form: the IV's length, the IV, then the ciphertext with its tag.
        int ivLength = data[0];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
                new GCMParameterSpec(128, data, 1, ivLength));
        return cipher.doFinal(data, 1 + ivLength, data.length - 1 - ivLength);
    }

    static byte[] decryptRSA(byte[] data) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(appKey("API_RSA_PRIVATE_KEY"))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 256) out.write(cipher.doFinal(data, i, Math.min(256, data.length - i)));
        return out.toByteArray();
    }

    /** SortParameterUtils.getSignParams: sorted key=value& pairs, lists in brackets, SHA-256. */
    static byte[] signParams(Object params) {
        StringBuilder sb = new StringBuilder();
        append(params, sb);
        if (sb.length() > 0) sb.setLength(sb.length() - 1);
        try {
            return MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void append(Object o, StringBuilder sb) {
        if (o instanceof Map) {
            List<String> keys = new ArrayList<>(((Map<String, Object>) o).keySet());
            Collections.sort(keys);
            for (String key : keys) {
                sb.append(key).append("=");
                append(((Map<String, Object>) o).get(key), sb);
            }
        } else if (o instanceof List) {
            sb.append("[");
            for (Object item : (List<Object>) o) append(item, sb);
            if (!((List<Object>) o).isEmpty()) sb.setLength(sb.length() - 1);
            sb.append("]&");
        } else {
            sb.append(o).append("&");
        }
    }
}
