package com.ralvovel.core.ethereum.contract;

import com.ralvovel.core.FunctionxNodeConfig;

import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.generated.Uint16;
import org.web3j.abi.datatypes.generated.Uint256;

import java.math.BigInteger;

/**
 * The Aave V2 contracts of the Ethereum network and the call data of deposit and withdraw.
 * LendingPool is the pool read from the addresses provider, cached until the node changes.
 */
public class AaveContract {
    public static String LendingPool = "";

    private static final String MAIN_ADDRESSES_PROVIDER = "0xB53C1a33016B2DC2fF3653530bfF1848a515c8c5";
    private static final String MAIN_DATA_PROVIDER = "0x057835Ad21a177dbdd3090bB1CAE03EaCF78Fc6d";
    private static final String MAIN_WETH_GATEWAY = "0xcc9a0B7c43DC2a5F023Bb9b738E45B0Ef6B06E04";
    private static final String TEST_ADDRESSES_PROVIDER = "0x88757f2f99175387aB4C6a4b3067c77A695b0349";
    private static final String TEST_DATA_PROVIDER = "0x3c73A5E5785cAC854D468F727c606C07488a29D6";
    private static final String TEST_WETH_GATEWAY = "0xA61ca04DF33B72b235a8A28CfB535bb7A5271B70";

    public static String getLendingPoolAddressesProvider() {
        return FunctionxNodeConfig.getInstance().isEthereumMain() ? MAIN_ADDRESSES_PROVIDER : TEST_ADDRESSES_PROVIDER;
    }

    public static String getProtocolDataProvider() {
        return FunctionxNodeConfig.getInstance().isEthereumMain() ? MAIN_DATA_PROVIDER : TEST_DATA_PROVIDER;
    }

    /**
     * The WETH gateway, which deposits and withdraws ETH itself.
     */
    public static String getLendingPoolEth() {
        return FunctionxNodeConfig.getInstance().isEthereumMain() ? MAIN_WETH_GATEWAY : TEST_WETH_GATEWAY;
    }

    /**
     * LendingPool.deposit(asset, amount, onBehalfOf, referralCode).
     */
    public static String depositToAbi(String asset, BigInteger amount, String onBehalfOf, BigInteger referralCode) {
        return ERC20Contract.encode("deposit", new Address(asset), new Uint256(amount), new Address(onBehalfOf), new Uint16(referralCode));
    }

    /**
     * WETHGateway.depositETH(lendingPool, onBehalfOf, referralCode); the ETH goes as the value.
     */
    public static String depositEthToAbi(String lendingPool, String onBehalfOf, BigInteger referralCode) {
        return ERC20Contract.encode("depositETH", new Address(lendingPool), new Address(onBehalfOf), new Uint16(referralCode));
    }

    /**
     * LendingPool.withdraw(asset, amount, to).
     */
    public static String withdrawToAbi(String asset, BigInteger amount, String to) {
        return ERC20Contract.encode("withdraw", new Address(asset), new Uint256(amount), new Address(to));
    }

    /**
     * WETHGateway.withdrawETH(lendingPool, amount, to).
     */
    public static String withdrawEthToAbi(String lendingPool, BigInteger amount, String to) {
        return ERC20Contract.encode("withdrawETH", new Address(lendingPool), new Uint256(amount), new Address(to));
    }
}
