/*
 * Shows one chain's NFT list in a RecyclerView, plays and releases inline videos as the list
 * scrolls, and saves a chosen NFT's picture, GIF or video into a pictures cache folder and the
 * system album. initData must create the view model before lazyInit observes its NFT LiveData.
 * Each emission reloads the list from WalletDaoManager, swaps it into the adapter and rebuilds the
 * header count. upDataNftInfo asks the view model for a refresh only while this fragment's
 * chainType is the globally selected one. A tap opens MainNftToolDialog, whose download button
 * stores clickNftModel and asks the host for write permission; downLoadFile later reads that
 * stored model.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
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
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.CoinNftCacheModel
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.FileUtils
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.common.view.LoadingView
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.main.dialog.MainNftToolDialog
import com.ralvovel.functionx.adapter.NftAdapter
import com.ralvovel.functionx.constant.Constant
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.ext.setEmptyFont
import com.ralvovel.functionx.utils.AutoPlayUtils
import com.ralvovel.functionx.utils.BitmapUtils
import com.ralvovel.functionx.utils.ResizableImageView
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import java.io.File
import kotlinx.android.synthetic.main.fragment_nft.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * chainType starts at -1 and is written to and read back from the saved-instance bundle. A
 * fragment recreated through the default constructor would otherwise lose it.
 */
class NftFragment(
    var chainType: Int = -1,
    var walletNftListener: WalletNftFragmentListener? = null,

) : BaseFragment() {
    lateinit var nftAdapter: NftAdapter
    /**
     * This reference is replaced on every view-model emission. It is the same list the adapter was
     * built with only until the first emission.
     */
    var data: MutableList<CoinNftModel> = mutableListOf()
    lateinit var layoutManager: LinearLayoutManager
    lateinit var viewModel: WalletServiceViewModel
    lateinit var tv_nft_num: AppCompatTextView
    var isLoad = false
    /**
     * This is inflated in lazyInit. changeScanState throws UninitializedPropertyAccessException if
     * it runs before then.
     */
    lateinit var emptyView: View
    /**
     * This is set when the dialog's download button is pressed. It stays set, so a later
     * downLoadFile call saves this same model again.
     */
    var clickNftModel: CoinNftModel? = null
    /**
     * This is an adapter data index and does not count the header. The SVG branch of downLoadFile
     * adds one to it before looking up the row view.
     */
    var clickPosition = 0

    override fun getLayoutId() = R.layout.fragment_nft

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A saved value wins over the constructor argument. If the bundle has no key, the current
        // value is kept as the default.
        savedInstanceState?.let { chainType = it.getInt("chainType", chainType) }
        layoutManager = LinearLayoutManager(mContext)
        rv_nft.layoutManager = layoutManager
        nftAdapter = NftAdapter(data)
        rv_nft.adapter = nftAdapter
        rv_nft.addOnScrollListener(onScrollListener)
        rv_nft.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        // The listener is registered as a whole-item click listener, so a tap anywhere on a row
        // opens the tool dialog.
        nftAdapter.setOnItemClickListener(onItemChildClickListener)
    }


    /**
     * Any existing header is removed first, so repeated calls leave exactly one header. The count
     * is passed to String.format as a string into the menu_nft_assets resource.
     */
    fun addHeadView(num: Int) {
        nftAdapter.removeAllHeaderView()
        val headView = LayoutInflater.from(context).inflate(
            R.layout.view_head_nft, null
        )
        val tv_nft_num = headView.findViewById<AppCompatTextView>(R.id.tv_nft_num)
        val string = this.getString(R.string.menu_nft_assets)
        val s = String.format(string, num.toString())
        tv_nft_num.text = s
        nftAdapter.setHeaderView(headView)
    }

    /**
     * The empty view starts in the PENDING state, so the loading layout shows until the first
     * successful reload.
     */
    private fun addScanView() {
        emptyView = LayoutInflater.from(FunctionxApp.getContext())
            .inflate(R.layout.item_wallet_coin_nodata_1, null)
        nftAdapter.setEmptyView(emptyView)
        changeScanState(BlockState.PENDING)
    }

    /**
     * The order matters here. addScanView must run before the observer is attached, because the
     * observer calls changeScanState, which needs emptyView.
     */
    override fun lazyInit() {
        super.lazyInit()
        addHeadView(0)
        addScanView()
        isLoad = true
        viewModel.nftLiveData.observe(this) {
            // An emission belongs to whichever chain is currently selected, so this fragment
            // ignores it unless its own chainType matches.
            if (Constant.SelectChainType != chainType) return@observe
            var selectChain = WalletDaoManager.getInstance().getSelectChain(chainType)
            // With no selected chain, data keeps its previous list and the scan state is left
            // unchanged, but the adapter and header are still refreshed below.
            if (selectChain != null) {
                val allNft = WalletDaoManager.getInstance()
                    .getAllCoinNftModel(selectChain.address, selectChain.chainType)
                // A null result from the DAO becomes an empty list. The empty view then shows the
                // add-assets layout instead of the spinner.
                if (allNft != null) {
                    data = allNft.data
                } else {
                    data = mutableListOf()
                }
                changeScanState(BlockState.SUCCESS)
            }
            Log.e("TAG", "lazyInit: 刷新nft" + chainType)
            nftAdapter.setList(data)
            addHeadView(data.size)
        }
    }


    /**
     * Any state other than PENDING shows the add-assets layout. The child views are looked up
     * again on each call, and the scan tap listener is reattached each time. A tap switches back
     * to PENDING and asks for a new refresh.
     */
    fun changeScanState(blockState: BlockState) {
        val layoutAssetsPending = emptyView.findViewById<LinearLayout>(R.id.layoutAssetsPending)
        val layoutAddAssets = emptyView.findViewById<LinearLayout>(R.id.layoutAddAssets)
        val loadingView = emptyView.findViewById<LoadingView>(R.id.loadingView)
        val layoutScan = emptyView.findViewById<RelativeLayout>(R.id.layoutScan)
        emptyView.setEmptyFont()
        layoutScan.setOnClickListener {
            changeScanState(BlockState.PENDING)
            upDataNftInfo()
        }
        if (BlockState.PENDING == blockState) {
            layoutAssetsPending.visibility = View.VISIBLE
            layoutAddAssets.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
        } else {
            layoutAssetsPending.visibility = View.GONE
            layoutAddAssets.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        }

    }

    override fun initData() {
        // The view model comes straight from the shared factory rather than a ViewModelProvider,
        // so it is not retained by this fragment's ViewModelStore.
        viewModel = WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
    }

    fun changeChain(chaintype: Int) {
        // The argument is not passed on. The refresh decides by this fragment's own chainType
        // against Constant.SelectChainType.
        upDataNftInfo()
    }

    fun upDataNftInfo() {
        Log.e("TAG", "upDataNftInfo:111111111 ")
        if (Constant.SelectChainType == chainType) {
            // This guard covers calls that arrive before initData has run, such as a chain switch
            // early in the lifecycle.
            if (this::viewModel.isInitialized) {
                // After the 200 ms wait on the IO dispatcher, the request resumes on
                // lifecycleScope's main dispatcher. It is cancelled if the fragment's lifecycle is
                // destroyed first.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        delay(200)
                    }
                    viewModel.upDataNftAssetInfo(ServiceChainType.getChainType(chainType).coin)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("chainType", chainType)
    }

    override fun onPause() {
        super.onPause()
        // All Jzvd players are released when the fragment pauses, so no video keeps playing behind
        // another screen.
        Jzvd.releaseAllVideos();
    }

    var onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only when scrolling settles, the visible adapter range is handed to
                // AutoPlayUtils together with the jzVideo id, so it can choose a video to start.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(
                        recyclerView,
                        R.id.jzVideo,
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition()
                    );
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This runs only on vertical movement. Horizontal-only scroll events never release
                // players.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition(), 0.2f
                    );
                }
            }
        };

    var onChildAttachStateChangeListener: RecyclerView.OnChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Untagged rows are skipped. A tagged row's tag is cast to String and compared
                // with NftType.VIDIO, so only video rows continue.
                if (view.getTag() == null) {
                    return;
                }
                val nftType: String = view.getTag() as String
                if (nftType != NftType.VIDIO) {
                    return
                }
                val jzVideo = view.findViewById<Jzvd>(R.id.jzVideo);
                // Players are released only when the detached row holds the URL that is currently
                // playing and that player is not fullscreen. Fullscreen playback therefore
                // survives its row scrolling off screen.
                if (Jzvd.CURRENT_JZVD != null && jzVideo.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        };
    var onItemChildClickListener: OnItemClickListener = OnItemClickListener { adapter, view, position ->
        clickPosition = position
        // The position indexes adapter data directly, with no header offset.
        val nftmodel = nftAdapter.data[position]
        val selectChain =
            WalletDaoManager.getInstance().getSelectChain(chainType) ?: return@OnItemClickListener
        // The model is mutated in place with the selected chain's address and type before it is
        // handed to the dialog.
        nftmodel.address = selectChain.address
        nftmodel.chanType = selectChain.chainType
        MainNftToolDialog(nftmodel, object : MainNftToolDialog.NftToolsListener {
            override fun clickDownlaod(nftModel: CoinNftModel) {
                clickNftModel = nftModel
                walletNftListener?.checkWritePermission()
            }
        }).show(childFragmentManager, "nft")
    }

    fun downLoadFile() {
        clickNftModel?.let {
            // Nothing happens when there is no clicked model or it has no cache model. The
            // branches below only cover the listed types.
            val cacheNftModel = it.nftCacheModel ?: return@let
            when (cacheNftModel.type) {
                NftType.IMAGE -> requestDownLoadFile(cacheNftModel.file, getNftName(cacheNftModel, "jpg"))
                NftType.GIF -> requestDownLoadFile(cacheNftModel.file, getNftName(cacheNftModel, "gif"))
                NftType.VIDIO -> {
                    val vidioUrl = cacheNftModel.file
                    val proxy = FunctionxApp.getProxy(context)
                    val proxyUrl = proxy.getProxyUrl(vidioUrl)
                    var toFile = getNftInfoPath(cacheNftModel, "mp4");
                    if (proxyUrl.startsWith("file://")) {
                        val uri = Uri.parse(proxyUrl)
                        moveDownloadFile(uri.toFile().toString(), toFile.toString())
                    } else {
                        var isSave = true
                        // Otherwise the copy waits for a cache callback reporting 100 percent.
                        // isSave and the unregister call make sure it is copied only once, even if
                        // 100 percent is reported again.
                        proxy.registerCacheListener(object : CacheListener {
                            override fun onCacheAvailable(cacheFile: File?, url: String?, percentsAvailable: Int) {
                                if (percentsAvailable == 100) {
                                    if (isSave) {
                                        isSave = false
                                        proxy.unregisterCacheListener(this)
                                        moveDownloadFile(cacheFile.toString(), toFile.toString())
                                    }
                                }

                            }

                        }, vidioUrl)
                    }
                }
                NftType.BASE64 -> {
                    val file = cacheNftModel.file
                    // For an SVG the shown drawable is rendered to a bitmap and written as a JPEG.
                    // The source file is not copied.
                    if (file.endsWith("svg")) {
                        // adapter positions are shifted by one because of the header view
                        val imageView = nftAdapter.getViewByPosition(clickPosition + 1, R.id.ivImg) as ResizableImageView;
                        val bitamp = BitmapUtils.drawableToBitamp(imageView.drawable)
                        val toFile = getNftInfoPath(cacheNftModel, "jpg");
                        FileUtils.bitmapToFile(bitamp, toFile.toString())
                        BitmapUtils.saveFileToSystemAlbum(toFile.toString(), mContext);
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                val string = getString(R.string.save_to)
                                val s = String.format(string, toFile.toString())
                                ToastUtil.toastMessage(s)
                            }
                        }

                    } else {
                        // Non-SVG base64 entries treat cacheNftModel.file as a local path and copy
                        // it under a .jpg name.
                        val toFile = getNftInfoPath(cacheNftModel, "jpg");
                        moveDownloadFile(cacheNftModel.file, toFile.toString())
                    }

                }
            }
        }
    }

    /**
     * The result is the pictures cache directory plus functionx plus the sanitised name. For
     * example, name "Ape" with tokenId 5 and suffix "mp4" gives ".../functionx/Ape-5.mp4".
     */
    private fun getNftInfoPath(cacheNftModel: CoinNftCacheModel, suffix: String): File {
        return File(FileUtils.getCacheDirectory(mContext, Environment.DIRECTORY_PICTURES), "functionx" + File.separator + getNftName(cacheNftModel, suffix))
    }

    /**
     * Separators are replaced so the name cannot add path levels. For example, name "Cat/Dog" with
     * tokenId 7 and suffix "jpg" gives "Cat_Dog-7.jpg".
     */
    private fun getNftName(cacheNftModel: CoinNftCacheModel, suffix: String): String {
        val baseName = "${cacheNftModel.name}-${cacheNftModel.tokenId}"
            .replace(File.separatorChar, '_')
            .replace('/', '_')
            .replace('\\', '_')
        return "$baseName.$suffix"
    }

    /**
     * Glide downloads the URL into its own disk cache, and the ready callback copies that file
     * into the functionx folder. On failure nothing is saved and no message is shown.
     */
    private fun requestDownLoadFile(fileUrl: String, fileName: String) {
        val requestListener: RequestListener<File> = object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    val newPath =
                        FileUtils.getCacheDirectory(mContext, Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "functionx" + File.separator + fileName;
                    moveDownloadFile(resource.toString(), newPath)
                }
                // Returning false lets Glide finish its normal handling of the resource after the
                // copy.
                return false
            }
        }
        Glide.with(mContext).downloadOnly().load(fileUrl).listener(requestListener).preload()
    }

    /**
     * The copy and the album registration run on the calling thread. Only the toast showing the
     * destination path is posted through lifecycleScope on the main thread.
     */
    fun moveDownloadFile(downLoadUri: String, newFilePath: String) {
        val downLoadFile = File(downLoadUri);
        FileUtils.copyFile(downLoadFile.absolutePath, newFilePath)
        BitmapUtils.saveFileToSystemAlbum(newFilePath, mContext);
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                val string = getString(R.string.save_to)
                val s = String.format(string, newFilePath)
                ToastUtil.toastMessage(s)
            }
        }
    }


    /**
     * The host implements this interface. checkWritePermission is the only step that the dialog's
     * download button triggers directly.
     */
    interface WalletNftFragmentListener {
        fun checkWritePermission()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
