/*
 * Shows the wallet overview: a per-chain asset list, an NFT summary list, a collapsing header with
 * the total legal balance, and a notice ticker with a pending-transaction indicator. initView
 * fills both adapters with placeholder rows, and initData then creates the view models and starts
 * collecting their flows. scanState updates each chain's block state through changePendingState.
 * Each map from mChainDataShared goes to startScan, which merges balances off the main thread and
 * copies them into the existing rows. stateMap carries scan state into rows that startScan
 * rebuilds, and the block-query observer adds or deletes pending notices before refreshing the
 * ticker.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.CoinModel
import com.ralvovel.account.database.NoticeModel
import com.ralvovel.account.enums.NoticeType
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.common.utils.RxUtils
import com.ralvovel.common.view.LoadingView
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.NoticeListActivity
import com.ralvovel.functionx.adapter.OverViewAssetAdapter
import com.ralvovel.functionx.adapter.OverViewNftAdapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.enums.BlockTaskState
import com.ralvovel.functionx.enums.UpdateState
import com.ralvovel.functionx.ext.coventChainModel
import com.ralvovel.functionx.listener.AppBarStateChangeListener
import com.ralvovel.functionx.model.AllChainModel
import com.ralvovel.functionx.model.AllChainSecondModel
import com.ralvovel.functionx.model.BlockChangedModel
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.OverViewMainModel
import com.ralvovel.functionx.model.OverViewNftModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.utils.RateSymbolUtils
import com.ralvovel.functionx.view.AnimationNestedScrollView
import com.ralvovel.functionx.view.AppCompatChangeTextView
import com.ralvovel.functionx.viewmodel.BlockQueryViewModel
import com.ralvovel.functionx.viewmodel.BlockQueryViewModelFactory
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_overview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * isFirst makes checkScanAsset run a full scanAllCoin instead of mergeAllAssetData.
 * barStateChangeListener receives a BARSTATE when the app bar fully expands or collapses, and
 * after every noticeNotify that gets past its guard.
 */
class OverViewFragment(
    var isFirst: Boolean = false,
    var barStateChangeListener: WalletMainListener? = null
) : BaseFragment() {

    /**
     * Assigned in initViewModel during initData, so upDataList, upDataNftAsset and onDestroy
     * depend on initData having run first.
     */
    lateinit var viewModel: WalletServiceViewModel
    private lateinit var mBlockQueryViewModel: BlockQueryViewModel
    /**
     * Kept in a field because the observer is registered with observeForever, which is not tied to
     * a lifecycle; onDestroy uses this reference to remove it.
     */
    private var blockHashObserver: Observer<BlockChangedModel>? = null
    /**
     * Keyed by chainType.toString(). changePendingState writes to it and getAllChainData reads it,
     * so a row rebuilt by startScan keeps the latest scan state reported for its chain.
     */
    var stateMap: MutableMap<String, BlockState> = mutableMapOf()
    /**
     * Held in a field so the single-choice callback, which is created before the dialog exists,
     * can dismiss the dialog.
     */
    var dialog:AppCompatDialog?=null
    /**
     * Holds the last total passed to setAllBalance, and starts as "0".
     */
    var lastMonney="0"

    /**
     * Holds one row per Coin. changePendingState and startScan change these row objects in place
     * and then call notifyDataSetChanged, so rows are matched by chainType or coin and never
     * replaced.
     */
    lateinit var overviewAdapet: OverViewAssetAdapter
    lateinit var overviewNftAdapet: OverViewNftAdapter

    override fun getLayoutId(): Int = R.layout.fragment_overview

    /**
     * Must run before initData, because the flow collectors started there write into
     * overviewAdapet and overviewNftAdapet.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        rv_ov_asset.layoutManager = LinearLayoutManager(mContext)
        overviewAdapet = OverViewAssetAdapter(ArrayList())
        rv_ov_asset.adapter = overviewAdapet
        // Placeholder rows must exist before any scan data arrives, because startScan copies
        // results only into rows that are already shown.
        setAssetLoadView()
        rv_ov_nft.layoutManager = LinearLayoutManager(mContext)
        overviewNftAdapet = OverViewNftAdapter(ArrayList())
        rv_ov_nft.adapter = overviewNftAdapet
        // The NFT list starts with the loading variant (type 0) of its empty view until
        // getAllNftData replaces it.
        setNftEmptyView()

        abl_appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {

            override fun onOffsetChanged(
                verticalOffset: Int,
                appBarLayout: AppBarLayout
            ) {

            }

            override
            fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                // Only the fully expanded and fully collapsed states are forwarded; every
                // intermediate state is ignored.
                when (state) {
                    State.EXPANDED -> barStateChangeListener?.changBarState(
                        BARSTATE.NONE
                    )
                    State.COLLAPSED -> barStateChangeListener?.changBarState(
                        BARSTATE.GARY
                    )
                    else -> {}
                }
            }
        })
        rl_notify.setOnClickListener {
            val intent = Intent(mContext, NoticeListActivity::class.java)
            startActivity(intent)
        }
        rl_loading.setOnClickListener {
            val intent = Intent(mContext, NoticeListActivity::class.java)
            startActivity(intent)
        }
        // Opens a two-item chooser and passes the index of the tapped item, 0 or 1, to
        // SocketLogActivity as "key_data".
        img_socket_test.setOnClickListener {
           dialog = AlertDialog.Builder(mContext)
                .setSingleChoiceItems(arrayOf("WalletConnect Log", "WebSocket Log"),
                    -1) { _, which: Int ->
                    dialog?.dismiss()
                    val intent = Intent(mContext, SocketLogActivity::class.java)
                    intent.putExtra("key_data", which)
                    startActivity(intent)
                }.create()
            dialog?.show()
        }

    }


    /**
     * Builds one row per Coin value, in enum order. FX_DEX always starts as SUCCESS. Any other
     * coin starts as PENDING when the database holds at least one address for its chain type, and
     * as SUCCESS when it holds none. For example, a chain with two stored addresses starts PENDING
     * until scanState or startScan changes it.
     */
    private fun setAssetLoadView(){
        var allData=ArrayList<AllChainModel>()
        Coin.values().forEach { coin ->
            val allChainModel=AllChainModel()
            allChainModel.chainType= FunctionxNodeConfig.getInstance().getNodeChainType(coin)
            if (coin==Coin.FX_DEX){
                allChainModel.setBlockState(BlockState.SUCCESS)
            }else{
                val addressSize= WalletDaoManager.getInstance().getAddressModelForChainType(allChainModel.chainType).size
                if (addressSize>0){
                    allChainModel.setBlockState(BlockState.PENDING)
                }else{
                    allChainModel.setBlockState(BlockState.SUCCESS)
                }
            }
            allChainModel.setCoin(coin)
            // The empty child list matters, because changePendingState only updates rows whose
            // childData is still empty.
            allChainModel.setChildData(ArrayList<AllChainSecondModel>())
            allData.add(allChainModel)
        }
        overviewAdapet.setList(allData)
    }

    /**
     * Type 0 shows the loading spinner, and type 1 hides it and sets the no-NFT title. The
     * previous empty view is removed first, so repeated calls replace the empty view instead of
     * stacking.
     */
    fun setNftEmptyView(type:Int=0){
        overviewNftAdapet.removeEmptyView()
        var emptyView=LayoutInflater.from(context).inflate(R.layout.view_empty_overview_nft,null)
        var img=emptyView.findViewById<AppCompatImageView>(R.id.imgChainIcon)
        var loadingView=emptyView.findViewById<LoadingView>(R.id.loadingView)

        GlideUtils.dispRoundedImageView(context, 8,R.drawable.bg_nft_2,img)
        if (type==1){
            emptyView.findViewById<AppCompatTextView>(R.id.tv_title).setText(R.string.overview_no_nft)
            loadingView.visibility=View.GONE
        }else{
            loadingView.visibility=View.VISIBLE
        }
        overviewNftAdapet.setEmptyView(emptyView)
    }

    var mBarMaxHigh = 0
    var mBarMinHigh = 0
    var mBarTitleMaxMargin = 0
    var mBarTitleMinMargin = 0
    var mBarTitleMaxSize = 0
    var mBarTitleMinSize = 0
    /**
     * Computes the pixel limits used by the scroll animation, then sets up notices, the view
     * model, the asset scan and the NFT scan. initViewModel must come before initScanAsset,
     * initScanNftAsset and the flow collectors, because all of them dereference viewModel.
     */
    override fun initData() {
        //获取高度
        mBarMaxHigh = DensityUtils.dp2px(context, 120f)
        // The 120dp value is only a fallback until layout_head has been measured; after that its
        // real height replaces it.
        layout_head.post(Runnable { mBarMaxHigh = layout_head.height })
        mBarMinHigh =  DensityUtils.dip2px(context, 56f)
        mBarTitleMaxMargin = DensityUtils.dp2px(context, 80f)
        mBarTitleMinMargin = DensityUtils.dp2px(context, 16f)

        mBarTitleMaxSize = DensityUtils.sp2px(context, 40f)
        mBarTitleMinSize = DensityUtils.sp2px(context, 18f)
        initNoticeView()
        initViewModel()
        initScanAsset()
        initScanNftAsset()

        // flowWithLifecycle stops collecting when the fragment drops below STARTED and
        // resubscribes when it returns. An upstream error is printed and ends this collection.
        lifecycleScope.launch {
            viewModel.scanState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch {
                    it.printStackTrace()
                }.collect {
                    Log.e("TAG", "initData: "+ServiceChainType.getChainType(it.chainType).coin+"---"+it.state )
                    changePendingState(it)
                }
        }

        // startScan suspends inside this collector, so each emitted map is fully applied to the
        // list before the next one is collected.
        lifecycleScope.launch {
            viewModel.mChainDataShared.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).catch {
                it.printStackTrace()
            }.collect {
                startScan(it)
            }
        }

        // Any change to nftLiveData reloads the NFT summary from the database; the emitted value
        // itself is ignored.
        viewModel.nftLiveData.observe(this){
            getAllNftData()
        }

        // Posted so that layout_head has been measured before v_hand is given the same height.
        layout_head.post {
            val layoutParams = v_hand.layoutParams
            layoutParams.height = layout_head.height
            v_hand.layoutParams = layoutParams
        }

        // dy is the scroll distance. The header height shrinks by 1.3 × dy, and the title margin
        // and text size each shrink by dy, clamped at their minimums. For example, with
        // mBarMaxHigh = 300 and dy = 50, headNewHigh is 235 and the ratio is about 0.78, which
        // becomes the title alpha. With dy = 100, the ratio is about 0.57, so the alpha becomes 0.
        nsv_scroll.setOnAnimationNestedScrollChangeListener(object :AnimationNestedScrollView.OnAnimationNestedScrollChangeListener{
            override fun onScrollChange(dy: Float) {
                var headNewHigh = mBarMaxHigh-1.3F * dy
                var titleMainNewMargin = mBarTitleMaxMargin-1*dy
                var titleMainNewSize = mBarTitleMaxSize-1*dy
                var ratio=headNewHigh/mBarMaxHigh
                if (titleMainNewMargin<=mBarTitleMinMargin){
                    titleMainNewMargin=mBarTitleMinMargin.toFloat()
                }
                if (titleMainNewSize<=mBarTitleMinSize){
                    titleMainNewSize=mBarTitleMinSize.toFloat()
                }
                // The size is computed in pixels and converted back to sp, because the textSize
                // setter takes sp.
                tv_total_amount.textSize = DensityUtils.px2sp(
                    context,
                    titleMainNewSize
                ).toFloat()
                var params=layout_amount.layoutParams as RelativeLayout.LayoutParams
                params.topMargin=titleMainNewMargin.toInt()
                layout_amount.setLayoutParams(params)
                // Below 60% of the full height the title is hidden outright instead of fading
                // further. This also covers the negative ratios produced by large dy values.
                if (ratio<=0.6f){
                    ratio=0f
                }
                tv_ov_title.alpha= ratio
            }
        })
        tv_total_amount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        // The currency symbol followed by the null_state text is shown until the first
        // setAllBalance call.
        tv_total_amount.setText(RateSymbolUtils.getInstance().symbol +"${getString(R.string.null_state)}")

    }

    /**
     * The web socket opened here is closed in onDestroy.
     */
    private fun initViewModel() {
        viewModel = WalletServiceViewModelFactory.getFactory().create(
            WalletServiceViewModel::class.java
        )
        viewModel.startWebSocketConnect();
    }

    /**
     * On IO, for each Coin, collects the distinct addresses of its chain type and adds up the NFT
     * counts from each address's stored record. Chains with zero NFTs get no row. For example, two
     * addresses holding 3 and 0 NFTs produce one row with a count of 3. The list is then applied
     * on the main thread, and an empty result switches to the type-1 empty view.
     */
    private fun getAllNftData(){
        lifecycleScope.launch {
            val nftList= arrayListOf<OverViewNftModel>()
            withContext(Dispatchers.IO){
                Coin.values().forEach { coin ->
                    val chainType= FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                    val addressList=WalletDaoManager.getInstance().getAddressModelForChainType(chainType).map {
                            addressModel -> addressModel.address
                    }.toSet().toList()
                    var nftNum=0
                    var nftImg=""
                    addressList.forEach continuing@{ address ->
                        val allCoinNftModel=WalletDaoManager.getInstance().getAllCoinNftModel(address,chainType)
                        if (allCoinNftModel==null){
                            // An address with no stored NFT record is skipped and adds nothing to
                            // the count.
                            return@continuing
                        }
                        var newData=allCoinNftModel.data
                        nftNum+=newData.size
                        // Only the first element of a non-empty record is checked for a thumbnail.
                        // If it has no cache model or small image, nftImg stays empty and a later
                        // address can still supply the image.
                        if (nftImg.isEmpty()&&newData.size>0){
                            newData[0].nftCacheModel?.let {
                                nftImg=it.smallImage ?: ""
                            }
                        }

                    }
                    if (nftNum>0){
                        nftList.add(OverViewNftModel(chainType,nftNum,nftImg))
                    }
                }
            }
            withContext(Dispatchers.Main){
                overviewNftAdapet.removeEmptyView()
                overviewNftAdapet.setList(nftList)
                if (nftList.size==0){
                    setNftEmptyView(1)
                }
            }
        }
    }

    /**
     * Reads "batch_num_101" from "coin_resources_v1". When the value is 0, scanning waits until
     * CoinResourcesViewModel reports SUCCESS, and every later SUCCESS emission triggers
     * checkScanAsset again. Any other value scans immediately.
     */
    private fun initScanAsset() {
        val batchNum =
            PreferencesUtil.getStringData(FunctionxApp.getContext(), "coin_resources_v1", "batch_num_101")
        if (batchNum.toInt() == 0) {
            CoinResourcesViewModel.getInstance().stateLiveData.observe(
                this
            ) { updateState: UpdateState ->
                if (updateState == UpdateState.SUCCESS) {
                    checkScanAsset()
                }
            }
        } else {
            checkScanAsset()
        }
    }

    private fun initScanNftAsset(){
        viewModel.upDataNftAssetInfo(null)
    }

    fun upDataNftAsset(){
        viewModel.getLocalNftData()
    }

    /**
     * isFirst chooses between a forced full scan and merging the data already held by the view
     * model.
     */
    private fun checkScanAsset() {
        if (isFirst) {
            //强刷新
            viewModel.scanAllCoin()
        } else {
            viewModel.mergeAllAssetData()
        }
    }

    /**
     * Synchronized on the fragment instance. Only the first row with a matching chainType and
     * still-empty childData takes the new state, and only then is the state recorded in stateMap.
     * Rows that already have children keep the state that startScan gave them.
     * notifyDataSetChanged runs even when no row matched.
     */
    @Synchronized
    fun changePendingState(scanCoinData: WalletServiceViewModel.ScanCoinData) {
        val data = overviewAdapet.data
        for (allChainModel in data) {
            if (allChainModel.chainType == scanCoinData.chainType) {
                if (allChainModel.childData.size==0){
                    stateMap[scanCoinData.chainType.toString()]=scanCoinData.state
                    allChainModel.setBlockState(scanCoinData.state)
                    break
                }
            }
        }
        overviewAdapet.notifyDataSetChanged()
    }
    /**
     * Re-applies the view model's current dataMap outside the mChainDataShared flow.
     */
    fun upDataList(){
        lifecycleScope.launch {
            val dataMap=viewModel.dataMap
            startScan(dataMap)
        }
    }
    /**
     * Refreshes the pending indicator and the ticker on every resume, since stored transactions
     * and notices may have changed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        loadingViewShow()
        noticeNotify()

    }
    /**
     * Builds an OverViewMainModel on IO from getAllChainData by adding up legal totals, child
     * counts and distinct addresses per chain; chainNum is always the number of Coin values. For
     * example, totals "10.5" and "4.5", with 3 and 2 children and 1 and 2 addresses, give
     * allBalance "15.0", assetNum 5 and addressNum 3. The collector runs in the caller's context
     * and updates rows, subtitle and total.
     */
    suspend fun startScan(map: Map<Coin, List<MainCoinModel>>){
            flow {
                val allchain=getAllChainData(map)
                var allChainTotalAmount = BigDecimal.ZERO
                var allChainAddressNum = 0
                var allChainAssetNum = 0
                for (allChainModel in allchain) {
                    allChainTotalAmount =
                        allChainTotalAmount.add(BigDecimal(allChainModel.allTotalLegal))
                    allChainAssetNum += allChainModel.childData.size
                    val addressModelForChainType = WalletDaoManager.getInstance().getAddressModelForChainType(allChainModel.chainType)
                    var addressSize=addressModelForChainType.map {
                            addressModel -> addressModel.address
                    }.toSet().size
                    allChainAddressNum += addressSize
                }
                var overViewMainModel=OverViewMainModel(allChainAssetNum,allChainTotalAmount.toPlainString(),allChainAddressNum,Coin.values().size,allchain)
                emit(overViewMainModel)
            }.catch {
                it.printStackTrace()
            }.flowOn(Dispatchers.IO).collect {
                var allChainList=it.allChainList
                // Rows are matched by coin. Loaded chains without a shown row are dropped, and
                // shown rows without loaded data keep their old values.
                for (shownChain in overviewAdapet.data) {
                    for (loadedChain in allChainList) {
                        if (shownChain.coin==loadedChain.coin){
                            shownChain.setAllTotalLegal(loadedChain.allTotalLegal)
                            shownChain.setBlockState(loadedChain.blockState)
                            shownChain.setChildData(loadedChain.childData)
                        }
                    }
                }
                overviewAdapet.notifyDataSetChanged()
                setSubTitle(it)
                setAllBalance(it.allBalance)
            }
    }

    private fun setAllBalance(allBalance: String) {
        tv_total_amount.setChangeText(allBalance)
        lastMonney=allBalance
    }

    private fun setSubTitle(ovModel: OverViewMainModel) {
        // The overview_assets2 format receives the asset count, address count and chain count, in
        // that order, as strings.
        var s=String.format(getString(R.string.overview_assets2),ovModel.assetNum.toString(),ovModel.addressNum.toString(),ovModel.chainNum.toString())
        tv_overview_num.setText(s)
    }

    // Same asset when both have no contract and the symbols match, or when contract and symbol both match
    private fun checkCoinModelDiff(coinModel: CoinModel, secondModel: AllChainSecondModel): Boolean {
        if(coinModel.contract.isNullOrEmpty()&&secondModel.contract.isNullOrEmpty()){
            return coinModel.originalSymbol.equals(secondModel.symbol)
        }else{
            // When one side has a contract and the other does not, this branch is taken and the
            // contract comparison fails, so an entry with a contract never merges with one
            // without.
            return (coinModel.contract==secondModel.contract)&&coinModel.originalSymbol.equals(secondModel.symbol)
        }
    }
    /**
     * Coins missing from the map get no row. Tokens held by several addresses merge into one child
     * when contract and symbol match, and their digital and legal balances are added. For example, 1.5 and 2
     * of the same token become one child holding 3.5. Every entry's legal balance is added to
     * allTotalLegal.
     */
    private fun getAllChainData(map: Map<Coin, List<MainCoinModel>> ): MutableList<AllChainModel> {
        val allChainData = mutableListOf<AllChainModel>()
        val coinList=Coin.values().toMutableList()
        for (coin in coinList) {
            val coinList = map[coin]
            if (coinList!=null){
                val allChain=AllChainModel()
                allChain.coin=coin
                allChain.chainType=FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                // The last scan state for the chain carries over; without an entry, the row keeps
                // AllChainModel's default state.
                stateMap[allChain.chainType.toString()]?.let {
                    allChain.setBlockState(it)
                }
                // This list is attached to the row and filled in place. The sorting step below
                // later swaps in a reordered copy.
                val childData = ArrayList<AllChainSecondModel>()
                allChain.setChildData(childData)
                for (mainCoinModel in coinList) {
                    for (mainSecondCoinModel in mainCoinModel.childData) {
                        var findData = childData.find {
                            checkCoinModelDiff(mainSecondCoinModel.coinModel, it)
                        }
                        if (findData == null) {
                            // The first occurrence of a token is converted with coventChainModel
                            // and becomes the accumulator that later matching entries are added
                            // into.
                            childData.add(mainSecondCoinModel.coventChainModel())
                        } else {
                            var digitalBalance=mainSecondCoinModel.addressModel.digitalBalance
                            if (!digitalBalance.isNullOrEmpty()) {
                                findData.digitalBalance=BigDecimal(findData.digitalBalance).add(BigDecimal(mainSecondCoinModel.addressModel.digitalBalance)).toPlainString()
                            }
                            if (!mainSecondCoinModel.addressModel.legalBalance.isNullOrEmpty()) {
                                // An empty accumulated legal balance counts as 0, so a token first
                                // seen without a rate still picks up a later address's rate: ""
                                // plus "2.1" gives "2.1".
                                findData.legalBalance=BigDecimal(if (findData.legalBalance.isNullOrEmpty()) "0" else findData.legalBalance).add(BigDecimal(mainSecondCoinModel.addressModel.legalBalance)).toPlainString()
                            }
                        }
                        var legalBalance=mainSecondCoinModel.addressModel.legalBalance
                        if (!legalBalance.isNullOrEmpty()) {
                            var lastAmount=allChain.allTotalLegal
                            // The chain total starts from 0 on the first legal balance, when
                            // allTotalLegal is still null or empty.
                            if (lastAmount.isNullOrEmpty()) {
                                lastAmount = "0"
                            }
                            allChain.allTotalLegal=BigDecimal(lastAmount).add(BigDecimal(mainSecondCoinModel.addressModel.legalBalance)).toPlainString()
                        }
                    }
                    // Runs after each MainCoinModel and always rebuilds from the unsorted
                    // childData accumulator, so only the result after the last model remains. The
                    // first child stays first. Children with a legal balance follow in descending
                    // order of that balance, then children without one in descending order of
                    // formatted amount. For example, [A, B(legal 5), C(no legal), D(legal 20)]
                    // becomes [A, D, B, C].
                    if (childData.size>0){
                        var firstData=childData[0]
                        var childRateData:MutableList<AllChainSecondModel> =
                            childData.subList(1, childData.size)
                                .filter {
                                    !TextUtils.isEmpty(it.legalBalance)
                                }.toMutableList()
                        var childNoRateData:MutableList<AllChainSecondModel> =
                            childData.subList(1, childData.size)
                                .filter {
                                    TextUtils.isEmpty(it.legalBalance)
                                }.toMutableList()
                        childRateData.sortWith(Comparator { o1, o2 ->
                            //从大到小排序 大的在前 小的在后
                            o2.legalBalance.toDouble().compareTo(o1.legalBalance.toDouble())
                        })
                        childNoRateData.sortWith(Comparator { o1, o2 ->
                            //从大到小排序 大的在前 小的在后
                            val o1Legal = BalanceUtils.formatDigitalBalanceNoDot(o1.decimal, o1.digitalBalance)
                            val o2Legal = BalanceUtils.formatDigitalBalanceNoDot(o2.decimal, o2.digitalBalance)
                            o2Legal.toDouble().compareTo(o1Legal.toDouble())
                        })
                        allChain.childData= mutableListOf()
                        allChain.childData.add(firstData)
                        allChain.childData.addAll(childRateData)
                        allChain.childData.addAll(childNoRateData)
                    }
                }
                allChainData.add(allChain)
            }
        }
        return allChainData
    }

    /**
     * Creates the block-query view model, starts its task, registers the block observer, and then
     * fills the ticker and pending indicator. Tapping the ticker opens NoticeListActivity with
     * key_type 1, whereas rl_notify and rl_loading pass no extra.
     */
    private fun initNoticeView() {
        mBlockQueryViewModel = BlockQueryViewModelFactory.getFactory()
            .create(
                BlockQueryViewModel::class.java
            )
        mBlockQueryViewModel.startQueryTask()
        getBlockHashResult()
        noticeNotify()

        loadingViewShow()
        main_notice.setOnClickListener {
            val itMessage = Intent(
                context,
                NoticeListActivity::class.java
            )
            itMessage.putExtra("key_type", 1)
            startActivity(itMessage)
        }
    }

    /**
     * On NEW_BUILD or CROSS_CHAIN_BUILD, when at least one pending transaction is stored, adds a
     * TRANSFER_PENDING notice for each listed transaction whose hash has no pending notice yet. On
     * SUCCESS, deletes the pending notices whose hash appears in the list, and refreshes the
     * ticker only if the fragment is resumed. Both branches call loadingViewShow right after
     * subscribing.
     */
    private fun getBlockHashResult() {
        val observer = Observer<BlockChangedModel> { blockChangedModel: BlockChangedModel ->
            val taskState = blockChangedModel.taskState
            val transactionList = blockChangedModel.transactionModel
            when (taskState) {
                BlockTaskState.NEW_BUILD, BlockTaskState.CROSS_CHAIN_BUILD -> {
                    if (transactionList == null) {
                        return@Observer
                    }
                    Observable.create { emitter: ObservableEmitter<Boolean?> ->
                        val models =
                            WalletDaoManager.getInstance().queryAllTransaction(BlockState.PENDING.state)
                                ?: ArrayList()
                        // Completing without onNext means the doOnNext refresh of the ticker does
                        // not run when nothing is pending.
                        if (models.size <= 0) {
                            emitter.onComplete()
                            return@create
                        }
                        for (model in transactionList) {
                            val hash = model.hash
                            // isTransactionHash re-queries pending notices on each call, so it is
                            // checked for every listed transaction before a notice is added.
                            val transactionHash = isTransactionHash(hash)
                            if (transactionHash) {
                                val noticeModel = NoticeModel()
                                noticeModel.msgType = NoticeType.TRANSFER_PENDING.noticeId
                                noticeModel.transactionModel = model
                                WalletDaoManager.getInstance().addNoticeMsg(noticeModel)
                            }
                        }
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                        .compose(RxUtils.rxSchedulerHelper())
                        .doOnNext {
                            noticeNotify()
                        }.subscribe()
                    loadingViewShow()
                }
                BlockTaskState.SUCCESS -> {
                    val mNoticeModels =
                        WalletDaoManager.getInstance().queryPendingNoticeMsg()
                    Observable.fromIterable(mNoticeModels)
                        .map { noticeModel: NoticeModel ->
                            val pendingModel = noticeModel.transactionModel
                            if (pendingModel != null) {
                                for (lastModel in transactionList) {
                                    if (lastModel.hash == pendingModel.hash) {
                                        WalletDaoManager.getInstance()
                                            .deleteNotice(noticeModel.id)
                                    }
                                }
                            }
                            // The mapped value is discarded: the map exists only for its
                            // deletions, and the ticker refresh waits for doOnComplete.
                            false
                        }.compose(RxUtils.rxSchedulerHelper())
                        .doOnComplete {
                            if(isResumed){
                                noticeNotify()
                            }
                        }.subscribe()
                    loadingViewShow()
                }
                else -> {}
            }
        }
        blockHashObserver = observer
        // observeForever keeps this observer active regardless of lifecycle until onDestroy
        // removes it.
        mBlockQueryViewModel.blockHashResult.observeForever(observer)
    }

    /**
     * Returns true when no pending notice carries this hash, including when there are no pending
     * notices at all. For example, with notices for h1 and h2, h3 gives true and h1 gives false.
     */
    private fun isTransactionHash(hash: String): Boolean {
        val models =
            WalletDaoManager.getInstance().queryPendingNoticeMsg()
        if (models.size <= 0) {
            return true
        }
        for (model in models) {
            if (model.transactionModel.hash == hash) {
                return false
            }
        }
        return true
    }

    private fun addAllNotice(data: List<NoticeModel>) {
        main_notice.addAllData(data)
    }

    /**
     * Shows rl_loading and lv_loading while any transaction with PENDING state is stored, and
     * hides them otherwise. The null checks cover calls made when the synthetic views are not
     * available.
     */
    fun loadingViewShow() {
        val models =
            WalletDaoManager.getInstance().queryAllTransaction(BlockState.PENDING.state)
        if (models.size > 0) {
            if (rl_loading != null) {
                rl_loading.visibility = View.VISIBLE
            }
            if (lv_loading != null) {
                lv_loading.visibility = View.VISIBLE
            }
        } else {
            if (rl_loading != null) {
                rl_loading.visibility = View.GONE
            }
            if (lv_loading != null) {
                lv_loading.visibility = View.GONE
            }
        }
    }

    /**
     * Reloads the unread notices into the ticker. It shows the ticker when any exist; otherwise it
     * hides the ticker and requests a new layout of the collapsing toolbar so the header can
     * resize. It then reports NONE to the listener.
     */
    fun noticeNotify() {
        var noticeModels =
            WalletDaoManager.getInstance().queryUnreadNoticeMsg()
        // Returns early only when the fragment is not resumed and main_notice is also absent;
        // either condition alone does not stop the refresh.
        if(!isResumed&&main_notice==null){
            return
        }
        addAllNotice(noticeModels)
        if (WalletDaoManager.getInstance().queryUnreadNoticeMsg().size > 0) {
            main_notice.visibility = View.VISIBLE
            main_notice.notifyDataSetChanged()
        } else {
            main_notice.visibility = View.GONE
            main_notice.notifyDataSetChanged()
            ctl_collapsing.requestLayout()
        }
        barStateChangeListener?.changBarState(BARSTATE.NONE)
    }



    /**
     * Returns WHITE only when the ticker exists and is visible; otherwise it returns GARY,
     * including when the view is absent.
     */
    fun getBarState(): BARSTATE {
        if (main_notice==null) {
            return BARSTATE.GARY
        } else {
            if (main_notice.visibility == View.VISIBLE) {
                return BARSTATE.WHITE
            }
            return BARSTATE.GARY
        }
    }

    /**
     * NONE is sent on expand and after noticeNotify, and GARY on collapse; this file never sends
     * WHITE, and only getBarState returns it.
     */
    enum class BARSTATE {
        WHITE,GARY,NONE
    }

    interface WalletMainListener {
        fun changBarState(state: BARSTATE)
        fun checkWritePermission()
    }

    /**
     * Closes the web socket opened in initViewModel and removes the forever observer, so block
     * results stop reaching this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.closeWebSocketConnect()
        blockHashObserver?.let { mBlockQueryViewModel.blockHashResult.removeObserver(it) }
        blockHashObserver = null
    }
}
