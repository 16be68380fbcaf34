/*
 * Loads the current wallet's NFTs from Moralis on a background dispatcher and publishes them
 * through LiveData. updateNFTAssetsInfo reads the wallet address from the global store's AppState
 * and calls the nft_info endpoint synchronously. For each NFT it attaches a MoralisNFTImage, built
 * from the parsed JSON metadata or, when that parses to null, from the token URI. The finished
 * list is posted so observers receive it on the main thread.
 */
package com.ralvovel.functionx.xcard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.ralvovel.functionx.xcard.common.redux.AppState
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.wallet.redux.WalletState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class WalletServiceViewModel(
    val walletServiceRepository: WalletServiceRepository,
) :
    ViewModel() {

    var isLoadStart: Boolean = false
    /**
     * 日志的数据列表
     */
    var socketLogList: List<String> = arrayListOf()

    /**
     * Keeps the last posted list; a failed load leaves it unchanged.
     */
    val nftLiveData = MutableLiveData<List<MoralisNFTResponse.MoralisNFTData>>()
    fun updateNFTAssetsInfo() {
        viewModelScope.launch {
            // The IO dispatcher is needed because execute() blocks on the network call.
            withContext(Dispatchers.IO) {
                val nftLiveList: MutableList<MoralisNFTResponse.MoralisNFTData> = ArrayList()
                // Casting assumes the store's state is an AppState; any other state type throws
                // ClassCastException.
                val state: AppState = store.state as AppState
                val walletState: WalletState = state.walletState
                // Only IOException becomes null here; other exceptions leave the coroutine.
                val datas = try {
                    MoralisNFTService.getInstance().moralisClient
                        .nft_info(walletState.address, "kovan", "decimal").execute().body()
                } catch (e: IOException) {
                    null
                }
                // A failed call or a null response body ends the load here, and nothing is posted.
                val result = datas?.result ?: return@withContext
                result.forEach { data ->
                    val tokenUri = data.token_uri

                    // Gson returns null for null or empty metadata, which routes the NFT to the
                    // token-URI branch below.
                    val nftMetaData = Gson().fromJson(
                        data.metadata,
                        MoralisNFTResponse.MoralisNFTData.NFTmetadata::class.java
                    )
                    if (nftMetaData != null) {
                        var image = nftMetaData.image
                        if (image.isNotEmpty()) {
                            val nftImage: MoralisNFTImage = MoralisNFTImage()
                            nftImage.type = NftType.IMAGE
                            if (image.startsWith("ipfs://")) {
                                // Serve ipfs:// links through the Moralis IPFS gateway
                                image = "https://ipfs.moralis.io:2053/ipfs/" + image.substring(7);
                            }
                            // This check runs after the ipfs rewrite, so a rewritten gateway URL
                            // never counts as BASE64.
                            if (image.startsWith("data:")) {
                                nftImage.type = NftType.BASE64
                            }
                            nftImage.image_url = image
                            nftImage.name = nftMetaData.name
                            data.moralisNFTImage = nftImage
                        }
                    } else {
                        // Without metadata, derive the image URL from the token's metadata URI
                        if (tokenUri != null) {
                            if (tokenUri.startsWith("https://live")) {
                                val nftImage: MoralisNFTImage = MoralisNFTImage()
                                nftImage.type = NftType.IMAGE
                                val image: String =
                                    tokenUri.replace("/metadata/", "/images/")
                                nftImage.image_url = image
                                nftImage.name = data.name
                                data.moralisNFTImage = nftImage
                            }
                        }
                    }
                    // Every NFT is added, whether or not an image was attached.
                    nftLiveList.add(
                        data
                    )
                }
                // postValue is used because this code runs off the main thread.
                nftLiveData.postValue(nftLiveList)
            }
        }
    }
}
