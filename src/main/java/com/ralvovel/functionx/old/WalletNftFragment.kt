/*
 * Shows a wallet's NFTs in a RecyclerView fed by a view-model's LiveData and auto-plays the video
 * row that comes to rest on screen. It also saves the NFT held in clickNftModel to a functionx
 * folder under the pictures cache directory and to the system album. Data enters through the
 * observer set in initData, and upDataNftInfo asks the view-model to reload it. downLoadFile picks
 * a save route by NftType: Glide's download cache for images and GIFs, the HttpProxyCacheServer
 * cache for videos, and a copy or re-render for base64 items. Video cache listeners still waiting
 * are kept in pendingCacheListeners so onDestroy can unregister them.
 */
package com.ralvovel.functionx.old

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.danikula.videocache.CacheListener
import com.danikula.videocache.HttpProxyCacheServer
import com.ralvovel.account.database.CoinNftCacheModel
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.FileUtils
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.WalletNftAdapter
import com.ralvovel.functionx.utils.AutoPlayUtils
import com.ralvovel.functionx.utils.BitmapUtils
import com.ralvovel.functionx.utils.ResizableImageView
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory

import java.io.File

import kotlinx.android.synthetic.main.fragment_wallet_nft.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletNftFragment(var walletNftListener: WalletNftFragmentListener?) : BaseFragment() {
    /**
     * The no-argument constructor lets the framework recreate the fragment; walletNftListener is
     * then null.
     */
    constructor() : this(null)

    lateinit var viewModel: WalletServiceViewModel
    lateinit var layoutManager: LinearLayoutManager
    lateinit var nftAdapter: WalletNftAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_nft
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecyleView()
    }

    override fun initData() {
        viewModel = WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
        // The observer is bound to the fragment's lifecycle, and each emission replaces the
        // adapter's whole list with a mutable copy. It uses nftAdapter, so initRecyleView must
        // have run before the first emission arrives.
        viewModel.nftLiveData.observe(this) { coinNftInfo -> nftAdapter.setNewInstance(coinNftInfo.toMutableList()) }
    }

    private fun initRecyleView() {
        layoutManager = LinearLayoutManager(mContext)
        rvNft.layoutManager = layoutManager
        nftAdapter = WalletNftAdapter(ArrayList())
        rvNft.adapter = nftAdapter
        // The scroll listener drives video autoplay, and the attach-state listener stops the
        // playing video when its row is detached.
        rvNft.addOnScrollListener(onScrollListener)
        rvNft.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        nftAdapter.setOnItemClickListener(onItemChildClickListener)
    }

    /**
     * downLoadFile reads clickNftModel, and reads clickPosition only for base64 SVG items, whose
     * rendered image is taken from that adapter position.
     */
    var clickNftModel: CoinNftModel? = null
    var clickPosition:Int=0

    /**
     * Holds listeners for videos not yet fully cached; each entry is removed when its video
     * reaches 100 percent, or all are removed in onDestroy.
     */
    private val pendingCacheListeners = ArrayList<CacheListener>()

    // Item clicks are currently ignored
    var onItemChildClickListener = OnItemClickListener { adapter, view, position ->

    }

    /**
     * Example: name "Cat", tokenId 7 and suffix "mp4" give <pictures cache>/functionx/Cat-7.mp4.
     */
    private fun getNftInfoPath(clickNftModel: CoinNftCacheModel, suffix: String): File {
        return File(
            FileUtils.getCacheDirectory(mContext, Environment.DIRECTORY_PICTURES),
            "functionx" + File.separator + getNftName(clickNftModel, suffix)
        )
    }

    private fun getNftName(clickNftModel: CoinNftCacheModel, suffix: String): String {
        // Both kinds of slash become underscores so the name stays one path segment, e.g. name
        // "a/b", tokenId 1, suffix "jpg" gives "a_b-1.jpg".
        return ("${clickNftModel.name}-${clickNftModel.tokenId}.$suffix").replace('/', '_').replace('\\', '_')
    }


    private fun requestDownLoadFile(fileUrl: String, fileName: String) {
        // downloadOnly with preload fetches the file into Glide's cache without a view target, and
        // onResourceReady receives that cached file.
        Glide.with(mContext).downloadOnly().load(fileUrl).listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide, so a failed download shows no
                // message here.
                return false
            }

            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null) {
                    // The destination is built the same way as getNftInfoPath, but from the name
                    // already passed in.
                    moveDownloadFile(
                        resource.toString(), FileUtils.getCacheDirectory(
                            mContext, Environment.DIRECTORY_PICTURES
                        ).absolutePath + File.separator + "functionx" + File.separator + fileName
                    )
                }
                return false
            }


        }).preload()
    }

    /**
     * The copy and album registration run on the calling thread. The toast is posted to the main
     * thread through lifecycleScope, so it is dropped once the fragment's lifecycle is destroyed.
     */
    fun moveDownloadFile(downLoadUri: String, newFilePath: String) {
        var file= File(downLoadUri)
        FileUtils.copyFile(file.absolutePath, newFilePath)
        BitmapUtils.saveFileToSystemAlbum(newFilePath, mContext)
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ToastUtil.toastMessage(
                    String.format(
                        getString(R.string.save_to),
                        newFilePath
                    )
                )
            }
        }
    }

    interface WalletNftFragmentListener {
        fun checkWritePermission()
    }

    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Playback is only chosen once scrolling stops, using the first and last visible
            // positions and the R.id.jzVideo player id.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                AutoPlayUtils.onScrollPlayVideo(
                    recyclerView, R.id.jzVideo,
                    firstVisibleItemPosition,
                    lastVisibleItemPosition
                )
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Moves with dy == 0 are ignored, so only vertical scrolling of this list releases
            // videos.
            if (dy != 0) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                AutoPlayUtils.onScrollReleaseAllVideos(
                    firstVisibleItemPosition,
                    lastVisibleItemPosition,
                    0.2f
                )
            }
        }
    }

    private val onChildAttachStateChangeListener: RecyclerView.OnChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }
            override fun onChildViewDetachedFromWindow(view: View) {
                // Rows with no tag, or with a tag other than NftType.VIDIO, are skipped; the tag
                // is cast to String, so any other tag type would throw.
                if (view.tag == null) {
                    return
                }
                val viewTag = view.tag as String
                if (viewTag != NftType.VIDIO) {
                    return
                }
                val jzvd = view.findViewById<Jzvd>(R.id.jzVideo)
                // Playback stops only when the detached row's player holds the current URL and
                // that player is not fullscreen, so a fullscreen video keeps playing after its row
                // scrolls away.
                if (Jzvd.CURRENT_JZVD != null &&
                    jzvd.jzDataSource.containsTheUrl(
                        Jzvd.CURRENT_JZVD.jzDataSource.currentUrl
                    )
                ) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }
        }

    fun upDataNftInfo() {
        // Skipped while hidden or before initData has set viewModel; the isInitialized check
        // avoids an UninitializedPropertyAccessException.
        if (isHidden || !this::viewModel.isInitialized) {
            return
        }
        viewModel.getLocalNftData()
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    fun downLoadFile() {
        // Returns silently when nothing was clicked or the clicked item has no cached model.
        clickNftModel ?: return
        clickNftModel!!.nftCacheModel ?: return
        val cacheNftModel = clickNftModel!!.nftCacheModel
        cacheNftModel ?: return
        val type = cacheNftModel.type
        when (type) {
            NftType.IMAGE -> {
                requestDownLoadFile(cacheNftModel.file, getNftName(cacheNftModel, "jpg"))
            }
            NftType.GIF -> {
                requestDownLoadFile(cacheNftModel.file, getNftName(cacheNftModel, "gif"))
            }
            NftType.VIDIO -> {
                val vidioUrl = cacheNftModel.file
                val proxy: HttpProxyCacheServer? = FunctionxApp.getProxy(context)
                // The !! throws a NullPointerException if the app returns no proxy.
                val proxyUrl = proxy!!.getProxyUrl(vidioUrl)
                val tempFile = getNftInfoPath(cacheNftModel, "mp4")
                if (proxyUrl.startsWith("file://")) {

                    moveDownloadFile(Uri.parse(proxyUrl).toFile().toString(), tempFile.toString())
                } else {
                    // isSave makes sure the copy happens only once, even if a further 100 percent
                    // callback arrives before the listener is unregistered.
                    var isSave = true
                    // The listener unregisters itself and leaves pendingCacheListeners when it
                    // fires, so onDestroy only has to clean up listeners still waiting.
                    val cacheListener = object : CacheListener {
                        override fun onCacheAvailable(cacheFile: File, url: String, percentsAvailable: Int) {
                            if (percentsAvailable == 100 && isSave) {
                                isSave = false
                                proxy.unregisterCacheListener(this)
                                pendingCacheListeners.remove(this)
                                moveDownloadFile(
                                    cacheFile.toString(), tempFile.toString()
                                )
                            }
                        }
                    }
                    pendingCacheListeners.add(cacheListener)
                    proxy.registerCacheListener(cacheListener, vidioUrl)
                }

            }
            NftType.BASE64 -> {
                // An SVG payload is not copied as a file; instead the drawable already shown in
                // the row at clickPosition is saved as a JPEG, so that row must currently be laid
                // out.
                if (cacheNftModel.file.endsWith("svg")) {
                    val imageView =
                        nftAdapter.getViewByPosition(clickPosition, R.id.ivImg) as ResizableImageView
                    val bitamp: Bitmap = BitmapUtils.drawableToBitamp(imageView.drawable)
                    val file: File = getNftInfoPath(cacheNftModel, "jpg")
                    FileUtils.bitmapToFile(bitamp, file.toString())
                    BitmapUtils.saveFileToSystemAlbum(file.toString(), mContext)
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ToastUtil.toastMessage(
                                String.format(
                                    getString(R.string.save_to),
                                    file.toString()
                                )
                            )
                        }
                    }
                } else {
                    // Any other base64 item's file value is treated as a local path and copied
                    // under a .jpg name.
                    moveDownloadFile(
                        cacheNftModel.file, getNftInfoPath(cacheNftModel, "jpg").toString()
                    )
                }
            }
            else -> {
            }
        }
    }


    override fun onDestroy() {
        // Listeners are unregistered before super.onDestroy so the proxy stops calling back into
        // this fragment after it is destroyed.
        FunctionxApp.getProxy(context)?.let { p -> pendingCacheListeners.forEach { p.unregisterCacheListener(it) } }
        pendingCacheListeners.clear()
        super.onDestroy()
    }
}
