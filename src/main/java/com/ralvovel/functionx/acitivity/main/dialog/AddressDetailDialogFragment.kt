/*
 * Shows a dialog with the details of one coin held at one address: its balances, price, market
 * cap, rank and percent change, along with buttons to receive, send, swap, buy or hide the coin.
 * The coin model goes into the fragment arguments at construction and is read back in onCreate, so
 * initView always works from the copy stored in the arguments. initView fills every view and picks
 * which actions to show from the chain type, the coin id and the ramp config. Hiding a coin
 * dismisses this dialog and opens a confirmation dialog. On confirm, the address model is flagged
 * and saved, the main data refresh is started, and updataHideList saves a hide-list key locally
 * and then syncs it to the server.
 */
package com.ralvovel.functionx.acitivity.main.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.WalletAccount
import com.ralvovel.common.base.BaseNewBlurDialogFragment
import com.ralvovel.common.dialog.PublicTipsDialogFragment
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.common.http.requestFow
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.acitivity.ramp.PurchaseActivity
import com.ralvovel.functionx.acitivity.receive.ReceiveAddressActivity2
import com.ralvovel.functionx.acitivity.swap.ZrxSwapActivity
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity
import com.ralvovel.functionx.constant.RampConfig
import com.ralvovel.functionx.http.fx.XwalletKtService
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.model.TransactionModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.utils.RateSymbolUtils
import com.ralvovel.functionx.view.MarqueeTextView
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.grantland.widget.AutofitTextView
import java.io.Serializable

/**
 * The default argument gives the class a no-argument constructor for re-creation; in that case the
 * empty model put into the arguments by init is replaced in onCreate by the one the system
 * restores.
 */
class AddressDetailDialogFragment(var mainCoinModel: MainSecondCoinModel = MainSecondCoinModel()) :
    BaseNewBlurDialogFragment() {
    init {
        // Kept in the arguments, so a dialog the system re-creates shows the same coin.
        arguments = Bundle().apply { putSerializable("key_data", mainCoinModel) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This overwrites the constructor value with the one from the arguments, and the cast
        // assumes "key_data" is present and holds a MainSecondCoinModel.
        mainCoinModel = arguments?.getSerializable("key_data") as MainSecondCoinModel
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_address_detail
    }


    /**
     * The order of steps matters: tvSwap and tvBuy must have their final visibility before the
     * viewLine check further down, because the divider is derived from those two states.
     */
    override fun initView(view: View?) {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dismiss()
        }
        GlideUtils.dispCirclelayImageView(mContext, mainCoinModel.coinModel.img,
            requireView().findViewById(R.id.ivIcon))
        // With no digital balance, a placeholder followed by the symbol is shown and the legal
        // balance row is hidden even if a legal balance exists; a legal value is only shown beside
        // a digital one.
        if (mainCoinModel.addressModel.digitalBalance == null || mainCoinModel.addressModel.digitalBalance.isEmpty()) {
            requireView().findViewById<AutofitTextView>(R.id.tvDigitalBalance)
                .text = resources.getString(R.string.null_state) + " " + mainCoinModel.coinModel.showSymbol
            requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).visibility =
                View.GONE
        } else {
            requireView().findViewById<AutofitTextView>(R.id.tvDigitalBalance)
                .text =
                BalanceUtils.formatPreviewDigitalBalance(mainCoinModel.coinModel.decimals,
                    mainCoinModel.addressModel.digitalBalance) + " " + mainCoinModel.coinModel.showSymbol
            // The legal line is the currency symbol from RateSymbolUtils joined to the formatted
            // legal balance.
            if (mainCoinModel.addressModel.legalBalance == null || mainCoinModel.addressModel.legalBalance.isEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).visibility =
                    View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).text =
                    RateSymbolUtils.getInstance().symbol + BalanceUtils.formatLegalBalance(
                        mainCoinModel.addressModel.legalBalance)
            }
        }

        // The literal "CMC" is filled into the token_price format string to make the price title.
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle)
            .text = String.format(requireContext().getString(R.string.token_price), "CMC")
        // A TextView only scrolls in marquee mode when it is single-line and focused, so both
        // title views get focus, single-line and horizontal scrolling, and Int.MAX_VALUE as the
        // repeat limit keeps the scroll going.
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).setMarqueeRepeatLimit(Int.MAX_VALUE)
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).isFocusable = true
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).ellipsize = TextUtils.TruncateAt.MARQUEE
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).isSingleLine = true
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).isFocusableInTouchMode = true
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).setHorizontallyScrolling(true)
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).setMarqueeRepeatLimit(Int.MAX_VALUE)
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).isFocusable = true
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).ellipsize = TextUtils.TruncateAt.MARQUEE
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).isSingleLine = true
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).isFocusableInTouchMode = true
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).setHorizontallyScrolling(true)
        // Rank data is used only when a rank exists for showSymbol and the coin's chain type is a
        // main chain; otherwise the market cap, rank and change views keep their layout text.
        val rank = User.getRank(mainCoinModel.coinModel.showSymbol)
        if (rank != null && ServiceChainType.getChainType(mainCoinModel.coinModel.chainType).isMain()) {
            requireView().findViewById<AutofitTextView>(R.id.tvMarketCapDetail)
                .text = RateSymbolUtils.getInstance().symbol + BalanceUtils.formatLegalBalance(
                rank.marketCap)
            requireView().findViewById<AppCompatTextView>(R.id.tvRank)
                .text = rank.rank
            if (TextUtils.isEmpty(rank.percentChangeDay)) {
                requireView()
                    .findViewById<AutofitTextView>(R.id.tvRangeDetail).text = ""
            } else {
                // percentChangeDay must parse as a number. For example, "2.5" gets the first color
                // and is shown as "+2.5%", "0" is shown as "+0%", and "-1.2" keeps its own minus
                // sign and gets the second color as "-1.2%".
                if (rank.percentChangeDay.toDouble() >= 0) {
                    requireView()
                        .findViewById<AutofitTextView>(R.id.tvRangeDetail)
                        .setTextColor(-9328640)
                    requireView()
                        .findViewById<AutofitTextView>(R.id.tvRangeDetail).text =
                        "+" + rank.percentChangeDay + "%"
                } else {
                    requireView()
                        .findViewById<AutofitTextView>(R.id.tvRangeDetail)
                        .setTextColor(-368073)
                    requireView()
                        .findViewById<AutofitTextView>(R.id.tvRangeDetail).text =
                        rank.percentChangeDay + "%"
                }
            }
            // The arrow and the click handler that opens the URL go together: with no URL,
            // layoutCmc gets no listener and the arrow is made invisible but still takes its
            // space.
            if (TextUtils.isEmpty(rank.coinmarketcapUrl)) {
                requireView().findViewById<ImageView>(R.id.ivArrow).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.layoutCmc).setOnClickListener {
                    val intent = Intent(mContext, WebViewActivity::class.java)
                    intent.putExtra("key_url", rank.coinmarketcapUrl)
                    startActivity(intent)
                }
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivArrow).visibility = View.INVISIBLE
        }
        // The unit price is set only for a main chain with a known rate; otherwise tvLegalPrice
        // keeps its layout text.
        val rate = User.getRate(mainCoinModel.coinModel.showSymbol)
        if (rate != null && ServiceChainType.getChainType(mainCoinModel.coinModel.chainType).isMain()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvLegalPrice)
                .text = RateSymbolUtils.getInstance().symbol + BalanceUtils.formatLegalBalance(
                rate.rate)
        }
        // The asset row is shown only for FunctionX coins, with the raw symbol in upper case
        // rather than showSymbol.
        if (mainCoinModel.coinModel.isFunctionX) {
            requireView().findViewById<LinearLayout>(R.id.assetLayout).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvAssertName).text =
                mainCoinModel.coinModel.symbol.uppercase()
        } else {
            requireView().findViewById<LinearLayout>(R.id.assetLayout).visibility = View.GONE
        }
        // Receive passes the Coin resolved from coinVaules and the plain address string, then
        // closes this dialog.
        requireView().findViewById<AppCompatTextView>(R.id.tvReceive).setOnClickListener {
            val intent = Intent(mContext, ReceiveAddressActivity2::class.java)
            intent.putExtra("key_data",
                Coin.getCoin(mainCoinModel.coinModel.coinVaules).let { it as Serializable })
            intent.putExtra("key_data2", mainCoinModel.addressModel.address )
            startActivity(intent)
            dismiss()
        }
        // Send wraps the address and coin models in a new TransactionModel, which is the single
        // extra SendAmountActivity receives.
        requireView().findViewById<AppCompatTextView>(R.id.tvSend).setOnClickListener {
            val intent = Intent(context, SendAmountActivity::class.java)
            val transactionModel = TransactionModel()
            transactionModel.addressModel = mainCoinModel.addressModel
            transactionModel.coinModel = mainCoinModel.coinModel
            intent.putExtra("key_data", transactionModel as Serializable)
            startActivity(intent)
            dismiss()
        }
        // Swap is shown only when the coin id equals Coin.ETHEREUM's id; the listener below is
        // attached either way but can't be tapped while the view is gone.
        if (mainCoinModel.coinModel.coinVaules != Coin.ETHEREUM.id) {
            requireView().findViewById<AppCompatTextView>(R.id.tvSwap).visibility = View.GONE
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSwap).setOnClickListener {
            val intent = Intent(context, ZrxSwapActivity::class.java)
            intent.putExtra("key_data", mainCoinModel.coinModel as Serializable)
            intent.putExtra("key_data2", mainCoinModel.addressModel as Serializable)
            startActivity(intent)
            dismiss()
        }
        // Buy needs three things: a main chain, a coin that resolves to ETHEREUM or BITCOIN, and a
        // ramp token configured for the symbol. If any one is missing, tvBuy is hidden.
        val coin = Coin.getCoin(mainCoinModel.coinModel.coinVaules)
        if (ServiceChainType.getChainType(mainCoinModel.coinModel.chainType).isMain() &&
            (coin == Coin.ETHEREUM || coin == Coin.BITCOIN)
        ) {
            val rampToken = RampConfig.getInstance()
                .getAppointRampToken(mainCoinModel.coinModel.symbol)
            if (rampToken != null) {
                requireView().findViewById<AppCompatTextView>(R.id.tvBuy).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvBuy).setOnClickListener {
                    val intent = Intent(mContext, PurchaseActivity::class.java)
                    intent.putExtra("key_data", rampToken as Serializable)
                    startActivity(intent)
                    dismiss()
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvBuy).visibility = View.GONE
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvBuy).visibility = View.GONE
        }
        // The divider appears only when both swap and buy are visible. For example, an ETHEREUM
        // coin on a main chain with a ramp token shows both, so the line is shown.
        if (requireView().findViewById<AppCompatTextView>(R.id.tvSwap).visibility == View.VISIBLE &&
            requireView().findViewById<AppCompatTextView>(R.id.tvBuy).visibility == View.VISIBLE
        ) {
            requireView().findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewLine).visibility = View.GONE
        }
        // The hide icon is removed when showSymbol equals the symbol of the Coin resolved from
        // coinVaules, so that entry offers no hide action.
        if (mainCoinModel.coinModel.showSymbol == coin.symbol) {
            requireView().findViewById<AppCompatImageView>(R.id.imgGone).visibility = View.GONE
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgGone).setOnClickListener {
            // This dialog is dismissed first, and the confirmation is shown on the activity's
            // fragment manager; the positive callback still reads mainCoinModel from this fragment
            // instance after the dismissal.
            dismiss()
            PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_hide_b)
                .setTitle(getString(R.string.hide_asset_notice_1))
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE)
                .setMsg(getString(R.string.hide_asset_notice_2))
                .setNeutralButton(getString(R.string.not_now), 16, false) {}
                .setPositiveButton(getString(R.string.hide), 18, true) {
                    // The order is to flag the address model as hidden, save it, start the main
                    // data refresh for this coin, and then record and sync the hide-list entry.
                    mainCoinModel.addressModel.setIsHidde(1)
                    WalletDaoManager.getInstance().upDataAddressModel(mainCoinModel.addressModel)
                    WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
                        .startUpdataMainData(coin)
                    updataHideList()
                }
                .show(requireActivity().supportFragmentManager, "confirmSkip")
        }
    }


    /**
     * Builds a key from the address, chain type, symbol and contract, and adds it to the user's
     * hide list. The list is written back into the wallet account, which is saved before the
     * remote sync starts. For example, address "0xAb", chanType 1, symbol "USDT" and contract
     * "0xC0" give "0xab,1,usdt,0xc0". The add call appends without checking whether the key is
     * already in the list.
     */
    private fun updataHideList() {
        val userInfo = User.getUserInfo()
        val hideCoinList: MutableList<String> = userInfo.hideCoinList
        // Entry key: address,chainType,symbol,contract in lower case
        hideCoinList.add((mainCoinModel.addressModel.address + "," +
                mainCoinModel.addressModel.chanType + "," +
                mainCoinModel.coinModel.symbol + "," +
                mainCoinModel.coinModel.contract)
            .lowercase())
        val account: WalletAccount = User.getWalletAccount()
        account.setUserInfoModel(userInfo)
        WalletDaoManager.getInstance().upDataWalletAccount(account)
        // The sync runs on the IO dispatcher inside GlobalScope, so it is not cancelled with this
        // fragment's lifecycle. Emitted values are collected but not used.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // The chain type is sent as a string, and the values match the fields used in the
                // local key; the server call is wrapped by requestFow and only collected.
                requestFow({
                    XwalletKtService.xwalletService.assetCoinSync(
                        mainCoinModel.addressModel.address,
                        mainCoinModel.addressModel.chanType.toString(),
                        mainCoinModel.coinModel.contract,
                        mainCoinModel.coinModel.symbol,
                        0)
                }).collect { value ->
                }
            }
        }
    }

    override fun isBlurEngine(): Boolean {
        return false
    }

    /**
     * Left empty because all view setup and data binding happen in initView from the model
     * restored in onCreate.
     */
    override fun initData() {

    }
}
