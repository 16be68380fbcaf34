/*
 * Shows the user's NFTs in a list whose video rows auto-play. The list data comes from a
 * WalletServiceViewModel's LiveData, not from the store. The store subscription only installs the
 * pull-to-refresh handler, which asks the view model to update. onViewCreated builds the list and
 * the view model, and onStart then requests the first update. Scroll, detach and pause hooks
 * control the shared Jzvd player: playback starts when scrolling stops and is released while
 * scrolling vertically. It also stops when the playing row leaves the window or the fragment
 * pauses.
 */
package com.ralvovel.functionx.xcard.wallet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.jzvd.Jzvd
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.utils.AutoPlayUtils
import com.ralvovel.functionx.xcard.viewmodel.NftType
import com.ralvovel.functionx.xcard.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.xcard.viewmodel.WalletServiceViewModelFactory
import com.ralvovel.functionx.xcard.wallet.adapter.WalletNftAdapter
import com.ralvovel.functionx.xcard.wallet.redux.WalletState
import org.rekotlin.StoreSubscriber

class NFTsFragment : Fragment(R.layout.fragment_nfts), StoreSubscriber<WalletState> {
    lateinit var viewModel: WalletServiceViewModel
    /**
     * Captured in onViewCreated and used to build the layout manager.
     */
    var mContext: Context? = null
    lateinit var nftAdapter: WalletNftAdapter
    /**
     * Kept as a field because the scroll listener reads the visible item range from it.
     */
    lateinit var layoutManager: LinearLayoutManager
    var clickPosition = 0

    var onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Autoplay runs only once scrolling settles, over the rows between the first and
                // last visible positions.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止时
                    // 自动播放
                    AutoPlayUtils.onScrollPlayVideo(
                        recyclerView,
                        R.id.jzVideo,
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition()
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Horizontal-only scrolls, where dy is zero, leave playback alone.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition(), .2f
                    )
                }
            }
        }

    private val onChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                // Untagged rows are skipped, and only rows tagged VIDIO hold a player.
                if(view.tag == null){
                    return
                }
                val viewTag: NftType = view.tag as NftType
                if (viewTag != NftType.VIDIO) {
                    return
                }
                val jzvd = view.findViewById<Jzvd>(R.id.jzVideo)
                if (null != Jzvd.CURRENT_JZVD) {
                        // Players are released only when the detaching row holds the URL now
                        // playing and that player is not full screen. A full-screen video keeps
                        // playing when its row scrolls away, and other rows leaving do not stop
                        // it.
                        if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)
                            && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN
                        ) {
                            Jzvd.releaseAllVideos()
                        }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        store.subscribe(this) { state ->
            state.skipRepeats { old, new ->
                old.walletState == new.walletState
            }.select { it.walletState }
        }

        // viewModel was set by initData in onViewCreated, which runs earlier, so it is ready here;
        // each start refreshes the NFT info.
        viewModel.updateNFTAssetsInfo()
    }
    override fun onStop() {
        super.onStop()
        store.unsubscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = context

        initRecyleView()
        initData()
    }

    fun initData() {
        viewModel = WalletServiceViewModelFactory.factory.create(WalletServiceViewModel::class.java)
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed.
        viewModel.nftLiveData.observe(viewLifecycleOwner) { data ->
            if (requireView().findViewById<LinearLayout>(R.id.ll_nodata) != null) {
                // The empty panel shows only for a non-null empty list; null data hides it.
                if (data != null && data.size == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.GONE
                }
            }
            nftAdapter.setNewInstance(data)
        }
    }

    private fun initRecyleView() {
        layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_nft).layoutManager = layoutManager
        nftAdapter = WalletNftAdapter(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rv_nft).adapter = nftAdapter

        //滚动监听
        requireView().findViewById<RecyclerView>(R.id.rv_nft).addOnScrollListener(onScrollListener)
        //监听子View移除事件
        requireView().findViewById<RecyclerView>(R.id.rv_nft).addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops every video, so none keeps playing while the fragment is not in front.
        Jzvd.releaseAllVideos()
    }


    override fun newState(state: WalletState) {
        // The state's contents are not read, and each update only reinstalls this handler. The
        // spinner is cleared as soon as the update is requested, without waiting for new data.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wallet).setOnRefreshListener {
            viewModel.updateNFTAssetsInfo()
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wallet).isRefreshing = false
        }
    }

}
