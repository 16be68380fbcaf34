/*
 * Derives keys from one fixed mnemonic for EVM chains, f(x), Bitcoin and Tron, and checks the
 * addresses they give. Each test then signs a transaction with the app's own signer for that
 * chain. The chain libraries recover or verify the signer from the returned bytes. No node is
 * reached, and the tests share nothing but MNEMONIC.
 */
package com.ralvovel.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.Any1;
import com.google.protobuf.ByteString;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.bitcoin.BitcoinjTransation;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.fxcore.FxCoreTransation;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.tron.TronTransation;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.Utils;
import org.bitcoinj.script.Script;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.tron.common.utils.AddressHelper;
import org.tron.protos.Protocol;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.Keys;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.rlp.RlpDecoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cosmos.bank.v1beta1.Tx;
import cosmos.tx.v1beta1.TxOuterClass;
import io.functionx.Client;
import io.functionx.acc.AccKey;

/**
 * Keys, addresses and signing of each chain, offline: what is signed must name its sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChainSigningTest {
    /**
     * Twelve words whose BIP39 checksum holds; every derivation path below starts from them, so
     * each expected address asserted below is fixed by these words.
     */
    static final List<String> MNEMONIC = Arrays.asList("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" "));

    /**
     * One data object is signed twice: first a legacy transfer on Polygon, decoded to check
     * sender, chain id and nonce; then, with value, gas limit, priority fee and token call data
     * changed, an EIP-1559 call on Ethereum whose signer is found by key recovery.
     */
    @Test
    public void evmTransferAndErc20CallAreSignedByTheSenderForTheSelectedChain() throws Exception {
        // BIP44 path with coin type 60, the one EVM wallets use; Credentials turns the key into
        // its 0x address.
        String privateKey = AccKey.getPrivateKeyFromMnemonicCode(MNEMONIC, "44H/60H/0H/0/0");
        String sender = Credentials.create(privateKey).getAddress();
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", sender);

        EthereumTransationData data = new EthereumTransationData();
        data.setFromAddress(sender);
        data.setToAddress("0x000000000000000000000000000000000000dEaD");
        data.setValue("1000000000000000");
        data.setNonce("7");
        data.setGasPrice("30000000000");
        data.setGasLimit("21000");
        data.setPrivateKey(privateKey);
        // With no priority fee set the service yields a legacy transaction; the decoder recovers
        // the sender, and the chain id comes from the EIP-155 v value, so 137 shows the POLYGON
        // instance signed for its own chain.
        SignedRawTransaction legacy = (SignedRawTransaction) TransactionDecoder.decode(EthereumService.getInstance(Coin.POLYGON).SignTransaction(data).getHash());
        assertEquals(sender, legacy.getFrom());
        assertEquals(Long.valueOf(137), legacy.getChainId());
        assertEquals(new BigInteger("7"), legacy.getNonce());

        // an ERC20 transfer with a priority fee is an EIP-1559 call of the token
        data.setValue("0");
        // Sender, nonce, gas price and key carry over from the legacy transfer; 60000 gas is set
        // because a token call needs more than the 21000 of a plain transfer.
        data.setGasLimit("60000");
        data.setPriorityFee("1000000000");
        data.setData(ERC20Contract.transferToAbi("0x000000000000000000000000000000000000dEaD", BigInteger.TEN));
        EthereumService ethereum = EthereumService.getInstance(Coin.ETHEREUM);
        // A typed envelope: byte 0 must be 0x02, and the RLP list follows it.
        byte[] typed = Numeric.hexStringToByteArray(ethereum.SignTransaction(data).getHash());
        assertEquals(2, typed[0]);
        // EIP-1559 fields in order: chain id 0, nonce 1, priority fee 2, max fee 3, gas limit 4,
        // to 5, value 6, data 7, access list 8, y parity 9, r 10, s 11; chain id 1 shows the
        // ETHEREUM instance signed.
        List<RlpType> fields = ((RlpList) RlpDecoder.decode(Arrays.copyOfRange(typed, 1, typed.length)).getValues().get(0)).getValues();
        assertEquals(BigInteger.ONE, ((RlpString) fields.get(0)).asPositiveBigInteger());
        // y parity is 0 or 1; adding 27 gives the v that Sign expects.
        Sign.SignatureData typedSignature = new Sign.SignatureData((byte) (((RlpString) fields.get(9)).asPositiveBigInteger().intValue() + 27),
                ((RlpString) fields.get(10)).getBytes(), ((RlpString) fields.get(11)).getBytes());
        // The key is recovered over the unsigned encoding of the same data rebuilt by
        // buildRawTransaction, so the address matches only if that exact encoding was signed.
        BigInteger signer = Sign.signedMessageToKey(TransactionEncoder.encode(ethereum.buildRawTransaction(data)), typedSignature);
        assertEquals(sender, "0x" + Keys.getAddress(signer));
        // The first ten characters are 0x plus the four-byte selector; the transfer selector must
        // map to TRANSFER and the approve selector to APPROVE.
        assertEquals(MsgType.TRANSFER, MsgType.getMethodId(Numeric.toHexString(((RlpString) fields.get(7)).getBytes()).substring(0, 10)));
        assertEquals(MsgType.APPROVE, MsgType.getMethodId(ERC20Contract.approveToAbi(sender, BigInteger.ONE).substring(0, 10)));
    }

    /**
     * Checks that the cosmos and f(x) addresses of one key decode to the same bytes, builds a bank
     * send body, and verifies a signature over a SignDoc with the key's public key.
     */
    @Test
    public void cosmosAddressAndSignatureOfTheBankTransfer() throws Exception {
        AccKey accKey = AccKey.fromPriKey(AccKey.getPrivateKeyFromMnemonicCode(MNEMONIC, Client.getPath(0, 0)));
        assertEquals("cosmos19rl4cm2hmr8afy4kldpxz3fka4jguq0auqdal4", accKey.getAddress("cosmos"));
        String from = accKey.getAddress(Coin.FX_COIN.getHrp());
        assertArrayEquals(AccKey.decodeAddress("cosmos19rl4cm2hmr8afy4kldpxz3fka4jguq0auqdal4"), AccKey.decodeAddress(from));
        assertTrue(Coin.isValidAddress(Coin.FX_COIN, from));
        // Validity is per coin: the address FX_COIN accepts must be refused for FX_RALVOVEL.
        assertFalse(Coin.isValidAddress(Coin.FX_RALVOVEL, from));

        FunctionXTransationData data = new FunctionXTransationData();
        data.setFromAddress(from);
        // Recipient of 20 zero bytes under the fx prefix; only its encoding is needed to build the
        // body.
        data.setToAddress(AccKey.encodeAddress("fx", new byte[20]));
        data.setAmount(new AmountModel("5000", "FX"));
        TxOuterClass.TxBody body = new FxCoreTransation(Coin.FX_COIN).getTransationBuilder(data).build();
        Any1 message = body.getMessages(0);
        assertEquals("/cosmos.bank.v1beta1.MsgSend", message.getTypeUrl());
        assertEquals(MsgType.TRANSFER, MsgType.getMethodId(message.getTypeUrl()));
        Tx.MsgSend msgSend = message.unpack(Tx.MsgSend.class);
        assertEquals("5000", msgSend.getAmount(0).getAmount());

        // Chain id, account number 3 and empty auth info need only be the same bytes for signing
        // and verifying here.
        byte[] signDoc = TxOuterClass.SignDoc.newBuilder().setBodyBytes(body.toByteString()).setChainId("fxcore")
                .setAccountNumber(3).setAuthInfoBytes(ByteString.EMPTY).build().toByteArray();
        byte[] signature = Client.signMessage(signDoc, accKey.ecKey());
        // The first 64 bytes are r then s; they are re-encoded as DER for ECKey.verify, which
        // checks them against the SHA-256 hash of the SignDoc.
        ECKey.ECDSASignature ecdsa = new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)), new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)));
        assertTrue(ECKey.fromPublicOnly(accKey.getPubKey()).verify(Sha256Hash.hash(signDoc), ecdsa.encodeToDER()));
    }

    /**
     * Checks P2PKH and native SegWit addresses from BIP44 and BIP84 paths, signs a payment from
     * one unspent output, decodes it, then expects an amount above that output to fail.
     */
    @Test
    public void bitcoinAddressTypesAndSignedPayment() throws Exception {
        // The app's node config supplies the network parameters, which set the address prefixes
        // asserted below.
        NetworkParameters params = FunctionxNodeConfig.getInstance().getNetworkParameters();
        // The derived private key is hex, hence base 16.
        ECKey legacyKey = ECKey.fromPrivate(new BigInteger(AccKey.getPrivateKeyFromMnemonicCode(MNEMONIC, "44H/0H/0H/0/0"), 16));
        ECKey segwitKey = ECKey.fromPrivate(new BigInteger(AccKey.getPrivateKeyFromMnemonicCode(MNEMONIC, "84H/0H/0H/0/0"), 16));
        String legacy = Address.fromKey(params, legacyKey, Script.ScriptType.P2PKH).toString();
        String segwit = Address.fromKey(params, segwitKey, Script.ScriptType.P2WPKH).toString();
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", legacy);
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", segwit);
        assertTrue(Coin.isValidAddress(Coin.BITCOIN, segwit));
        assertFalse(Coin.isValidAddress(Coin.BITCOIN, "0x9858effd232b4033e47d90003d41ec34ecaeda94"));

        BitcoinTransationData data = new BitcoinTransationData();
        data.setFromAddress(segwit);
        data.setToAddress(legacy);
        data.setAmount("50000");
        data.setFee("1000");
        data.setPrivateKey(segwitKey.getPrivateKeyAsHex());
        // One 80000-satoshi output at index 1 of a transaction whose id is 32 repeated 0xaa bytes.
        JSONObject utxo = new JSONObject();
        utxo.put("txid", "aa".repeat(32));
        utxo.put("vout", 1);
        utxo.put("value", 80000);
        Transaction tx = new Transaction(params, Utils.HEX.decode(BitcoinjTransation.signTransaction(data, Collections.singletonList(utxo))));
        assertEquals(50000, tx.getOutput(0).getValue().value);
        assertEquals(legacy, tx.getOutput(0).getScriptPubKey().getToAddress(params).toString());
        // Change: 80000 in, minus 50000 paid, minus 1000 fee, is 29000.
        assertEquals(29000, tx.getOutput(1).getValue().value);
        // The input spends a P2WPKH output, so its signature goes in the witness.
        assertTrue(tx.hasWitnesses());

        // 79500 plus the 1000 fee is 80500, above the 80000 available.
        data.setAmount("79500");
        try {
            BitcoinjTransation.signTransaction(data, Collections.singletonList(utxo));
            // Reached only if signing succeeded; other exception types are not caught, so they
            // fail the test too.
            throw new AssertionError("spent more than the outputs hold");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("insufficient"));
        }
    }

    /**
     * Derives the Tron key on coin type 195, checks its Base58 address, signs a bare
     * transfer-contract transaction and recovers the signer from the signature.
     */
    @Test
    public void tronSignatureRecoversTheSendersAddress() throws Exception {
        String privateKey = AccKey.getPrivateKeyFromMnemonicCode(MNEMONIC, "44H/195H/0H/0/0");
        String address = AddressHelper.privateKeyToBase58Address(privateKey);
        assertTrue(address.startsWith("T"));
        assertTrue(Coin.isValidAddress(Coin.TRON, address));
        // Index 33 becomes 'b' if it was 'a' and 'a' otherwise, so the string always differs and
        // must be refused.
        assertFalse(Coin.isValidAddress(Coin.TRON, address.substring(0, 33) + (address.charAt(33) == 'a' ? 'b' : 'a')));

        // Nothing is sent, so reference block and expiration only give the raw data fixed bytes.
        Protocol.Transaction unsigned = Protocol.Transaction.newBuilder().setRawData(Protocol.Transaction.raw.newBuilder()
                .setRefBlockBytes(ByteString.copyFrom(new byte[]{1, 2})).setExpiration(1700000000000L)
                .addContract(Protocol.Transaction.Contract.newBuilder().setType(Protocol.Transaction.Contract.ContractType.TransferContract))).build();
        Protocol.Transaction signed = TronTransation.sign(unsigned, privateKey);
        byte[] signature = signed.getSignature(0).toByteArray();
        // The 65-byte signature is r, s and a recovery id in byte 64; adding 27 gives the v that
        // Sign expects.
        Sign.SignatureData signatureData = new Sign.SignatureData((byte) (signature[64] + 27), Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64));
        // Recovery is over the SHA-256 hash of the raw data, the bytes a Tron signature covers.
        BigInteger publicKey = Sign.signedMessageHashToKey(Sha256Hash.hash(unsigned.getRawData().toByteArray()), signatureData);
        assertEquals(address, AddressHelper.toBase58(Numeric.hexStringToByteArray(Keys.getAddress(publicKey))));
        // A 32-byte hash written as 64 hex characters.
        assertEquals(64, TronTransation.getTxId(signed).length());
    }
}
