package com.ralvovel.functionx.web3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ralvovel.functionx.model.ProviderTypedData;

import java.io.IOException;

import org.web3j.crypto.Hash;

/**
 * Hashing and display text for the messages a dapp asks to sign.
 */
public class Web3Crypto {

    public static byte[] keccak256(byte[] input) {
        return Hash.sha3(input);
    }

    /** EIP-712 data: the bytes 0x1901 ‖ domain hash ‖ message hash (keccak256 of them is signed). */
    public static byte[] getStructuredData(String data) throws IOException {
        return new StructuredDataEncoder(data).getStructuredData();
    }

    /** Legacy typed data as "name: value" lines. */
    public static CharSequence formatTypedMessage(ProviderTypedData[] rawData) {
        StringBuilder builder = new StringBuilder();
        for (ProviderTypedData data : rawData) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            Object value = data.value instanceof Number
                    ? new java.math.BigDecimal(data.value.toString()).stripTrailingZeros().toPlainString() : data.value;
            builder.append(data.name).append(": ").append(value);
        }
        return builder;
    }

    /** EIP-712 data as its primary type and message, indented. */
    public static CharSequence formatEIP721Message(String messageData) {
        JSONObject object = JSON.parseObject(messageData);
        StringBuilder builder = new StringBuilder();
        builder.append(object.getString("primaryType")).append('\n');
        builder.append(JSON.toJSONString(object.getJSONObject("message"), SerializerFeature.PrettyFormat));
        return builder;
    }
}
