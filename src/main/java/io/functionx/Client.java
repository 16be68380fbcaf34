/*
 * Builds, signs and broadcasts Cosmos SDK transactions over one gRPC channel, and hands out a
 * Querier that shares that channel. A local send goes through broadcast: prepareAccountInfo fills
 * the AccKey's account number and sequence, getAuthInfoBuilder puts that sequence and the public
 * key into the signer info, the fee is attached, getSignData serialises a SignDoc, sign hashes it
 * with SHA-256 into 64 bytes of r then s, and body, auth info and signature are wrapped as TxRaw
 * and sent. getFee simulates such a signed transaction to price gas. broadcastByCard takes a DER
 * signature made elsewhere instead of signing locally.
 */
package io.functionx;

import cn.hutool.core.util.StrUtil;

import com.ralvovel.common.http.ServerSetting;

import com.google.protobuf.Any1;
import com.google.protobuf.ByteString;

import cosmos.auth.v1beta1.Auth;
import cosmos.base.abci.v1beta1.Abci;
import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.crypto.secp256k1.Keys;
import cosmos.tx.signing.v1beta1.Signing;
import cosmos.tx.v1beta1.ServiceGrpc;
import cosmos.tx.v1beta1.ServiceOuterClass;
import cosmos.tx.v1beta1.TxOuterClass;

import io.functionx.acc.AccKey;
import io.functionx.config.Config;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.web3j.crypto.ECDSASignature;
import org.web3j.utils.Bytes;

public class Client {
    private final Config config;
    private ManagedChannel channel;
    /**
     * Serves simulate, broadcastTx and getTx; built on the same channel as the Querier.
     */
    private final ServiceGrpc.ServiceBlockingStub txV1beta1ServiceBlockingStub;
    private final Querier querier;

    public Client(Config config) {
        this.config = config;
        // Hosts containing one of these three addresses get a plaintext channel; every other host
        // uses the builder's default transport.
        // The node address goes through the server setting; a node it points at on this machine
        // is a plaintext stand-in too.
        String target = ServerSetting.grpcTarget(config.getHost());
        if (config.getHost().contains("203.0.113.1") || config.getHost().contains("203.0.113.2") || config.getHost().contains("203.0.113.3") || !target.equals(config.getHost())) {
            channel = ManagedChannelBuilder.forTarget(target).usePlaintext().build();
        } else {
            channel = ManagedChannelBuilder.forTarget(target).build();
        }
        txV1beta1ServiceBlockingStub = ServiceGrpc.newBlockingStub(channel);
        querier = new Querier(channel);
    }

    /**
     * Same scheme as sign, but static and returning raw bytes: SHA-256 of the input, then r and s
     * each left-padded to 32 bytes by bigIntegerToBytes, giving the 64-byte r||s form rather than
     * DER.
     */
    public static byte[] signMessage(byte[] bytes, ECKey key) {
        byte[] hash = Sha256Hash.hash(bytes);
        Sha256Hash wrap = Sha256Hash.wrap(hash);
        ECKey.ECDSASignature signature = key.sign(wrap);
        byte[] signData = new byte[64];
        System.arraycopy(Utils.bigIntegerToBytes(signature.r, 32), 0, signData, 0, 32);
        System.arraycopy(Utils.bigIntegerToBytes(signature.s, 32), 0, signData, 32, 32);
        return signData;
    }

    /**
     * Direct mode means the signature covers exactly the SignDoc bytes built in getSignData.
     */
    private TxOuterClass.ModeInfo getModeInfo() {
        return TxOuterClass.ModeInfo.newBuilder()
                .setSingle(TxOuterClass.ModeInfo.Single.newBuilder()
                        .setMode(Signing.SignMode.SIGN_MODE_DIRECT)
                        .build()
                ).build();
    }

    /**
     * The gas limit of 0 and the empty fee are placeholders: getFee simulates with them, and
     * broadcast replaces the fee with setFee before signing.
     */
    public TxOuterClass.AuthInfo.Builder getAuthInfoBuilder(AccKey accKey) {
        return TxOuterClass.AuthInfo.newBuilder()
                .addSignerInfos(
                        TxOuterClass.SignerInfo.newBuilder()
                                .setSequence(accKey.getSequence())
                                .setPublicKey(Any1.pack(Keys.PubKey.newBuilder().setKey(ByteString.copyFrom(accKey.getPubKey())).build(),""))
                                .setModeInfo(getModeInfo())
                ).setFee(
                        TxOuterClass.Fee.newBuilder().setGasLimit(0).build()
        );
    }

    /**
     * Mutates the AccKey in place, so its sequence carries over to the next call with the same
     * key.
     */
    public void prepareAccountInfo(AccKey accKey, ServiceOuterClass.BroadcastMode broadcastMode) {
        // In block mode the previous transaction has already been committed, so bumping the local
        // sequence saves a query; a sequence of -1 means nothing is known yet and forces a fetch.
        // Any other mode, including null, always reloads account number and sequence from the
        // chain.
        if (broadcastMode == ServiceOuterClass.BroadcastMode.BROADCAST_MODE_BLOCK && accKey.getSequence() != -1L) {
            accKey.increaseSequence();
        } else {
            Auth.BaseAccount baseAccount = querier.account(accKey.getAddress(config.getHrp()));
            accKey.setAccountNumber(baseAccount.getAccountNumber());
            accKey.setSequence(baseAccount.getSequence());
        }
    }

    /**
     * Uses the AccKey's current sequence and account number as they stand, so prepareAccountInfo
     * should have run first for the simulated signature to match the chain.
     */
    public TxOuterClass.Fee getFee(String feeDenom, TxOuterClass.TxBody.Builder txBodyBuilder, TxOuterClass.AuthInfo.Builder authInfoBuilder, AccKey accKey) {
        ServiceOuterClass.SimulateRequest simulateRequest = ServiceOuterClass.SimulateRequest.newBuilder().setTx(
                TxOuterClass.Tx.newBuilder().setBody(txBodyBuilder.build()).setAuthInfo(authInfoBuilder.build())
                        .addSignatures(
                                sign(getSignData(txBodyBuilder, authInfoBuilder, accKey), accKey)
                        ).build()
        ).build();
        ServiceOuterClass.SimulateResponse simulate = txV1beta1ServiceBlockingStub.simulate(simulateRequest);
        // The simulated gas is padded by a fixed 16500; for example 100000 simulated gives a gas
        // limit of 116500.
        long gasUsed = simulate.getGasInfo().getGasUsed() + 16500;
        List<CoinOuterClass.Coin> gasPriceList = querier.getGasPrice();
        CoinOuterClass.Coin gasPrice = null;
        for (CoinOuterClass.Coin coin : gasPriceList) {
            // Matching ignores case, but the fee keeps the denom spelled as the gas price list has
            // it.
            if (coin.getDenom().equalsIgnoreCase(feeDenom)) {
                gasPrice = coin;
                break;
            }
        }
        // An unknown denom fails here, after the simulate call has already been made.
        if (gasPrice == null) {
            throw new IllegalArgumentException("fee denom not found in gas price list: " + feeDenom);
        }
        // The price amount is parsed as a decimal string, so fractional prices work: 116500 gas at
        // a price of 4000000000000 gives 466000000000000000, and toPlainString keeps the result
        // free of exponent notation after trailing zeros are stripped.
        String feeAmount = new BigDecimal(gasUsed).multiply(new BigDecimal(gasPrice.getAmount())).stripTrailingZeros().toPlainString();
        return TxOuterClass.Fee.newBuilder().setGasLimit(gasUsed)
                .addAmount(
                        CoinOuterClass.Coin.newBuilder().setAmount(
                                feeAmount
                        ).setDenom(gasPrice.getDenom()).build()
                ).build();
    }

    /**
     * bigIntegerToBytes pads each value to 32 bytes, so r and s always fill their fixed halves.
     */
    private ByteString sign(byte[] signData, AccKey accKey) {
        ECKey.ECDSASignature signature = accKey.ecKey().sign(Sha256Hash.wrap(Sha256Hash.hash(signData)));
        byte[] signResult = new byte[64];
        System.arraycopy(Utils.bigIntegerToBytes(signature.r, 32), 0, signResult, 0, 32);
        System.arraycopy(Utils.bigIntegerToBytes(signature.s, 32), 0, signResult, 32,  32);
        return ByteString.copyFrom(signResult);
    }

    private TxOuterClass.TxRaw getTxRaw(ByteString txBodyBytes, ByteString txAuthInfoBytes, ByteString signResultBytes) {
        return TxOuterClass.TxRaw.newBuilder()
                .setBodyBytes(txBodyBytes)
                .setAuthInfoBytes(txAuthInfoBytes)
                .addSignatures(signResultBytes).build();
    }

    private Abci.TxResponse broadcastTx(ByteString broadcastTxBytes, ServiceOuterClass.BroadcastMode broadcastMode) {
        // A null mode is sent as block mode.
        ServiceOuterClass.BroadcastTxResponse broadcastTxResponse = txV1beta1ServiceBlockingStub.broadcastTx(
                ServiceOuterClass.BroadcastTxRequest.newBuilder()
                        .setTxBytes(broadcastTxBytes).setMode(broadcastMode == null ? ServiceOuterClass.BroadcastMode.BROADCAST_MODE_BLOCK : broadcastMode)
                        .build()
        );
        return broadcastTxResponse.getTxResponse();
    }

    public Abci.TxResponse broadcast(TxOuterClass.TxBody.Builder txBodyBuilder, AccKey accKey, TxOuterClass.Fee fee, ServiceOuterClass.BroadcastMode broadcastMode) {
        // Must run before the auth info is built, because the sequence goes into the signer info
        // and the account number into the SignDoc.
        prepareAccountInfo(accKey, broadcastMode);
        final TxOuterClass.AuthInfo.Builder authInfoBuilder = getAuthInfoBuilder(accKey);
        // The fee has to be final before getSignData, since the auth info bytes, fee included, are
        // what gets signed.
        authInfoBuilder.setFee(fee);
        TxOuterClass.TxRaw txRaw = getTxRaw(txBodyBuilder.build().toByteString(), authInfoBuilder.build().toByteString(),
                sign(getSignData(txBodyBuilder, authInfoBuilder, accKey), accKey));
        return broadcastTx(txRaw.toByteString(), broadcastMode);
    }


    public static String getPath(int account, int index) {
        // Account 0, index 3 gives "44H/118H/0H/0/3"; the H suffix marks hardened levels.
        return StrUtil.format("44H/118H/0H/{}/{}", account, index);
    }

    public ServiceOuterClass.GetTxResponse queryTx(String hash) {
        return this.txV1beta1ServiceBlockingStub.getTx(ServiceOuterClass.GetTxRequest.newBuilder().setHash(hash).build());
    }

    public Querier getQuerier() {
        return querier;
    }

    public byte[] getSignData(TxOuterClass.TxBody.Builder txBodyBuilder, TxOuterClass.AuthInfo.Builder authInfoBuilder, AccKey accKey) {
        // Each call queries the node for the chain id, so every signature costs one extra round
        // trip.
        return TxOuterClass.SignDoc.newBuilder()
                .setAccountNumber(accKey.getAccountNumber())
                .setChainId(querier.chainId())
                .setAuthInfoBytes(authInfoBuilder.build().toByteString())
                .setBodyBytes(txBodyBuilder.build().toByteString())
                .build().toByteArray();
    }

    /**
     * Neither prepareAccountInfo nor the fee is touched here: the caller's auth info builder must
     * be the same one the external signature covers.
     */
    public Abci.TxResponse broadcastByCard(TxOuterClass.TxBody.Builder txBodyBuilder, AccKey accKey, TxOuterClass.AuthInfo.Builder authInfoBuilder, ServiceOuterClass.BroadcastMode broadcastMode, byte[] signature) {
        // Expects DER: 0x30, a sequence length, then 0x02, length, r and 0x02, length, s. Trimming
        // drops the leading 0x00 DER adds when the top bit is set, so a 33-byte r fits in 32.
        byte[] r = Bytes.trimLeadingZeroes(extractR(signature));
        byte[] s = Bytes.trimLeadingZeroes(extractS(signature));
        // The low-s form is below 2^255, so toByteArray yields at most 32 bytes and still fits its
        // half.
        s = getCanonicalisedS(r, s);
        byte[] signResult = new byte[64];
        // r and s may be shorter than 32 bytes; right-align them in their halves
        System.arraycopy(r, 0, signResult, 32 - r.length, r.length);
        System.arraycopy(s, 0, signResult, 64 - s.length, s.length);
        ByteString bytes = ByteString.copyFrom(signResult);
        TxOuterClass.TxRaw txRaw = getTxRaw(txBodyBuilder.build().toByteString(), authInfoBuilder.build().toByteString(), bytes);
        return broadcastTx(txRaw.toByteString(), broadcastMode);
    }

    private static byte[] getCanonicalisedS(byte[] r, byte[] s) {
        ECDSASignature ecdsaSignature = new ECDSASignature(new BigInteger(1, r), new BigInteger(1, s));
        // Swaps s for n - s when s exceeds half the curve order; r is untouched.
        return ecdsaSignature.toCanonicalised().s.toByteArray();
    }

    private static byte[] extractR(byte[] signature) {
        // A set high bit in the sequence length byte means long form with one extra length byte,
        // which moves the r tag from index 2 to 3. For 30 44 02 20 ..., r starts at 2, its length
        // 0x20 is read at 3, and its bytes run from 4 to 36.
        int startR = (signature[1] & 0x80) != 0 ? 3 : 2;
        int lengthR = signature[startR + 1];
        return Arrays.copyOfRange(signature, startR + 2, startR + 2 + lengthR);
    }

    private static byte[] extractS(byte[] signature) {
        int startR = (signature[1] & 0x80) != 0 ? 3 : 2;
        int lengthR = signature[startR + 1];
        // The s tag follows r's bytes directly; in the example above it sits at 36, its length at
        // 37, and s runs from 38.
        int startS = startR + 2 + lengthR;
        int lengthS = signature[startS + 1];
        return Arrays.copyOfRange(signature, startS + 2, startS + 2 + lengthS);
    }
}
