package com.ralvovel.functionx.xcard.viewmodel

/** The picture worked out for one NFT. */
class MoralisNFTImage {
    var type: NftType? = null
    var image_url: String? = null
    var name: String? = null
}
