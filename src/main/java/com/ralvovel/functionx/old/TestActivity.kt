/*
 * Hosts a test screen that combines two card layouts with an account migration flow. initData
 * fills a RecyclerView with eleven one-child card groups, swaps its item animator and uses item
 * offsets to overlap cards, while initStack configures a CardStackView and feeds it nine items
 * after a short delay. The migration path starts at the address picker, which stores fromAddress
 * and calls showAllBalance. showAllBalance hides the move button and shows it again only after
 * balances for that same address have loaded. The move handler derives an Ethereum key at the same
 * index, signs a migration message with it and hands the assembled FX transaction to
 * TransactionManager.
 */
package com.ralvovel.functionx.old

import android.graphics.Rect
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.googlecode.protobuf.format.JsonFormat
import com.ralvovel.account.database.AddressModel
import com.ralvovel.common.utils.ByteUtils
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.enums.MsgType
import com.ralvovel.core.factory.TransationFactory
import com.ralvovel.core.factory.TransationResult
import com.ralvovel.core.fxcore.FunctionXTransationData
import com.ralvovel.core.fxcore.FxCoreTransation
import com.ralvovel.core.model.AmountModel
import com.ralvovel.core.model.FxData
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.TestStackAdapter
import com.ralvovel.functionx.acitivity.pub.PublicSelectNewAddressDialogFragment2
import com.ralvovel.functionx.acitivity.transfer.TransactionManager
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.constant.FxWallet
import com.ralvovel.functionx.enums.NTransferAction
import com.ralvovel.functionx.model.PayTransactionModel
import com.ralvovel.functionx.model.TransactionShowData
import com.ralvovel.functionx.view.stakecard.CardStackView
import com.ralvovel.functionx.view.stakecard.UpDownStackAnimatorAdapter
import com.ralvovel.functionx.web3.dapp.web3.EthSignUtil
import com.ralvovel.mnemonic.ReadMnemonicManager
import cosmos.base.v1beta1.CoinOuterClass
import io.functionx.acc.AccKey
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.web3j.utils.Numeric

class TestActivity:BaseActivity() {
    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager:LinearLayoutManager
    /**
     * Set by the address picker. The move handler does nothing while it is null, and
     * showAllBalance compares against it by identity to drop stale results.
     */
    var fromAddress: AddressModel?=null
    /**
     * Null while a balance query is pending. The move handler dereferences it with !!, relying on
     * btnMove staying hidden until it is set.
     */
    var allBalance: List<CoinOuterClass.Coin>? = null
    /**
     * Source list for the card adapter, which receives a copy, so later changes here do not reach
     * the adapter.
     */
    var data: MutableList<RootModel> = ArrayList()
    override fun getContentViewId(): Int {
        return R.layout.activity_test
    }

    override fun initView() {
        initEvm()
        initStack()
    }

    override fun initData() {
        linearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvTest).setLayoutManager(linearLayoutManager)

        // The range 0..10 is inclusive, so eleven groups are added, each holding a single
        // ItemModel child.
        for (x in 0..10) {
            data.add(RootModel(mutableListOf<BaseNode>(ItemModel())))
        }
        val appCompatTextView = AppCompatTextView(this)
        // The footer is the display height minus 150dp so the last cards can scroll toward the
        // top; for example, a 2000px display where 150dp converts to 450px gives a 1550px footer.
        appCompatTextView.height = windowManager.defaultDisplay.height - DensityUtils.dip2px(mContext,150f)
        val adapter = TestCardAdapter1(findViewById(R.id.rvTest), findViewById(R.id.sv))
        adapter.setNewInstance(data.toMutableList())
        adapter.addFooterView(appCompatTextView)
        findViewById<RecyclerView>(R.id.rvTest).setAdapter(adapter)
//         关闭默认的 change 动画
        val anim = findViewById<RecyclerView>(R.id.rvTest).getItemAnimator()
        if (anim is SimpleItemAnimator) {
            anim.setSupportsChangeAnimations(false)
        }
//         替换为自定义的 ItemAnimator
        findViewById<RecyclerView>(R.id.rvTest).setItemAnimator(DefaultItemAnimator1())
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        findViewById<RecyclerView>(R.id.rvTest).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (view.findViewById<View?>(R.id.linear_list_card_item) != null) {   //卡片item添加偏移量
                    // A negative bottom offset pulls the following item up by 100dp so it overlaps
                    // this card.
                    outRect.bottom = -DensityUtils.dip2px(mContext,100f)
                    outRect.top = 0
                } else if (view.findViewById<View?>(R.id.linear_list_card_item2) != null) {   //卡片item添加偏移量
                    outRect.bottom = 0
                    // This card layout is pushed down by 100dp instead, adding space above it.
                    outRect.top = DensityUtils.dip2px(mContext,100f)
                } else {
                    // Every other view, including the footer, gets no offset.
                    outRect.bottom = 0
                    outRect.top = 0
                }
            }
        })
    }
    fun initStack(){
        val mTestStackAdapter = TestStackAdapter(this);
        findViewById<CardStackView>(R.id.mStackView).setAdapter(mTestStackAdapter);
        findViewById<CardStackView>(R.id.mStackView).setNumBottomShow(1);
        // Gap sizes are converted from dp so the spacing stays the same across screen densities.
        findViewById<CardStackView>(R.id.mStackView).setOverlapGaps(DensityUtils.dip2px(mContext, 20f));
        findViewById<CardStackView>(R.id.mStackView).setOverlapGapsCollapse(DensityUtils.dip2px(mContext, 100f));
        findViewById<CardStackView>(R.id.mStackView).setItemExpendListener(CardStackView.ItemExpendListener() {

        });
        findViewById<CardStackView>(R.id.mStackView).setAnimatorAdapter(UpDownStackAnimatorAdapter(findViewById<CardStackView>(R.id.mStackView)));

        // Handler() binds to the calling thread's Looper, and the nine items are delivered 200ms
        // after this call rather than immediately.
        Handler().postDelayed(Runnable {
            kotlin.run {
                mTestStackAdapter.updateData(Arrays.asList(1, 2, 3, 4,5,6,7,8,9))
            }
        }, 200)
    }
    fun initEvm(){
        findViewById<AppCompatButton>(R.id.btnSelectAddress).setOnClickListener {
             // Picks an FX address; each pick replaces fromAddress and restarts the balance query
             // for it.
             PublicSelectNewAddressDialogFragment2.getInstance(Coin.FX_COIN, true, object :
                 PublicSelectNewAddressDialogFragment2.AddressChangeListener {
                 override fun clickAddress(addressModel: AddressModel) {
                     fromAddress = addressModel
                     showAllBalance()
                 }

             }).show(this.getSupportFragmentManager(), "add")
        }
        findViewById<AppCompatButton>(R.id.btnMove).setOnClickListener {
            fromAddress?.let {
                val derivationPath = it.derivationPath

                val split = derivationPath.split("/")
                // Takes the fifth "/"-separated segment as the account index, for example
                // "a/b/c/d/7" gives 7. A path with fewer segments throws
                // IndexOutOfBoundsException, and a non-numeric segment throws
                // NumberFormatException.
                val index = split[4].toInt()
                Log.e("TAG", "initView: "+index )
                val fromFxAddress = it.address
                val addressFromByte = AccKey.decodeAddress(fromFxAddress)
                // Derives the Ethereum private key at that same index from the stored mnemonic.
                val privateTo: String = FxWallet.getPrivateKey(
                    ReadMnemonicManager.getInstance().getMnemonicList(),
                    Coin.ETHEREUM, index
                )
                val toEthAddress = FxWallet.getAddress(privateTo, Coin.ETHEREUM)
                val decodeToAddress = Numeric.hexStringToByteArray(Numeric.cleanHexPrefix(toEthAddress))
                // The Ethereum address bytes are re-encoded with the FX coin's prefix, so
                // toFxAddress and toEthAddress carry the same address bytes.
                val toFxAddress = AccKey.encodeAddress(Coin.FX_COIN.hrp, decodeToAddress)
                val message = "MigrateAccount:"

                // signData is a hex string: the hex of the "MigrateAccount:" bytes followed by the
                // hex of the old and new address bytes combined by mergeByte.
                var signData = ByteUtils.toHexString(message.toByteArray())
                signData += ByteUtils.toHexString(
                    ByteUtils.mergeByte(addressFromByte, decodeToAddress)
                )

                // 使用新地址的私钥签名旧地址的签名记录
                val signMessage = EthSignUtil.getSignMessage(signData, privateTo)
                val byteSignMessage = Numeric.hexStringToByteArray(signMessage);
                // Index 64 is the byte after the 32-byte r and s values. If it holds an Ethereum
                // recovery value of 27 or 28, subtracting 27 turns it into 0 or 1.
                byteSignMessage[64] = (byteSignMessage[64] - 27).toByte()
                val newSign = Numeric.toHexStringNoPrefix(byteSignMessage)

                // 迁移数据
                val fxData = FxData()
                fxData.setFrom(fromFxAddress)
                fxData.setTo(toFxAddress)
                fxData.setSignature(newSign)
                fxData.setReceiver(toEthAddress)

                val coinList = ArrayList<AmountModel>()
                // Every balance except the FX denom is carried into the migration, and the
                // comparison ignores case. Uppercasing with Locale.ROOT keeps the result the same
                // in every device locale.
                for (coin in allBalance!!) {
                    if (coin.denom.uppercase(Locale.ROOT) != "FX") {
                        coinList.add(
                            AmountModel(coin.amount, coin.denom)
                        )
                    }
                }
                fxData.setCoinList(coinList)

                // 组装交易界面数据
                val payShowData = TransactionShowData()
                // The confirmation screen shows a zero amount and a zero fee, each with 18
                // decimals.
                payShowData.setAmount(
                    AmountModel(
                        "0",
                        Coin.FX_COIN.getSymbol(), 18
                    )
                )
                payShowData.setFxFee(
                    AmountModel(
                        "0",
                        Coin.FX_COIN.getSymbol(), 18
                    )
                )
                payShowData.setFromAddress(fromFxAddress)
                payShowData.setToAddress(toEthAddress)
                fxData.setMsgType(MsgType.MSG_CONVER_COIN)
                fxData.setAmount(
                    AmountModel(
                        "0",
                        Coin.FX_COIN.getSymbol()
                    )
                )
                val fxCoreTransationData = FunctionXTransationData()
                fxCoreTransationData.setFromAddress(fromFxAddress)
                fxCoreTransationData.setAmount(
                    AmountModel(
                        "0",
                        Coin.FX_COIN.getSymbol()
                    )
                )
                fxCoreTransationData.setFxData(fxData)
                fxCoreTransationData.setCoin(Coin.FX_COIN)

                // The builder collects coin, action, display data, transaction data and listener,
                // and start() begins the flow only after all of them are set.
                TransactionManager
                    .getInstance(this)
                    .addPayTransactionCoin(Coin.FX_COIN)
                    .addPayTransactionAction(NTransferAction.TRANSANSFER)
                    .addTransactionShowData(payShowData)
                    .addTransactionData(fxCoreTransationData)
                    .listener(object :TransactionManager.PayManagerLisener(this@TestActivity){
                        override fun onPaySuccess(
                            payTransactionModel: PayTransactionModel,
                            transationResult: TransationResult
                        ) {
                            super.onPaySuccess(payTransactionModel, transationResult)
                            // On success the screen shows a toast and closes itself with finish().
                            ToastUtil.toastMessage("迁移成功")
                            finish()
                        }

                        // Error and cancel only call through to the base listener, so the screen
                        // stays open.
                        override fun onPayError(msg: String) {
                            super.onPayError(msg)
                        }

                        override fun onPayCancle() {
                            super.onPayCancle()
                        }
                    })
                    .start()
            }
        }
    }
    fun showAllBalance() {
        // Clearing the old balances and hiding btnMove keeps a migration from running against an
        // address whose balances are still loading.
        allBalance = null
        findViewById<AppCompatButton>(R.id.btnMove).visibility = View.GONE
        lifecycleScope.launch {
            val fxCoreTransation: FxCoreTransation = TransationFactory.getInstance().createTransationFactory(Coin.FX_COIN)
            // Captures the address at launch time; if none is selected the coroutine ends without
            // touching the UI.
            val fromAddress = this@TestActivity.fromAddress?:return@launch
            // The balance query runs on the IO dispatcher, and the code after it resumes on the
            // main thread because lifecycleScope launches there.
            val balance = withContext(Dispatchers.IO){
                fxCoreTransation.getAllBalance(fromAddress.address)
            }
            // If another address was picked while the query ran, this result is dropped so the
            // newer query fills the fields.
            if (this@TestActivity.fromAddress !== fromAddress) return@launch
            allBalance = balance
            var d = ""
            // Each coin is printed as protobuf JSON after a newline, so two coins give
            // "\n{…}\n{…}", and an empty list leaves the text blank.
            allBalance!!.forEach {
                d += "\n"+
                        JsonFormat().printToString(it)
            }
            findViewById<AppCompatTextView>(R.id.tvMyAsset).text = d
            findViewById<AppCompatButton>(R.id.btnMove).visibility = View.VISIBLE
        }
    }
}
