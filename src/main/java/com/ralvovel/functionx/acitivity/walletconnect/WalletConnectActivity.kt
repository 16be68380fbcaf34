/*
 * Drives a wallet-connect pairing screen through a pager of three pages: connecting, authorization
 * and success. It registers as a WebSocket listener on the shared DappWebSocketService singleton
 * and both reads and writes that service's connection state and chosen chain, so a reopened screen
 * can resume at the right page. A session request from the dapp resolves a coin from the requested
 * chain id, finds the wallet's selected address for it and shows the auth page. Approving there
 * sends the session approval and switches to the success page. Listener callbacks post UI work
 * through runOnUiThread.
 */
package com.ralvovel.functionx.acitivity.walletconnect

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.SelectChainModel
import com.ralvovel.account.enums.ConnetState
import com.ralvovel.common.dialog.PublicTipsDialogFragment
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.constant.FxWallet
import com.ralvovel.functionx.ext.init
import com.ralvovel.functionx.listener.OnConnectAcitonListener
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService
import com.ralvovel.mnemonic.ReadMnemonicManager
import com.zero.walletconnect.walletconnect.impls.WebSocketListener
import kotlinx.android.synthetic.main.activity_wallet_connect.*

class WalletConnectActivity : BaseActivity(), WebSocketListener {
    private val TAG = "WalletConnectActivity"
    // Holds the scanned pairing string from the intent; it stays empty when the screen is reopened
    // for an existing session.
    private var qr = ""
    lateinit var walletConnectingFragment: WalletConnectingFragment
    lateinit var walletConnectAuthFragment: WalletConnectAuthFragment
    lateinit var walletConnectSuccessFragment: WalletConnectSuccessFragment
    // Assigned either from the service's stored chain on reopen or in onSessionRequest; the
    // connecting, approve and success UI paths read it, so they must run only after one of those
    // assignments.
    private lateinit var connectChain: SelectChainModel

    override fun getContentViewId(): Int {
        return R.layout.activity_wallet_connect
    }

    override fun initView() {
        initToolbar()
        // A missing "key_data" extra means the screen resumes an existing session; with no stored
        // chain there is nothing to resume, so the connection is stopped and the activity closes
        // before any fragment is built.
        val qrExtra = getIntent().getStringExtra("key_data")
        if (qrExtra == null) {
            if (DappWebSocketService.getInstance().connectChain == null) {
                DappWebSocketService.getInstance().stopConnect()
                finish()
                return
            }
            connectChain = DappWebSocketService.getInstance().connectChain
        } else {
            qr = qrExtra
        }
        // Registered under TAG so that onDestroy removes exactly this listener.
        DappWebSocketService.getInstance().addWebSocketListener(TAG, this)
        walletConnectingFragment = WalletConnectingFragment()
        walletConnectAuthFragment = WalletConnectAuthFragment()
        walletConnectAuthFragment.setAcitonListener(object : OnConnectAcitonListener {
            override fun actionConnect() {
                // Recording APPROVE before updating the UI lets initData jump straight to the
                // success page if the screen is opened again.
                DappWebSocketService.getInstance()
                    .connetstate = ConnetState.APPROVE
                setApproveSuccessUi()
            }

            override fun actionDisconnect() {
                DappWebSocketService.getInstance().stopConnect()
                finish()
            }
        })
        walletConnectSuccessFragment = WalletConnectSuccessFragment()
        walletConnectSuccessFragment.setAcitonListener(object : OnConnectAcitonListener {
            override fun actionConnect() {}
            override fun actionDisconnect() {
                // The service is flagged before stopping, marking a disconnect started from the
                // success page.
                DappWebSocketService.getInstance().isOther = true
                DappWebSocketService.getInstance().stopConnect()
                finish()
            }
        })
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(walletConnectingFragment)
        fragmentList.add(walletConnectAuthFragment)
        fragmentList.add(walletConnectSuccessFragment)
        // Page order matters: setConnectingUi selects index 1 and setApproveSuccessUi selects
        // index 2.
        vp_walletconnet.init(this, fragmentList)
        // Swiping is disabled, so only code moves between pages.
        vp_walletconnet.setUserInputEnabled(false)
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    override fun toolBarLeftListener() {
        // Only the CONNECTING state asks for confirmation before leaving; every other state closes
        // at once and leaves the service connection untouched.
        when (DappWebSocketService.getInstance().connetstate) {
            ConnetState.CONNECTING -> showDisconnectDialog()
            else -> finish()
        }
    }

    private fun setApproveSuccessUi() {
        // The approval is sent first; the success page is then filled with the coin and address
        // and shown without animation.
        connectWallectConnect()
        val chainType = ServiceChainType.getChainType(connectChain.chainType)
        val coin = chainType.coin
        walletConnectSuccessFragment.setAddressData(coin, connectChain.address)
        vp_walletconnet.setCurrentItem(2, false)
    }

    private fun showDisconnectDialog() {
        PublicTipsDialogFragment.Builder()
            .isBack(false)
            .setIcon(R.drawable.warning)
            .setTitle(getString(R.string.walletconnect_disconnect_title))
            .setMsg(getString(R.string.walletconnect_disconnect_subtitle))
            .setNeutralButton(
                getString(R.string.not_now), 16, false
            ) { }
            .setPositiveButton(
                getString(R.string.disconnect), 18, true
            ) {
                DappWebSocketService.getInstance().stopConnect()
                finish()
            }
            .setOrientation(0)
            .setStyle(
                PublicTipsDialogFragment.STYLE.BLACK,
                PublicTipsDialogFragment.STYLE.WHITE
            ).show(supportFragmentManager, "tip")
    }

    private fun connectWallectConnect() {
        val chainType = ServiceChainType.getChainType(connectChain.chainType)
        val coin = chainType.coin
        // FX-family coins, meaning those whose parent is FX_COIN plus FX_DEX itself, approve with
        // a public key and a JSON such as {"unit": symbol}; every other coin approves with the
        // coin and address only.
        if (coin.getParentCoin() == Coin.FX_COIN || coin == Coin.FX_DEX) {
            val jsonObject = JSONObject()
            jsonObject.put("unit", coin.symbol)
            val mnemonicList = ReadMnemonicManager.getInstance().mnemonicList
            // The private key is derived from the stored mnemonic and the chain's derivation path;
            // only the public key, requested with the true flag, is passed on.
            val privateKey = FxWallet.getPrivateKey(mnemonicList, connectChain.derivationPath)
            val publicKey = FxWallet.getPublicKey(privateKey, true)
            DappWebSocketService.getInstance().approveSession(
                coin,
                connectChain.address,
                publicKey,
                jsonObject.toJSONString()
            )
        } else {
            DappWebSocketService.getInstance()
                .approveSession(coin, connectChain.address)
        }
    }

    override fun initData() {
        // NONE starts a new connection with the scanned string; CONNECTED and APPROVE restore the
        // auth or success page; any other state leaves the connecting page showing.
        when (DappWebSocketService.getInstance().connetstate) {
            ConnetState.NONE -> {
                DappWebSocketService.getInstance().startConnect(mContext, qr)
            }
            ConnetState.CONNECTED -> {
                setConnectingUi()
            }
            ConnetState.APPROVE -> {
                setApproveSuccessUi()
            }
            else -> {
            }
        }
    }

    // Shows the auth page with the chosen address and prefills the success page with the same coin
    // and address.
    fun setConnectingUi() {
        vp_walletconnet.setCurrentItem(1, false)
        walletConnectAuthFragment.setAddress(
            connectChain.address,
            connectChain.chainType
        )
        val chainType = ServiceChainType.getChainType(connectChain.chainType)
        val coin = chainType.coin
        walletConnectSuccessFragment.setAddressData(coin, connectChain.address)
    }

    override fun onBackPressed() {
        toolBarLeftListener()
    }

    override fun onSessionRequest() {
        // The coin is resolved by scanning each coin's configured nodes for a matching chain id.
        // If nothing matches, 39777 maps to FX_DEX, 39778 to FX_COIN and any other id to ETHEREUM;
        // a null id also ends at ETHEREUM.
        val requetChainId = DappWebSocketService.getInstance().requetChainId
        var connectCoin: Coin? = null
        //遍历所有的主网链
        if (requetChainId != null) {
            for (coin in Coin.values()) {
                val nodeModels = FunctionxNodeConfig.getInstance().nodeInfoMap.get(coin.id)!!
                for (nodeModel in nodeModels) {
                    val chainId = nodeModel.chainId
                    // Node chain ids are strings, so the requested id is compared in its string
                    // form.
                    if (!TextUtils.isEmpty(chainId) && chainId.equals(requetChainId.toString())) {
                        connectCoin = coin
                        break
                    }
                }
            }
        }
        if (connectCoin == null && requetChainId != null) {
            //以下是为匹配钱包内的币种
            if (requetChainId.toLong() == 39777L) {
                connectCoin = Coin.FX_DEX
            } else if (requetChainId.toLong() == 39778L) {
                connectCoin = Coin.FX_COIN
            } else {
                connectCoin = Coin.ETHEREUM
            }
        }
        if (connectCoin == null) {
            connectCoin = Coin.ETHEREUM
        }
        //检索不全连连接的做默认连接功能
        val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(connectCoin)
        val selectChainModel = WalletDaoManager.getInstance().getSelectChain(chainType)
        // If the wallet has no selected address for the resolved chain type, a toast is shown and
        // the screen stays on the connecting page.
        if (selectChainModel == null) {
            runOnUiThread { ToastUtil.toastMessage("Address not found") }
            return
        }
        // Only the chain type, address and derivation path are copied into a new model, which is
        // stored on the service so a reopened screen can resume with it.
        connectChain = SelectChainModel()
        connectChain.chainType = selectChainModel.chainType
        connectChain.address = selectChainModel.address
        connectChain.derivationPath = selectChainModel.derivationPath
        DappWebSocketService.getInstance()
            .connectChain = connectChain
        // Runs on the UI thread because the callback may arrive from the socket thread.
        runOnUiThread { setConnectingUi() }
    }

    // Disconnect, error and close events get no reaction here; the screen keeps its current page.
    override fun onDisconnected() {
    }

    override fun onDisconnectedError() {
    }

    override fun onConnected() {
        // Tells the connecting page that the socket is up while it waits for a session request.
        runOnUiThread { walletConnectingFragment.setConnect() }
    }

    override fun onOtherDisconnected() {
    }

    override fun onClose() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the service from calling back into a destroyed activity.
        DappWebSocketService.getInstance().removeWebSocketListener(TAG)
    }
}
