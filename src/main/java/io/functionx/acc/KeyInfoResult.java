/*
 * Holds generated key material and an address; Lombok @Data supplies accessors, equality and
 * toString.
 */
package io.functionx.acc;

import java.util.List;

import lombok.Data;

@Data
public class KeyInfoResult {
    private List<String> mnemonics;
    private String privateKey;
    private String publicKey;
    private String publicKeyUnCompressed;
    private String address;
}
