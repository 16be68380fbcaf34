package com.ralvovel.functionx.xcard.common

/**
 * The chains the card's wallets live on, each with its native currency and the explorer its
 * addresses open in.
 */
enum class Blockchain(
    val id: String,
    val currency: String,
    val fullName: String,
    private val explorerBaseUrl: String,
) {
    Ethereum("ETH", "ETH", "Ethereum", "https://etherscan.example/"),
    EthereumTestnet("ETH/test", "ETH", "Ethereum Testnet", "https://kovan.etherscan.example/"),
    BSC("BSC", "BNB", "Binance Smart Chain", "https://bscscan.example/"),
    BSCTestnet("BSC/test", "BNB", "Binance Smart Chain Testnet", "https://testnet.bscscan.example/"),
    Polygon("POLYGON", "MATIC", "Polygon", "https://polygonscan.example/"),
    PolygonTestnet("POLYGON/test", "MATIC", "Polygon Testnet", "https://mumbai.polygonscan.example/"),
    Avalanche("AVALANCHE", "AVAX", "Avalanche C-Chain", "https://snowtrace.example/"),
    AvalancheTestnet("AVALANCHE/test", "AVAX", "Avalanche C-Chain Testnet", "https://testnet.snowtrace.example/"),
    BitcoinTestnet("BTC/test", "BTC", "Bitcoin Testnet", "https://blockstream.example/testnet/"),
    XRPTestnet("TRX/test", "TRX", "TRON Testnet", "https://nile.tronscan.example/#/"),
    RalvovelTestnet("RALVOVEL/test", "RALVOVEL", "f(x) Testnet", "https://testnet-explorer.functionx.example/"),
    ;

    /** The explorer page of an address, or of the address's holdings of one token when given. */
    fun getExploreUrl(address: String?, tokenContractAddress: String? = null): String =
        if (tokenContractAddress.isNullOrEmpty()) "${explorerBaseUrl}address/$address"
        else "${explorerBaseUrl}token/$tokenContractAddress?a=$address"
}
