package com.ralvovel.functionx.utils;

import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.enums.BlockServerType;

/**
 * Reads a contract call's data: its method id (0x and the first four bytes), the method's name,
 * and which way the call moves the wallet's money.
 */
public class MethodIdUtils {

    private static final int METHOD_ID_LENGTH = 10;

    /**
     * "0xa9059cbb" for a token transfer's data; data shorter than a method id (a plain send's "0x"
     * or "") is returned as it is.
     */
    public static String methodId(String data) {
        if (data == null) {
            return "";
        }
        if (data.length() >= METHOD_ID_LENGTH) {
            return data.substring(0, METHOD_ID_LENGTH).toLowerCase();
        }
        return data;
    }

    /**
     * The title of the call's method ("Transfer", "Approve", "Swap"...), "Unknown" for one not known.
     */
    public static String buildMethodId(String data) {
        return MsgType.getMethodId(methodId(data)).getTitle();
    }

    /**
     * Claiming rewards brings money in; every other call the wallet sends takes it out.
     */
    public static BlockServerType getBlockType(String data) {
        if (MsgType.getMethodId(methodId(data)) == MsgType.REWAED) {
            return BlockServerType.TRANSFER_ENTER;
        }
        return BlockServerType.TRANSFER_OUT;
    }
}
