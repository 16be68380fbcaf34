/*
 * Drives a screen that sends either a stake call or a redeem call, chosen by the StackType extra,
 * to the contract at stakeInfoModel.stakeContract. Before that it may send an ERC20 approval when
 * the token allowance is zero. initView reads both intent extras. initData then fills the amount
 * field and queries the allowance, and that result sets isApprove, which gates whether
 * setButtonStyle may enable the right button. clickLeftButton leads to approve and
 * clickRightButton to startStacking; both hand a zero-value EthereumTransationData to
 * TransactionManager. After an approval is paid, getTransactionReceipt polls off the main thread
 * and, on a successful receipt, sets both flags and re-evaluates the button state.
 */
package com.ralvovel.functionx.acitivity.staking

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.core.ethereum.EthereumTransationData
import com.ralvovel.core.ethereum.contract.ERC20Contract
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract
import com.ralvovel.core.factory.TransationResult
import com.ralvovel.core.model.AmountModel
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.transfer.TransactionManager
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.enums.NTransferAction
import com.ralvovel.functionx.enums.StackType
import com.ralvovel.functionx.model.PayTransactionModel
import com.ralvovel.functionx.model.StakeInfoModel
import com.ralvovel.functionx.model.TransactionShowData
import com.ralvovel.functionx.repository.StakeRepository
import com.ralvovel.functionx.utils.AgreementWebViewUtils
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.view.EditTextInputPercentageView
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Listens to its own send view buttons and to text changes in the percentage input, so every edit
 * and every click comes back into the methods below.
 */
class StakingTransactionActivity : BaseActivity(), FunctionxChainSendVIew.onClickButtonListener, EditTextInputPercentageView.TextChangedListener {
    /**
     * Set from the "key_data" extra in initView; initData and every later method read it, so
     * initView must run before them.
     */
    lateinit var stakeInfoModel: StakeInfoModel
    /**
     * Set from the "key_type" extra; only STACK and REDEEM pick a balance and a call, and any
     * other value falls through the empty else branches.
     */
    lateinit var type: StackType
    /**
     * Becomes true only when an approval receipt made in this activity succeeds; it makes
     * setButtonStyle choose RIGHT_CLICK instead of RIGHT_SINGLE_CLICK.
     */
    private var isFirstApprove: Boolean = false
    /**
     * Kept so onDestroy can dispose the receipt polling before the activity's views go away.
     */
    private var receiptDisposable: Disposable? = null
    /**
     * True once the allowance is above zero or an approval receipt succeeds; until then
     * setButtonStyle returns without changing the button.
     */
    var isApprove = false
    override fun getContentViewId() = R.layout.activity_staking_transaction

    override fun initView() {
        initToolbar()
        // Both casts throw if the extra is missing or has another type.
        stakeInfoModel = intent.getSerializableExtra("key_data") as StakeInfoModel
        type = intent.getSerializableExtra("key_type") as StackType
        setToolBarCenterTitle(getString(type.strId))
        // Starts in RIGHT_SINGLE_NORMAL until getApprowAllow reports the allowance.
        findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL)
        findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setOnClickButtonListener(this)
        // highlight the terms text from where it starts to the end
        val replaceStr = getString(R.string.terms)
        // The terms string must appear inside agree_to_terms, because its index is the start of
        // the span.
        val sourceStr = getString(R.string.agree_to_terms)
        val spannable = SpannableString(sourceStr)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_0552DC
                )
            ),
            sourceStr.indexOf(replaceStr),
            sourceStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_tips1).text = spannable
        // The listener is on the whole tips view, so tapping any part of the sentence opens the
        // terms page, not only the coloured part.
        findViewById<AppCompatTextView>(R.id.tv_tips1).setOnClickListener {
            AgreementWebViewUtils.open(
                mContext,
               "https://terms.example/en/fxWallet/termOfService.html")
        }
    }

    override fun initData() {
        findViewById<AppCompatTextView>(R.id.tv_stacking_address).text =
            stakeInfoModel.fromAddress
        findViewById<AppCompatTextView>(R.id.tv_stacking_address_symobl).text =
            getString(type.strId) + " " + stakeInfoModel.coinModel.symbol
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).setMaxTipsRes(
            R.string.fx_staking_maximum_available
        )
        // The maximum shown is the wallet balance for STACK and the staked amount for REDEEM; a
        // REDEEM with no stakeModel shows zero.
        when (type) {
            StackType.STACK -> {
                findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).setStyleData(
                    stakeInfoModel.coinModel.img,
                    stakeInfoModel.coinModel.symbol,
                    BalanceUtils.formatDigitalBalanceNoDot(
                        stakeInfoModel.coinModel.decimals,
                        stakeInfoModel.balance
                    ),
                    stakeInfoModel.coinModel.decimals
                )
            }
            StackType.REDEEM -> {
                if (stakeInfoModel.stakeModel == null) {
                    findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).setStyleData(
                        stakeInfoModel.coinModel.img,
                        stakeInfoModel.coinModel.symbol,
                        BalanceUtils.formatDigitalBalanceNoDot(
                            stakeInfoModel.coinModel.decimals,
                            "0"
                        ),
                        stakeInfoModel.coinModel.decimals
                    )
                } else {
                    findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).setStyleData(
                        stakeInfoModel.coinModel.img,
                        stakeInfoModel.coinModel.symbol,
                        BalanceUtils.formatDigitalBalanceNoDot(
                            stakeInfoModel.coinModel.decimals,
                            stakeInfoModel.stakeModel.stacked
                        ),
                        stakeInfoModel.coinModel.decimals
                    )
                }
            }
            else -> {
            }
        }
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).editText.setCoinVisible(
            View.GONE
        )
        // From here every edit reaches setButtonStyle through percentageTextChanged.
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).setTextChangedListener(
            this
        )
        // Runs last, so the input field and its listener are ready when the allowance callback
        // calls setButtonStyle.
        getApprowAllow()
    }

    override fun toolbarRightShow() = false
    override fun clickRightButton() {
        //stake
        if (type == StackType.STACK && StakeRepository.STAKE_END_TIME.toLong() <= (System.currentTimeMillis() / 1000)) {
            ToastUtil.toastMessage(getString(R.string.fx_staking_stake_is_closed))
            return
        }
        // The same terms check guards both the stake or redeem button and the approve button.
        if (!findViewById<AppCompatCheckBox>(R.id.cb_term).isChecked) {
            ToastUtil.toastMessage(getString(R.string.check_user_agreement))
            return
        }
        // The keyboard is closed before TransactionManager takes over the screen.
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).closeKeybord()
        startStacking()
    }

    override fun clickLeftButton() {
        //approve
        if (!findViewById<AppCompatCheckBox>(R.id.cb_term).isChecked) {
            ToastUtil.toastMessage(getString(R.string.check_user_agreement))
            return
        }
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).closeKeybord()
        approve()
    }

    override fun onDestroy() {
        // Disposing first stops a pending receipt callback from running after the activity is
        // destroyed.
        receiptDisposable?.dispose()
        super.onDestroy()
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).onDestroy()
    }

    override fun percentageTextChanged(s: Editable?) {
        setButtonStyle(s.toString())
    }

    fun startStacking() {
        // getAmount is scaled by the coin decimals, and the result is later passed to BigInteger,
        // so it must be a whole number with no fraction or exponent or the BigInteger call throws.
        val amount =
            findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).getAmount(
                stakeInfoModel.coinModel.decimals
            ).toString()
        Log.e("TAG", "startStacking: $amount")
        // This object is only for the confirmation display, with the amount given in the token's
        // symbol and decimals; the tokens themselves move through the call data below.
        val payShowData = TransactionShowData()
        payShowData.amount =
            AmountModel(
                amount,
                stakeInfoModel.coinModel.symbol,
                stakeInfoModel.coinModel.decimals
            )

        payShowData.fromAddress = stakeInfoModel.fromAddress
        payShowData.toAddress = stakeInfoModel.stakeContract
        var data = ""
        // STACK encodes a stake of the amount and REDEEM encodes a withdrawal of it, both aimed at
        // the stake contract.
        when (type) {
            StackType.STACK -> {
                data =
                    FuncitonxStakingContract.stackeToAbi(BigInteger(amount))
            }
            StackType.REDEEM -> {
                data =
                    FuncitonxStakingContract.withdrawStakeToAbi(BigInteger(amount))
            }
            else -> {
            }
        }

        val ethereumTransationData =
            EthereumTransationData()
        ethereumTransationData.fromAddress = stakeInfoModel.fromAddress
        ethereumTransationData.toAddress = stakeInfoModel.stakeContract
        ethereumTransationData.data = data
        // No native coin is attached; the contract call carries the whole operation.
        ethereumTransationData.value = "0"

        TransactionManager.getInstance(this)
            .addPayTransactionCoin(Coin.ETHEREUM)
            .addPayTransactionAction(NTransferAction.TRANSANSFER)
            .addTransactionShowData(
                payShowData
            )
            .addTransactionData(
                ethereumTransationData
            )
            .listener(object : TransactionManager.PayManagerLisener(this) {
                // Only delegates to the base listener, so a paid stake or redeem changes nothing
                // on this screen.
                override fun onPaySuccess(
                    payTransactionModel: PayTransactionModel?,
                    transationResult: TransationResult?
                ) {
                    super.onPaySuccess(payTransactionModel, transationResult)
                }
            })
            .start()
    }

    @SuppressLint("CheckResult")
    private fun setButtonStyle(s: String) {
        if (!isApprove) {
            return
        }
        findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL)
        try {
            val input = s.toDouble()
            var balance = "0"
            when (type) {
                StackType.STACK -> {
                    balance = BalanceUtils.formatDigitalBalanceNoDot(
                        stakeInfoModel.coinModel.decimals,
                        stakeInfoModel.balance
                    ).toString()
                }
                StackType.REDEEM -> {
                    balance = BalanceUtils.formatDigitalBalanceNoDot(
                        stakeInfoModel.coinModel.decimals,
                        stakeInfoModel.stakeModel.stacked
                    ).toString()
                }
                else -> {
                }
            }
            if (input > 0 && input <= balance.toDouble()) {
                // RIGHT_CLICK after an approval made on this screen, RIGHT_SINGLE_CLICK when the
                // allowance already existed.
                if (isFirstApprove) {
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK)
                } else {
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK)
                }
            }
        } catch (e: Exception) {

        }
    }

    @SuppressLint("CheckResult")
    private fun getApprowAllow() {
        findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.LEFT_LOADING)
        val etherTransactionsData =
            EthereumTransationData()
        etherTransactionsData.fromAddress = stakeInfoModel.fromAddress
        etherTransactionsData.toAddress = stakeInfoModel.stakeContract
        EthereumService.getInstance(Coin.ETHEREUM).allowance(
            etherTransactionsData,
            stakeInfoModel.coinModel.contract,
            { s ->
                Log.e("TAG", "getApprowAllow: $s")
                // Any positive allowance counts as approved, whatever amount is later entered; s
                // must be a decimal string for BigDecimal.
                if (BigDecimal(s).compareTo(BigDecimal.ZERO) > 0) {
                    isApprove = true
                    findViewById<TextView>(R.id.tv_approve_tips).visibility = View.GONE
                    setButtonStyle(
                        findViewById<EditTextInputPercentageView>(
                            R.id.ed_percentage_view_edit_text
                        ).editText.text.toString()
                    )
                } else {
                    // With a zero allowance the approval tip is shown and only the left (approve)
                    // button is enabled.
                    findViewById<TextView>(R.id.tv_approve_tips).visibility = View.VISIBLE
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(
                        FunctionxChainSendVIew.STATE.LEFT_CLICK
                    )
                }
            },
            { throwable ->
                throwable.printStackTrace()
                // On an error isApprove stays false, so later edits return early in setButtonStyle
                // and leave the button in this state.
                findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(
                    FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL
                )
            }
        )
    }

    private fun approve() {
        // 2^256 − 1 is the largest uint256, so a single approval covers every later stake.
        val approveAmount = BigDecimal(2).pow(256).toBigInteger().subtract(
            BigInteger.ONE
        ).toString()
        val abi =
            ERC20Contract.approveToAbi(stakeInfoModel.stakeContract, BigInteger(approveAmount))
        val payShowData = TransactionShowData()
        // The display shows 0 ETH because the approval moves no coin, only sets the allowance.
        payShowData.amount = AmountModel("0", Coin.ETHEREUM.symbol, Coin.ETHEREUM.decimals)
        payShowData.toAddress = stakeInfoModel.coinModel.contract
        payShowData.fromAddress = stakeInfoModel.fromAddress
        val etherTransactionsData =
            EthereumTransationData()
        etherTransactionsData.fromAddress = stakeInfoModel.fromAddress
        // The approval goes to the token contract, naming the stake contract as spender, unlike
        // the stake call, which goes to the stake contract.
        etherTransactionsData.toAddress = stakeInfoModel.coinModel.contract
        etherTransactionsData.data = abi
        etherTransactionsData.value = "0"
        TransactionManager.getInstance(this)
            .addPayTransactionCoin(Coin.ETHEREUM)
            .addPayTransactionAction(NTransferAction.TRANSANSFER)
            .addTransactionShowData(
                payShowData
            )
            .addTransactionData(
                etherTransactionsData
            )
            .listener(object : TransactionManager.PayManagerLisener(this) {
                override fun onPaySuccess(
                    payTransactionModel: PayTransactionModel,
                    transationResult: TransationResult
                ) {
                    super.onPaySuccess(payTransactionModel, transationResult)
                    Log.e("TAG", "transferResultSuccess: 检查授权")
                    // The button stays loading while the approval is waiting to be mined.
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(
                        FunctionxChainSendVIew.STATE.LEFT_LOADING
                    )
                    // Stored so that onDestroy can dispose the polling.
                    receiptDisposable = getTransactionReceipt(transationResult.hash)
                }
            }).start()
    }

    fun getTransactionReceipt(hash: String): Disposable {
        // poll every 3 seconds until a receipt is available, then report whether it succeeded
        return Observable.fromCallable {
            var success = false
            while (true) {
                try {
                    // The wait comes before each query, so the first check happens three seconds
                    // after the approval is paid.
                    Thread.sleep(3000)
                    val transactionReceipt =
                        EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(hash)
                    // A null receipt means the transaction is not mined yet, so the loop asks
                    // again.
                    if (transactionReceipt != null) {
                        // Following the Ethereum receipt status field, "0x1" means the call
                        // succeeded and "0x0" means it reverted.
                        success = transactionReceipt.status == "0x1"
                        break
                    }
                } catch (e: Exception) {
                    // An interrupt ends the loop with success still false; any other error is
                    // retried after the next wait, with no limit on retries.
                    if (e is InterruptedException) break
                    continue
                }
            }
            success
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success -> //获取到交易回执
                if (!success) {
                    // On a failed approval the approve button is enabled again so the user can
                    // retry.
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(
                        FunctionxChainSendVIew.STATE.LEFT_CLICK
                    )
                    return@subscribe
                }
                // Setting both flags before setButtonStyle lets the current input enable the
                // RIGHT_CLICK state immediately.
                isApprove = true
                isFirstApprove = true
                findViewById<TextView>(R.id.tv_approve_tips).setVisibility(View.GONE)
                setButtonStyle(
                    findViewById<EditTextInputPercentageView>(
                        R.id.ed_percentage_view_edit_text
                    ).editText.text.toString()
                )
            }
            ) { }
    }
}
