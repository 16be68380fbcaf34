/*
 * Produces Ethereum-style signatures as 0x-prefixed hex of 65 bytes laid out r, s, v, from a
 * private key passed as a string. Personal messages are hex-decoded, given the signed-message
 * prefix and length, then hashed and signed. Plain messages are signed from hex or from UTF-8
 * bytes. Typed data is first reduced to bytes by the Web3Crypto helpers, hex-encoded, and signed
 * through getSignMessage. Every path ends in bytesFromSignature, which packs the web3j signature
 * parts.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvovel.common.utils.ByteUtils;
import com.ralvovel.functionx.model.ProviderTypedData;
import com.ralvovel.functionx.web3.MessageUtils;
import com.ralvovel.functionx.web3.Web3Crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public class EthSignUtil {

    /**
     * Calls getSignData with the prefix turned on, so the hex msg is wrapped before hashing.
     */
    public static String signPersonal(String msg, String privateKey){
        byte[] data = EthSignUtil.getSignData(true, msg, privateKey);
        return Numeric.toHexString(data);
    }


    public static String getSignMessage(String message, String PrKey) {
        String result;
        // The message must be hex; it is decoded back to bytes, and those bytes are what get
        // signed.
        Sign.SignatureData signature = Sign.signMessage(Numeric.hexStringToByteArray(message), Credentials
                .create(PrKey).getEcKeyPair());
        result = Numeric.toHexString(EthSignUtil.bytesFromSignature(signature));
        return result;
    }

    public static String getSignMessage2(String message, String PrKey) {
        String result;
        Log.e("TAG","onCreate getSignMessage2: "+Numeric.toHexStringNoPrefix(message.getBytes(StandardCharsets.UTF_8)));
        // Unlike signPersonal, the text is taken as its UTF-8 bytes with no prefix, and is hashed
        // before signing.
        Sign.SignatureData signature = Sign.signMessage(message.getBytes(StandardCharsets.UTF_8), Credentials
                .create(PrKey).getEcKeyPair(),true);
        result = Numeric.toHexString(EthSignUtil.bytesFromSignature(signature));
        return result;
    }


    public static String signTypeDataMessage(String data,String PrKey) {
        Log.e("TAG","signTypeDataMessage data: "+data);
        String result = "";
        try {
            byte[] bytesData;
            try {
                Log.e("TAG","signTypeDataMessage: old");
                // Tries the array form first; if data is not a JSON array, Gson throws
                // JsonSyntaxException and the structured path in the catch block runs instead.
                ProviderTypedData[] rawData = new Gson().fromJson(data, ProviderTypedData[].class);
                ByteArrayOutputStream writeBuffer = new ByteArrayOutputStream();
                // The bytes to sign are keccak256 of the encoded parameter list followed by
                // keccak256 of the encoded values, 64 bytes in all.
                writeBuffer.write(Web3Crypto.keccak256(MessageUtils.encodeParams(rawData)));
                writeBuffer.write(Web3Crypto.keccak256(MessageUtils.encodeValues(rawData)));
                Web3Crypto.formatTypedMessage(rawData).toString();
                bytesData = writeBuffer.toByteArray();

            } catch (JsonSyntaxException e) {
                e.printStackTrace();

                Log.e("TAG", "signTypeDataMessage: v2");
                bytesData = Web3Crypto.getStructuredData(data);
                Web3Crypto.formatEIP721Message(data).toString();
            }
            // Hex-encoding here only matches getSignMessage's input, which decodes it straight
            // back to the same bytes.
            result = getSignMessage(Numeric.toHexString(bytesData), PrKey);
            Log.e("TAG","signTypeDataMessage result: "+result);

        } catch (IOException e) {
            e.printStackTrace();
            // Write failures on the buffer surface as an unchecked exception rather than as an
            // empty result.
            throw new IllegalStateException("Unable to encode typed data for signing", e);
        }
        return result;
    }


    private  static byte[] getSignData(boolean isHead, String msg, String privateKey) {
        byte[] data;
        // With isHead the input is wrapped by getEthereumMessage; otherwise the decoded bytes are
        // signed as they are. Both are hashed before signing.
        if (isHead) {
            data = getEthereumMessage(Numeric.hexStringToByteArray(msg));
        } else {
            data = Numeric.hexStringToByteArray(msg);
        }
        Sign.SignatureData signature = Sign.signMessage(data, Credentials.create(privateKey).getEcKeyPair(), true);
        return EthSignUtil.bytesFromSignature(signature);
    }

    private static byte[] getEthereumMessage(byte[] message) {
        // Worked example: a 32-byte message gets a prefix ending in the text 32, so 26 + 2 = 28
        // bytes, and the result is 60 bytes.
        byte[] prefix = getEthereumMessagePrefix(message.length);

        byte[] result = new byte[prefix.length + message.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(message, 0, result, prefix.length, message.length);

        Log.e("TAG", "getEthereumMessageHash: " + ByteUtils.toHexString(result));
        return result;
    }

    /**
     * "\u0019Ethereum Signed Message:\n" + len(message)
     */
    private static byte[] getEthereumMessagePrefix(int messageLength) {
        // The length is written as decimal text, and every character is ASCII, so each char
        // becomes one byte.
        return MESSAGE_PREFIX.concat(String.valueOf(messageLength)).getBytes();
    }

    private static final String MESSAGE_PREFIX = "\u0019Ethereum Signed Message:\n";

    public static byte[] bytesFromSignature(Sign.SignatureData signature) {
        // Layout: r in bytes 0 to 31, s in 32 to 63, v in byte 64.
        byte[] sigBytes = new byte[65];
        Arrays.fill(sigBytes, (byte) 0);
        try {
            // If r or s holds fewer than 32 bytes the copy throws, the exception is only printed,
            // and the bytes not yet copied stay zero.
            System.arraycopy(signature.getR(), 0, sigBytes, 0, 32);
            System.arraycopy(signature.getS(), 0, sigBytes, 32, 32);

            byte[] v = new byte[1];
            // Only the first byte of v is kept.
            v[0] = signature.getV()[0];
            System.arraycopy(v, 0, sigBytes, 64, 1);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return sigBytes;
    }
}
