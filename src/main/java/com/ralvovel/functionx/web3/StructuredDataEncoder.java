package com.ralvovel.functionx.web3;

import java.io.IOException;

/**
 * EIP-712 typed data (eth_signTypedData v3/v4): getStructuredData() gives
 * 0x19 0x01 ‖ hashStruct(domain) ‖ hashStruct(message), the bytes whose keccak256 is signed.
 */
public class StructuredDataEncoder extends org.web3j.crypto.StructuredDataEncoder {

    public StructuredDataEncoder(String jsonMessageInString) throws IOException {
        super(jsonMessageInString);
    }
}
