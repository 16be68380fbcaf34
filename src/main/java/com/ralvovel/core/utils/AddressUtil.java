package com.ralvovel.core.utils;

import io.functionx.acc.AccKey;

/**
 * Address forms the contracts take.
 */
public class AddressUtil {

    /**
     * The 20 bytes of a bech32 (f(x)) address, right-aligned in the 32 bytes of a bytes32.
     */
    public static byte[] formatAddressToByte(String address) {
        byte[] bytes = AccKey.decodeAddress(address);
        byte[] result = new byte[32];
        System.arraycopy(bytes, 0, result, 32 - bytes.length, bytes.length);
        return result;
    }
}
