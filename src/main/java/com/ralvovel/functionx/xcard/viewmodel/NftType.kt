package com.ralvovel.functionx.xcard.viewmodel

/** How an NFT's picture is given: an image link, a video link, or an inline data: URI. */
enum class NftType { IMAGE, VIDIO, BASE64 }
