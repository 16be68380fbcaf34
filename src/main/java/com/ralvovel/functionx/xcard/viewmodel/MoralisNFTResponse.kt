package com.ralvovel.functionx.xcard.viewmodel

/** One page of the NFTs an address holds, as the NFT index API lists them. */
class MoralisNFTResponse {
    var total: Int = 0
    var page: Int = 0
    var page_size: Int = 0
    var cursor: String? = null
    var result: List<MoralisNFTData> = emptyList()

    class MoralisNFTData {
        var token_address: String? = null
        var token_id: String? = null
        var amount: String? = null
        var owner_of: String? = null
        var contract_type: String? = null
        var name: String? = null
        var symbol: String? = null
        var token_uri: String? = null
        /** The token's metadata as a JSON string, or null when the index has none. */
        var metadata: String? = null
        /** Filled in by the app, not by the API. */
        var moralisNFTImage: MoralisNFTImage? = null

        class NFTmetadata {
            var name: String? = null
            var description: String? = null
            var image: String = ""
            var animation_url: String? = null
        }
    }
}
