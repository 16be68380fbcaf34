/*
 * Lists every selectable network, each tying a stored number and a node name to its chain and a
 * main-network flag. The two lookups map a stored number, or a node name plus chain id, back to
 * the network.
 */
package com.ralvovel.core.coin;

/**
 * One network (main or test) of a chain. chainType is the number stored in the chain selection
 * and in the address records; mName is the name of the network's node in nodeConfig.json.
 */
public enum ServiceChainType {
    /**
     * The numbers 1 to 24 are unique and persisted in the chain selection and address records, so
     * renumbering would mis-read stored data.
     */
    ETHEREUM_MAIN(1, "Ethereum Mainnet", Coin.ETHEREUM, true),
    ETHEREUM_TESTNET(2, "Ethereum Testnet", Coin.ETHEREUM, false),
    BINANCE_SMART_CHAIN_MAIN(3, "BNB Smart Chain Mainnet", Coin.BINANCE_SMART_CHAIN, true),
    BINANCE_SMART_CHAIN_TESTNET(4, "BNB Smart Chain Testnet", Coin.BINANCE_SMART_CHAIN, false),
    POLYGON_MAIN(5, "Polygon Mainnet", Coin.POLYGON, true),
    POLYGON_TESTNET(6, "Polygon Testnet", Coin.POLYGON, false),
    AVAX_C_MAIN(7, "Avalanche C-Chain Mainnet", Coin.AVAX_C, true),
    AVAX_C_TESTNET(8, "Avalanche C-Chain Testnet", Coin.AVAX_C, false),
    TRON_MAIN(9, "Tron Mainnet", Coin.TRON, true),
    TRON_TESTNET(10, "Tron Testnet", Coin.TRON, false),
    BITCOIN_MAIN(11, "Bitcoin Mainnet", Coin.BITCOIN, true),
    BITCOIN_TESTNET(12, "Bitcoin Testnet", Coin.BITCOIN, false),
    FX_COIN_MAIN(13, "f(x)Core Mainnet", Coin.FX_COIN, true),
    FX_COIN_TESTNET(14, "f(x)Core Testnet", Coin.FX_COIN, false),
    /**
     * f(x)Core and Ralvovel also have a devnet, which is flagged as not main.
     */
    FX_COIN_DEVNET(15, "f(x)Core Devnet", Coin.FX_COIN, false),
    FX_DEX_MAIN(16, "f(x)Dex Mainnet", Coin.FX_DEX, true),
    FX_DEX_TESTNET(17, "f(x)Dex Testnet", Coin.FX_DEX, false),
    FX_RALVOVEL_MAIN(18, "Ralvovel Mainnet", Coin.FX_RALVOVEL, true),
    FX_RALVOVEL_TESTNET(19, "Ralvovel Testnet", Coin.FX_RALVOVEL, false),
    FX_RALVOVEL_DEVNET(20, "Ralvovel Devnet", Coin.FX_RALVOVEL, false),
    FX_MAIN(21, "f(x)Core EVM Mainnet", Coin.FX, true),
    FX_TESTNET(22, "f(x)Core EVM Testnet", Coin.FX, false),
    RISE_MAIN(23, "Rise Mainnet", Coin.RISE, true),
    RISE_TESTNET(24, "Rise Testnet", Coin.RISE, false);

    private final int chainType;
    /**
     * Must equal the node's name in nodeConfig.json exactly, because the lookup by name compares
     * with equals.
     */
    public final String mName;
    private final Coin coin;
    private final boolean isMain;

    ServiceChainType(int chainType, String mName, Coin coin, boolean isMain) {
        this.chainType = chainType;
        this.mName = mName;
        this.coin = coin;
        this.isMain = isMain;
    }

    public int getChainType() {
        return chainType;
    }

    public String getmName() {
        return mName;
    }

    public Coin getCoin() {
        return coin;
    }

    public boolean isMain() {
        return isMain;
    }

    /**
     * The network with this stored number, or null.
     */
    public static ServiceChainType getChainType(int chainType) {
        // A linear scan; a number with no network gives null.
        for (ServiceChainType type : values()) {
            if (type.chainType == chainType) {
                return type;
            }
        }
        return null;
    }

    /**
     * The network whose node is named nodeName on the chain with the id coinId, or null.
     */
    public static ServiceChainType getChainType(String nodeName, String coinId) {
        // The chain id goes through Coin.getCoin, so an id, enum name or describe text matches,
        // ignoring case. If nothing matches, coin is null, and since every network has a chain,
        // the loop then returns null.
        Coin coin = Coin.getCoin(coinId);
        for (ServiceChainType type : values()) {
            // The node name is case-sensitive, unlike the chain id: ("Bitcoin Testnet", "BITCOIN")
            // gives BITCOIN_TESTNET, but "bitcoin testnet" gives null.
            if (type.coin == coin && type.mName.equals(nodeName)) {
                return type;
            }
        }
        return null;
    }
}
