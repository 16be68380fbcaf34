package com.ralvovel.common.http.encryption;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * Encryption of the wallet API's traffic. Before the user has an AES secret, bodies go RSA
 * encrypted with the API's key pair (enc "1"); afterwards AES-GCM with the secret agreed at
 * registration (enc "2"). That secret is SHA-256 over the client's and the server's random halves.
 * The methods return null when the data cannot be processed.
 */
public class EncryptUtils {

    /** X.509 encoded public key of the API's RSA key pair. */
    static final String API_RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoR9vObH8qq45kPAcTthlUVoefiW3LOqvEC2tjFto2gDK9DnljZo4E4nYIBpGYhVAQgQMWQnF9OKQ6/IOGr3bgKC3JK91aLMeBzOOXk2zKHzmikaqEuQ47hdkwokF6AQettuxCPcRlJBGdr0ANPrublJrxLSknHA+kU754R+lTptQKICYFcW0Bancja/CBW8ilHr5FMaH+aK5ZgkVnVhIDrIhTfpGXABJlBPelEYBeXuT1t4AAztGX2O6+PWuIVvVn8R6uqZqn0oIikgwoQMIXKuXlHK8ul3wWumyUnx44exEyEfS+pUN9+uPHBO84V1pIop6QFPHMY+dwsyvGdZZkQIDAQAB";

    /** PKCS#8 encoded private key of the API's RSA key pair. */
    static final String API_RSA_PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQChH285sfyqrjmQ8BxO2GVRWh5+Jbcs6q8QLa2MW2jaAMr0OeWNmjgTidggGkZiFUBCBAxZCcX04pDr8g4avduAoLckr3Vosx4HM45eTbMofOaKRqoS5DjuF2TCiQXoBB6227EI9xGUkEZ2vQA0+u5uUmvEtKSccD6RTvnhH6VOm1AogJgVxbQFqdyNr8IFbyKUevkUxof5orlmCRWdWEgOsiFN+kZcAEmUE96URgF5e5PW3gADO0ZfY7r49a4hW9WfxHq6pmqfSgiKSDChAwhcq5eUcry6XfBa6bJSfHjh7ETIR9L6lQ33648cE7zhXWkiinpAU8cxj53CzK8Z1lmRAgMBAAECggEAAcA4h7J48evfFprysSKl2zVKU97vYiQSD0Vyd4N+HLGvLZSRe4abqblblAxlC7zPtsfvexThm1B4+FoS2tSJqu3+1NMOnhAljo4ks76kE0JkM51391OWkMkdSwXifrZzalOcgAybRXeEjywXm/vGv9knxaVG4qek7mmiyoD7CA3LQ7aqWKoI81PFxpTENrvPOcQ3dpy+X0QV1MLdBGqAPAIhIiA/FJfZudJ/hHSMT0vmbD6lHnrlaKOVZD7Emi18PR5lDlZXI56pKtJ1gEeMT1K+0NS7CMEeOHQwQevOwBMbQdksRwfYIdTxY67wy/9IL1sKWxF1zfpdcuCuGfq6PwKBgQDLxbwXh134sXaCX3LIrp2d4tvw5wCHBho6OyVvMVBT9vQz+iq1f7Rulnyr2CtnJ9pxJbU43Oi+/SDlTcoEqH0rE60htyleYGbeT4eC+xuc6TaS+REhEYUW6KgFGP+1INYKox24erwQdi+V6KulMFI51CV9Gkx2zv4qoMgrEGbZGwKBgQDKa0zWlwPg8VO6Jp1Dzv3d/nKs0OWVG6EGgH4AMCxioBaqE0UY2z4kFHS/PjUMU1nxNp3kpBH8E/XHK/teXPrLZqihECq9DrsZ4UKRtCUn6uZhM7ftruc8sW9+GFVIFIjWaNREASbgRExmQONG3St4pdfxL+uPnQpRE3kM4FaOwwKBgQCGar5DixEK/w1cvNe716uzPbW1+LuZVgYxCVkNOytw58N5EfngVghQtsYwmV0wI9LttmEPzHFfoxxzBlhPsFE4/DbFucv5LIBO/4k1dq1lWVWdp9yLwsHXNcu36SCse6eVxrnROm0aMsv7CEtJoVFsQiwklReBe9OfjQXdmmktpwKBgBAN/qQuiiI3QdrL4UFVk5Ed8159mxf+fwETA+tj5sFTzThkGuDj0sPt02yvtGlr2wBkwpU15i9GLgJEHMXZPhMP62QK8jjYiEJ/OVZxIVlPKkKfZYE2lCSeNiecKndzGX9YBS33oWu8PwsFLoGaXS5OiRgaIubbH8xabQl2aacdAoGAGNIex1dknuWjzUFNu1VS4kb6fdHGZADG7tHTMYWxggxvgaA2+dm73SlPRMYAfD7nmpXSMlffKtcLvzC7wnPNZfzWsz9XkDcB4C8H54O/QY3vgz3W6ERav74JrNiWjbXKeaBlxpDQKvP/K+QyhDd4YAi8Ucr43MCCxQFJd5xWlCY=";

    private static RSAEncryption rsaEncryption;

    private static synchronized RSAEncryption getRsaEncryption() throws Exception {
        if (rsaEncryption == null) {
            rsaEncryption = new RSAEncryption(
                    RSAEncryption.generatePublicKey(Base64.decode(API_RSA_PUBLIC_KEY, Base64.NO_WRAP)),
                    RSAEncryption.generatePrivateKey(Base64.decode(API_RSA_PRIVATE_KEY, Base64.NO_WRAP)));
        }
        return rsaEncryption;
    }

    public static byte[] encryptRSA(byte[] data) {
        try {
            return getRsaEncryption().encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptRSA(byte[] data) {
        try {
            return getRsaEncryption().decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * SHA256withRSA signature with the API key pair's private key.
     */
    public static byte[] signRSA(byte[] data) {
        try {
            return getRsaEncryption().sign(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES-GCM with the Base64 secret.
     */
    public static byte[] encryptAES(byte[] data, String secret) {
        try {
            return new AesGcmEncryption().encrypt(Base64.decode(secret, Base64.NO_WRAP), data, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptAES(byte[] data, String secret) {
        try {
            return new AesGcmEncryption().decrypt(Base64.decode(secret, Base64.NO_WRAP), data, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The shared AES secret: SHA-256 of the client half followed by the server half.
     */
    public static byte[] createSecret(byte[] clientKey, byte[] serverKey) {
        if (clientKey == null || serverKey == null || clientKey.length == 0 || serverKey.length == 0) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(clientKey);
            digest.update(serverKey);
            return digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
