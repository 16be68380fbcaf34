/*
 * Maps incoming socket message type strings to constants.
 */
package com.ralvovel.functionx.enums;

import java.io.Serializable;

public enum SocketType  implements Serializable {
    PONG("pong"),ASSET_CHANGE("asset_change"),
    USER_INFO_SUCCESS("user_info_success"),
    NONE("");

    String type;

    SocketType(String type) {
        this.type = type;
    }

    /**
     * Scans every constant with an exact comparison. An unmatched string returns NONE, and a null
     * argument throws NullPointerException because equals is called on it.
     */
    public static SocketType getSocketType(String type){
        for (SocketType socketType:SocketType.values()){
            if (type.equals(socketType.type)){
                return socketType;
            }
        }
        return NONE;
    }
}
