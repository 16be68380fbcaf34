/*
 * Builds the hex call data for token and NFT contract calls. Each builder wraps its arguments in
 * web3j ABI types and passes them to encode, which AaveContract and the bridge contract in this
 * package reuse.
 */
package com.ralvovel.core.ethereum.contract;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

/**
 * Call data of the ERC20 token and NFT (ERC721 / ERC1155) calls the wallet sends.
 */
@SuppressWarnings("rawtypes")
public class ERC20Contract {

    public static String transferToAbi(String to, BigInteger amount) {
        return encode("transfer", new Address(to), new Uint256(amount));
    }

    public static String approveToAbi(String spender, BigInteger amount) {
        return encode("approve", new Address(spender), new Uint256(amount));
    }

    /**
     * ERC721 transferFrom(from, to, tokenId).
     */
    public static String transferFromToAbi(String from, String to, BigInteger tokenId) {
        return encode("transferFrom", new Address(from), new Address(to), new Uint256(tokenId));
    }

    /**
     * ERC1155 safeTransferFrom(from, to, id, amount, "").
     */
    public static String safeTransferFromToAbi(String from, String to, BigInteger id, BigInteger amount) {
        // The trailing data argument is an empty dynamic bytes value, encoded as an offset
        // followed by a zero length.
        return encode("safeTransferFrom", new Address(from), new Address(to), new Uint256(id), new Uint256(amount), new DynamicBytes(new byte[0]));
    }

    /**
     * Declares no outputs, so the result is the 4-byte function selector followed by the
     * ABI-encoded inputs, as a 0x-prefixed hex string.
     */
    static String encode(String name, Type... inputs) {
        return FunctionEncoder.encode(new Function(name, Arrays.asList(inputs), Collections.emptyList()));
    }
}
