/*
 * Collects an amount and a receiving address for freezing TRX to gain energy or bandwidth, shows
 * an estimate of the resource gained, and hands a prepared TransactionManager to the host. The
 * account and coin come from the fragment arguments, or later from changeData. Every amount edit
 * runs through percentageTextChanged, which stores inputAmount and then runs checkInput to gate
 * the button and changeEstimateData to refresh the estimate and report it via changeBar. The host
 * must assign freezeFrgamentListener before any of these run, because the estimate, keyboard and
 * click paths all call it. Focus flags set by the two inputs let the soft-keyboard callback scroll
 * and restore focus.
 */
package com.ralvovel.functionx.acitivity.tron

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.SoftKeyboardListener
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.model.AmountModel
import com.ralvovel.core.tron.TronTransationData
import com.ralvovel.core.tron.TronTranserType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.transfer.TransactionManager
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.enums.NTransferAction
import com.ralvovel.functionx.model.TransactionShowData
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.view.EditTextInputPercentageView
import com.ralvovel.functionx.view.style.FuncitonxEditText
import kotlinx.coroutines.runBlocking
import org.tron.protos.contract.Common

class TronFreezeFragment : BaseFragment(), EditTextInputPercentageView.TextChangedListener, View.OnClickListener {

    /**
     * Lateinit with no default: reading it before the host assigns it throws
     * UninitializedPropertyAccessException, and changeEstimateData reads it on the first data
     * load.
     */
    lateinit var freezeFrgamentListener: FreezeFragmentListener
    private lateinit var coinModel: CoinModel
    private lateinit var addressModel: AddressModel
    /**
     * Kept only so onDestroy can pass the same listener back to SoftKeyboardListener.detach.
     */
    private lateinit var mAttach: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Raw text from the amount field, in display units. Empty means nothing was entered, which
     * makes the estimate show "~" and report 0.
     */
    private var inputAmount = ""
    /**
     * isFouse1 tracks focus of the amount field and isFouse2 of the address field. The temp copies
     * are snapshots taken when the keyboard appears.
     */
    private var isFouse1 = false
    private var isFouse2 = false
    private var tempIsFouse1 = false
    private var tempIsFouse2 = false
    private var selectType = Common.ResourceCode.ENERGY

    interface FreezeFragmentListener {

        fun changeBar(type: Common.ResourceCode, num: Long)

        fun scrollDown()

        fun scrollCenter()

        fun tronFreeze(transactionManager: TransactionManager)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tron_freeze
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Both casts fail with an exception if the arguments lack these keys, so the creator must
        // put a CoinModel under "key_data" and an AddressModel under "key_data2".
        coinModel = arguments?.getSerializable("key_data") as CoinModel
        addressModel = arguments?.getSerializable("key_data2") as AddressModel
        initInputPercentage()
        initInputAddress()
        initFocuse()

        // Any checked id other than rbEnergy selects BANDWIDTH. The estimate is recomputed
        // immediately so the bar follows the chosen resource.
        requireView().findViewById<RadioGroup>(R.id.rgFreeze).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbEnergy) {
                selectType = Common.ResourceCode.ENERGY
            } else {
                selectType = Common.ResourceCode.BANDWIDTH
            }
            changeEstimateData()
        }
        // setOnClickListener marks the button clickable, so the later checkInput call sets its
        // real enabled state.
        requireView().findViewById<AppCompatTextView>(R.id.btnFrozen).setOnClickListener(this)

    }

    override fun initData() {
        checkInput()
        changeEstimateData()
    }

    /**
     * Called on every address keystroke and every amount change. It only restyles the button and
     * sets the address error; it does not touch the estimate.
     */
    fun checkInput() {
        // Validation uses TRON address rules, and a valid address clears any earlier error flag on
        // the field.
        if (Coin.isValidAddress(
                Coin.TRON, requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).text.toString()
            )
        ) {
            requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).setError(false)
            // The button is enabled only when the address is valid and the amount is positive.
            // With an invalid address the button is disabled and the field shows the error.
            if (inputAmount.isNotEmpty() && inputAmount.toDouble() > 0) {
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setBackgroundResource(R.drawable.shape_rectangle_radius32_080a32)
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen).isClickable = true
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5)
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32))
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen).isClickable = false
            }
        } else {
            requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).setError(true)
            requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                .setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5)
            requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32))
            requireView().findViewById<AppCompatTextView>(R.id.btnFrozen).isClickable = false
        }
    }

    /**
     * Estimates the resource gained as the user's share of the network total. The share is amount
     * divided by the network's total frozen weight, and that share is multiplied by the network
     * limit. The result is truncated toward zero by toLong.
     */
    private fun changeEstimateData() {
        val accountTron = addressModel.accountTron
        var num = 0L
        if (inputAmount.isNotEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_71A800))
            if (selectType == Common.ResourceCode.ENERGY) {
                // Example: input "100", totalEnergyWeight 1,000,000 and totalEnergyLimit
                // 50,000,000,000 give 100 / 1,000,000 × 50,000,000,000 = 5,000,000. The arithmetic
                // is in Double. A zero weight yields Infinity, or NaN when the input is 0, and
                // toLong turns these into Long.MAX_VALUE or 0.
                num = (inputAmount.toDouble() / accountTron.totalEnergyWeight * accountTron.totalEnergyLimit).toLong()
                requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData).text =
                    "≈ " + BalanceUtils.formatNumber(num.toString(), 2) + " " + getString(R.string.energy)
            } else {
                num = (inputAmount.toDouble() / accountTron.totalNetWeight * accountTron.totalNetLimit).toLong()
                requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData).text =
                    "≈ " + BalanceUtils.formatNumber(num.toString(), 2) + " " + getString(R.string.bandwidth)
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32))
            requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData).text = "~"
        }
        // Reported even when the field is empty, with num 0, so the host's bar resets.
        freezeFrgamentListener.changeBar(selectType, num)
    }

    fun initFocuse() {
        // The address watcher revalidates on each change. The focus state only feeds the keyboard
        // callback.
        requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).addOnFocusChangeListener { hasFocus ->
            isFouse2 = hasFocus
        }
        requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInput()
            }
        })

        mAttach = SoftKeyboardListener.attach(
            activity, object : SoftKeyboardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Snapshot the flags before scrolling, since scrolling and refocusing can fire
                    // focus callbacks that change isFouse1 and isFouse2.
                    tempIsFouse1 = isFouse1
                    tempIsFouse2 = isFouse2
                    // Give the keyboard a moment, then hand focus back to the field that had it
                    if (tempIsFouse1) {
                        freezeFrgamentListener.scrollCenter()
                        // runBlocking holds the calling thread for the 200 ms delay. Focus is then
                        // requested again after the host has scrolled.
                        runBlocking {
                            kotlinx.coroutines.delay(200)
                            val edNumber =
                                requireView().findViewById<EditTextInputPercentageView>(R.id.editInputPercentage).editText.edNumber
                            edNumber.isFocusable = true
                            edNumber.isFocusableInTouchMode = true
                            edNumber.requestFocus()
                        }
                    }

                    // Both branches can run if both flags are set. In that case the address field
                    // ends up focused.
                    if (tempIsFouse2) {
                        freezeFrgamentListener.scrollDown()
                        runBlocking {
                            kotlinx.coroutines.delay(200)
                            val editAddress = requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
                            editAddress.setFocusable(true)
                            editAddress.setFocusableInTouchMode(true)
                            editAddress.requestFocus()
                        }
                    }
                }

                override fun keyBoardHide(height: Int) {

                }
            })

    }

    fun initInputAddress() {
        requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).setType(FuncitonxEditText.EDITTYPE.WHITE2)
        // Prefills the account's own address, so by default the frozen resource goes to the
        // sender.
        requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).setText(addressModel!!.address)
    }

    fun initInputPercentage() {
        val editInputPercentage = requireView().findViewById<EditTextInputPercentageView>(R.id.editInputPercentage)
        editInputPercentage.setTextChangedListener(this);
        editInputPercentage.setMaxBalanceVisibility(View.GONE, EditTextInputPercentageView.TYPE.TWO_LINE);
        // Assigning onFocusChangeListener replaces any listener the view had on edNumber.
        editInputPercentage.editText.edNumber.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> isFouse1 = hasFocus }
        editInputPercentage.editText.setCoinVisible(View.GONE)
        editInputPercentage.setHihtText("0")

        // Maximum is the account's available balance formatted with the coin model's decimals. The
        // visible max text below uses Coin.TRON.decimals instead.
        val balanceMax = BalanceUtils.formatDigitalBalanceNoDot(
            coinModel!!.decimals, addressModel!!.accountTron.availableBalance.toString()
        );

        editInputPercentage.setMaxTipsRes(R.string.fx_staking_maximum_available)
        editInputPercentage.setMaxBalanceVisibility(View.VISIBLE, EditTextInputPercentageView.TYPE.TWO_LINE)
        editInputPercentage.setTextMarginStart(DensityUtils.dp2px(mContext, 16f))
        editInputPercentage.setStyleData("", Coin.TRON.symbol, balanceMax, Coin.TRON.decimals)
        editInputPercentage.setMaxBalanceText(
            BalanceUtils.formatDigitalBalanceNoDot(
                Coin.TRON.decimals,
                addressModel.accountTron.availableBalance.toString()
            )
        )
    }

    /**
     * Order matters: inputAmount must be stored before checkInput and changeEstimateData read it.
     */
    override fun percentageTextChanged(s: Editable?) {
        inputAmount = s.toString()
        checkInput()
        changeEstimateData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Requires initView to have run, otherwise mAttach is uninitialised and this throws.
        SoftKeyboardListener.detach(activity, mAttach)
    }

    /**
     * Only btnFrozen registers this listener, so any click means "freeze".
     */
    override fun onClick(v: View?) {
        startPay()
    }

    /**
     * Builds the request but does not send it. The host decides what to do with the
     * TransactionManager passed to tronFreeze.
     */
    private fun startPay() {
        val fromAddress = addressModel!!.address
        val toAddress = requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress).text.toString()
        // The typed display amount is converted with TRON's decimals. The same value goes into
        // both the display data and the transaction data, so they cannot disagree.
        val amount = BalanceUtils.restoreDigitalBalance(Coin.TRON.decimals, inputAmount)
        val payShowData = TransactionShowData()
        payShowData.setAmount(AmountModel(amount, Coin.TRON.symbol, Coin.TRON.decimals))
        payShowData.setToAddress(toAddress)
        payShowData.setFromAddress(fromAddress)

        val tronTransationData = TronTransationData()
        tronTransationData.setAmount(amount)
        tronTransationData.setFrom(fromAddress)
        tronTransationData.setTo(toAddress)
        // The freeze-specific parts are TRANSFER_FREEZE plus the resource code chosen by the radio
        // group. The action passed to the manager is the generic transfer action.
        tronTransationData.setTronTranserType(TronTranserType.TRANSFER_FREEZE)
        tronTransationData.setResourceCode(selectType)


        val transactionManager =
            TransactionManager.getInstance(this@TronFreezeFragment.activity as BaseActivity).addPayTransactionCoin(
                Coin.TRON
            ).addPayTransactionAction(NTransferAction.TRANSANSFER).addTransactionShowData(payShowData)
                .addTransactionData(tronTransationData)
        freezeFrgamentListener.tronFreeze(transactionManager)
    }

    /**
     * Swaps to another account or coin and rebuilds the inputs. It then calls checkInput and
     * changeEstimateData explicitly so the button state and estimate match the new account.
     */
    fun changeData(coinModel: CoinModel, addressModel: AddressModel) {
        this.coinModel = coinModel
        this.addressModel = addressModel
        requireView().findViewById<EditTextInputPercentageView>(R.id.editInputPercentage).clear()
        initInputPercentage()
        initInputAddress()
        checkInput()
        changeEstimateData()
    }
}
