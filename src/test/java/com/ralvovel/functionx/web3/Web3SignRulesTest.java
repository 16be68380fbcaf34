/*
 * Checks that EthSignUtil produces exact, known signatures for personal messages, legacy typed
 * data and EIP-712 typed data. web3j's ECDSA signing is deterministic, so one fixed private key
 * and one input give one exact 65-byte signature, written as r, s and a last byte v of 27 (1b) or
 * 28 (1c). Any change to prefixing, hashing or encoding changes the hex and fails the comparison.
 */
package com.ralvovel.functionx.web3;

import static org.junit.Assert.assertEquals;

import com.ralvovel.functionx.web3.dapp.web3.EthSignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;

/** Signatures checked against a reference implementation of the Ethereum signing rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Web3SignRulesTest {
    /**
     * A fixed private key in hex, shared by all three tests so their expected signatures stay
     * fixed.
     */
    private static final String KEY = "4af1bceebf7f3634ec3cff8a2c38e51178d5d4ce585c52d6043e5e2cc3418bb0";

    /**
     * The message is given as hex of its UTF-8 bytes; the length put into the prefix is that of
     * the decoded bytes (5), not of the hex string.
     */
    @Test
    public void personalSignPrefixesTheMessageWithItsLength() {
        String hello = Numeric.toHexString("hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("0xa51cacbd27d6dacbbe921d2af707a0c0e9266a23edf0977ba2095b088b67991f20c8f162ae2ce29d5503d3afded1277c52433858d94acd940281f329213932ed1b",
                EthSignUtil.signPersonal(hello, KEY));
    }

    /**
     * The legacy form is a JSON array of type/name/value entries; it covers string, a uint32, a
     * bool, a negative int8 and an address, each packed by its own type.
     */
    @Test
    public void legacyTypedDataHashesSchemaAndPackedValues() {
        String v1 = "[{\"type\":\"string\",\"name\":\"message\",\"value\":\"Hi, Alice!\"},{\"type\":\"uint32\",\"name\":\"value\",\"value\":42},"
                + "{\"type\":\"bool\",\"name\":\"ok\",\"value\":true},{\"type\":\"int8\",\"name\":\"n\",\"value\":-1},"
                + "{\"type\":\"address\",\"name\":\"to\",\"value\":\"0xbBbBBBBbbBBBbbbBbbBbbbbBBbBbbbbBbBbbBBbB\"}]";
        assertEquals("0x58597141408d126834b205f426f8d68c599c9fa48f2ff6e774669827a7fb8703336c33a253d377216f3460186a980b751e7e41156f21f5f3cc0071654055e2f31b",
                EthSignUtil.signTypeDataMessage(v1, KEY));
    }

    /**
     * The same signTypeDataMessage call takes a JSON object with types, primaryType, domain and
     * message; nested struct types (Person inside Mail) must be hashed as structs.
     */
    @Test
    public void eip712TypedDataSignsDomainAndMessageHashes() {
        String mail = "{\"types\":{\"EIP712Domain\":[{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"version\",\"type\":\"string\"},"
                + "{\"name\":\"chainId\",\"type\":\"uint256\"},{\"name\":\"verifyingContract\",\"type\":\"address\"}],"
                + "\"Person\":[{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"wallet\",\"type\":\"address\"}],"
                + "\"Mail\":[{\"name\":\"from\",\"type\":\"Person\"},{\"name\":\"to\",\"type\":\"Person\"},{\"name\":\"contents\",\"type\":\"string\"}]},"
                + "\"primaryType\":\"Mail\",\"domain\":{\"name\":\"Ether Mail\",\"version\":\"1\",\"chainId\":1,"
                + "\"verifyingContract\":\"0xCcCCccccCCCCcCCCCCCcCcCccCcCCCcCcccccccC\"},\"message\":{\"from\":{\"name\":\"Cow\","
                + "\"wallet\":\"0xCD2a3d9F938E13CD947Ec05AbC7FE734Df8DD826\"},\"to\":{\"name\":\"Bob\","
                + "\"wallet\":\"0xbBbBBBBbbBBBbbbBbbBbbbbBBbBbbbbBbBbbBBbB\"},\"contents\":\"Hello, Bob!\"}}";
        assertEquals("0x6788ed43187435f321349f4a8736c989062431c45e460e04b5e10f46d66efeac0cd8c164c436e40f4a37ea18a196dc0ed67deece2e0a212fc8c70f0cfc086c821c",
                EthSignUtil.signTypeDataMessage(mail, KEY));
    }
}
