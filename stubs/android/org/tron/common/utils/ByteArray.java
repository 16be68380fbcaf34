// Stand-in for java-tron's org.tron.common.utils.ByteArray (not served here): the hex helpers
// the app calls, handing on to web3j.
package org.tron.common.utils;

import org.web3j.utils.Numeric;

public class ByteArray {
    public static byte[] fromHexString(String data) {
        return data == null ? new byte[0] : Numeric.hexStringToByteArray(data);
    }

    public static String toHexString(byte[] data) {
        return data == null ? "" : Numeric.toHexStringNoPrefix(data);
    }
}
