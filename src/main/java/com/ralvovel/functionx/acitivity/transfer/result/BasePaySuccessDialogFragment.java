/*
 * Shows a full-screen result dialog after a transaction is broadcast. It fills in the amount or
 * NFT, the recipient, the transaction type and the fee from a PayTransactionModel. It then watches
 * a BlockQueryViewModel stream and updates the status, spinners and fee whenever a transaction
 * with the same hash arrives. Formatting of type and fee branches on the coin's parent chain
 * (Ethereum, Bitcoin, Tron, FX), and any other chain throws. initView must run before initData
 * because the status text view only exists after setLayoutState inflates it. The done, home and
 * back actions pop the transfer, swap, staking and deposit/withdraw screens and post true on the
 * LiveData supplied at construction.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.aave.DepositActivity;
import com.ralvovel.functionx.acitivity.aave.WithdrawActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.npxsswap.PxsSwapActivity;
import com.ralvovel.functionx.acitivity.staking.StakingClaimActivity;
import com.ralvovel.functionx.acitivity.staking.StakingTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAddressActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.listener.AppBarStateChangeListener;
import com.ralvovel.functionx.model.PayTransactionData;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.BlockLinkUtils;
import com.ralvovel.functionx.utils.MethodIdUtils;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModel;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModelFactory;
import com.rennovio.sdk.TokenAmountConvert;

import java.util.List;

import org.web3j.utils.Numeric;

public class BasePaySuccessDialogFragment  extends BaseDialogFragment{
    private static final String TAG = "BasePaySuccessDialogFragment";
    @BindView(R.id.btn_home)
    AppCompatButton btnHome;
    /**
     * Assigned in show() and cleared when that instance is destroyed.
     */
    public static DialogFragment dialog;
    @BindView(R.id.tv_broadcast_tx_title)
    AppCompatTextView tvBroadcastTxTitle;
    @BindView(R.id.tv_title_status)
    AppCompatTextView tvTitleStatus;
    @BindView(R.id.tv_send_title)
    AppCompatTextView tvSendTitle;
    @BindView(R.id.tv_send_to)
    AppCompatTextView tvSendTo;
    @BindView(R.id.tv_amount_title)
    AppCompatTextView tvAmountTitle;
    @BindView(R.id.tv_type)
    AppCompatTextView tvType;
    @BindView(R.id.tv_digital_fee)
    FuncitonXAlignTextView tvDigitalFee;

    /**
     * Supplies the coin, the display data (amount, NFT, recipient, fee) and the per-chain
     * transaction data. It is written to the saved-state bundle under key_data1 so it survives
     * recreation.
     */
    public PayTransactionModel payTransactionModel;
    @BindView(R.id.tv_fee_legal)
    AppCompatTextView tvFeeLegal;

    @BindView(R.id.tv_digital_balance)
    FuncitonXAlignTextView tvDigitalBalance;
    /**
     * Its hash is the key used to match monitor updates and to build the explorer link. It is
     * saved under key_data2.
     */
    public TransationResult transationResult;
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;
    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView viewCoinChain;
    @BindView(R.id.layout_state)
    RelativeLayout layoutState;
    @BindView(R.id.layout_fee)
    LinearLayout layoutFee;
    @BindView(R.id.rl_layout_help)
    RelativeLayout rlLayoutHelp;
    /**
     * Not bound by ButterKnife. It is looked up inside the view inflated by setLayoutState, so it
     * stays null until initView has run, and setLayoutStateType depends on that order.
     */
    AppCompatTextView tvStatus;
    /**
     * Written by setEthreumFee as a leading space followed by the coin symbol, then appended to
     * the fee number.
     */
    private String feeSymbol;
    @BindView(com.ralvovel.functionxBeta.R.id.layout_amount)
    RelativeLayout layoutAmount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Despite its name this is the RelativeLayout header whose alpha the app bar listener fades
     * while collapsing.
     */
    @BindView(com.ralvovel.functionxBeta.R.id.layout_head)
    RelativeLayout linearLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.big_loading)
    LoadingView bigLoading;
    @BindView(R.id.small_loading)
    LoadingView smallLoading;
    @BindView(R.id.big_check)
    ImageView bigCheck;
    @BindView(R.id.small_check)
    ImageView smallCheck;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.cvNft)
    CardView cvNft;
    @BindView(R.id.imgNft)
    ImageView imgNft;

    /**
     * Used when the framework recreates the fragment. All fields start null here, and onCreate
     * restores only the two models from the bundle.
     */
    public BasePaySuccessDialogFragment() {
    }

    /**
     * Wraps the four-argument constructor. done and back may be null, because clickDone and
     * clickBack check before posting.
     */
    public static BasePaySuccessDialogFragment getInstance(PayTransactionModel payTransactionModel,
                                                           TransationResult transationResult,
                                                           MutableLiveData<Boolean> done,
                                                           MutableLiveData<Boolean> back){
        return new BasePaySuccessDialogFragment(payTransactionModel,transationResult,done,back);
    }
    /**
     * These two are not put into the saved-state bundle. After recreation through the no-argument
     * constructor they are null, and the done and back actions then post nothing.
     */
    private MutableLiveData<Boolean> done,back;
    public BasePaySuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult,
                                        MutableLiveData<Boolean> done,MutableLiveData<Boolean> back) {
        this.payTransactionModel = payTransactionModel;
        this.transationResult = transationResult;
        this.done=done;
        this.back=back;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both models are stored as Serializable, and onCreate casts them back to the same types
        // under the same keys.
        outState.putSerializable("key_data1",payTransactionModel);
        outState.putSerializable("key_data2",transationResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is read only when the constructor did not supply the model, which happens
        // after the fragment is recreated.
        if(payTransactionModel==null){
            payTransactionModel= (PayTransactionModel) savedInstanceState.getSerializable("key_data1");
        }
        if(transationResult==null){
            transationResult= (TransationResult) savedInstanceState.getSerializable("key_data2");
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.base_fragment_pay_transaction_success;
    }

    @Override
    public void initView(View view) {
        // Inflates the status header into layout_state, which also assigns tvStatus for later
        // state updates.
        setLayoutState(layoutState);
    }

    @Override
    public void initData() {
        // Without both models there is nothing to show or monitor, so the dialog closes before any
        // view is touched.
        if(payTransactionModel==null || transationResult==null ){
            dismiss();
            return;
        }
        // An NFT transfer shows name and token id with an image in place of the formatted amount.
        // Exactly one of the two branches runs.
        CoinNftModel coinNftModel=payTransactionModel.getTransactionShowData().getNftModel();
        if(coinNftModel!=null){
            setNftView();
        }else{
            setAmount();
        }

       setTo();
       setType();
       setFee();
       setAllViewStyle();
       // Starts observing block updates after the initial pending UI is in place, so the first
       // update overwrites the pending state.
       transactionMonitor();
       // On Ethereum, non-empty call data other than the bare "0x" marks a contract call, and the
       // chain view gets the "other" tag. Empty or "0x" data and every other chain pass an empty
       // tag.
       if(payTransactionModel.getCoin().getParentCoin() == Coin.ETHEREUM){
           EthereumTransationData ethereumTransationData=payTransactionModel.getPayTransactionData().getEthereumTransationData();
           if(!TextUtils.isEmpty(ethereumTransationData.getData())&&!ethereumTransationData.getData().equals("0x")){
               viewCoinChain.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin()),"other");
           }else{
               viewCoinChain.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin()),"");
           }
       }else{
           viewCoinChain.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin()),"");
       }
       // Registered last so the header fade and toolbar reveal apply only once the content is
       // filled.
       appBarLayout.addOnOffsetChangedListener(addOnOffsetChangedListener);
    }

    public void setNftView(){
        CoinNftModel coinNftModel=payTransactionModel.getTransactionShowData().getNftModel();
        cvNft.setVisibility(View.VISIBLE);
        tvAmountTitle.setText("NFT");
        // Example: an NFT named "Punk" with token id 7 is shown as "Punk-7".
        tvDigitalBalance.setText(coinNftModel.getName()+"-"+coinNftModel.getTokenId());
        // With no cached model or no small image URL, an empty URL is passed to the rounded loader
        // with radius 16.
        if(coinNftModel.getNftCacheModel()==null||coinNftModel.getNftCacheModel().getSmallImage()==null){
            GlideUtils.dispNftRoundedImageView(mContext,16,"",imgNft);
        }else{
            // Tests for ".svg" anywhere in the URL, not only at the end. A match goes to the SVG
            // loader and anything else goes to the bitmap loader.
            if(coinNftModel.getNftCacheModel().getSmallImage().contains(".svg")){
                GlideUtils.dispNftRoundedSvgView(mContext,coinNftModel.getNftCacheModel().getSmallImage(),imgNft);
            }else{
                GlideUtils.dispNftRoundedImageView(mContext,16,coinNftModel.getNftCacheModel().getSmallImage(),imgNft);
            }
        }

    }

    public void setLayoutState(RelativeLayout relativeLayout){
        // Inflated with a null parent and then added to the given layout, so the status header
        // becomes a child of layout_state.
        RelativeLayout layoutHeadStatus=(RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_base_state,null);
        relativeLayout.addView(layoutHeadStatus);
        tvStatus=layoutHeadStatus.findViewById(R.id.tv_status);
    }

    /**
     * Maps the four handled states to text and colour. Any other BlockState value leaves the
     * previous text unchanged.
     */
    public void setLayoutStateType(BlockState blockState){
            switch (blockState){
                case PENDING:
                    tvStatus.setText(R.string.token_history_pending);
                    tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_5B8FF9));
                    break;
                case SUCCESS:
                    tvStatus.setText(R.string.token_history_success);
                    tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
                    break;
                case FAIL:
                    tvStatus.setText(R.string.token_history_failed);
                    tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_FA6237));
                    break;
                case REPLACED:
                    // REPLACED uses a literal label instead of a string resource, in the same
                    // failure colour as FAIL.
                    tvStatus.setText("Replaced");
                    tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_FA6237));
                    break;
            }
    }


    /**
     * Only PENDING and SUCCESS change the tip, so after FAIL or REPLACED the last tip stays on
     * screen.
     */
    public void setTipsType(BlockState blockState){
           switch (blockState){
               case PENDING:
                  tvTips.setText(R.string.broadcast_tx_transaction_pending_tip);
                    break;
                case SUCCESS:
                   tvTips.setText(R.string.broadcast_tx_submit_success_tip);
                    break;
           }
    }

    /**
     * 金额
     */
    public void setAmount(){
        // The raw amount is scaled by the model's own decimals and followed by a space and its
        // denom.
        AmountModel amountModel=payTransactionModel.getTransactionShowData().getAmount();
        tvDigitalBalance.setAutoSplitText(BalanceUtils.formatDigitalBalance(amountModel.getDecimals(),amountModel.getAmount())+" "+amountModel.getDenom());
    }

    public void setTo(){
        tvSendTo.setText(payTransactionModel.getTransactionShowData().getToAddress());
    }


    /**
     * Dispatches on the parent chain. Any chain outside these four throws NullPointerException, so
     * adding a chain also means adding it here, in setFee and in setMonitorModify.
     */
    public void setType(){
        switch (payTransactionModel.getCoin().getParentCoin()){
            case ETHEREUM:
                setEthreumType();
                break;
            case BITCOIN:
                setBitcoinType();
                break;
            case TRON:
                setTronType();
                break;
            case FX_COIN:
                setFxcType();
                break;
            default:
                throw new NullPointerException("没有支持的链类型---->BasePaySuccessDialogFragment------>setType");
        }
    }


    public void setFee(){
        switch (payTransactionModel.getCoin().getParentCoin()){
            case ETHEREUM:
                // isLoading true makes setEthreumFee show the estimated fee from the display data,
                // prefixed with ≈.
                setEthreumFee(true,"",false);
                break;
            case BITCOIN:
                setBitcoinFee();
                break;
            case TRON:
                // The Tron fee is scaled with TRON decimals and prefixed with ≈ here, and
                // setTronFee then appends the symbol.
                setTronFee("≈"+BalanceUtils.formatDigitalBalance(Coin.TRON.getDecimals(),payTransactionModel.getTransactionShowData().getFee()));
                break;
            case FX_COIN:
                setFxcFee();
                break;
            default:
                throw new NullPointerException("没有支持的链类型---->BasePaySuccessDialogFragment------>setFee");
        }
    }

    public void setAllViewStyle(){
        Coin coin=payTransactionModel.getCoin();
        coin.ordinal();
        // The dialog always starts in the pending state with spinners until the monitor reports a
        // mined transaction.
        setLoadingViewStyle(true,BlockState.PENDING);
    }

    /**
     * Called for each matching monitor update with the fee string from the TransactionModel.
     * Ethereum refreshes fee and type, Tron replaces the fee with the raw string without ≈, and
     * Bitcoin and FX keep their first fee. Every branch then runs the cross-chain check.
     */
    public void setMonitorModify(boolean isLoading,String fee,BlockState blockState,TransactionModel transactionModel){
        Coin coin=payTransactionModel.getCoin();
        switch (coin.getParentCoin()){
            case ETHEREUM:
                // The model's isChangeFees flag decides whether the shown fee loses its ≈ prefix.
                setEthreumFee(isLoading,fee,transactionModel.isChangeFees());
                setEthreumType();
                setLoadingViewStyle(isLoading,blockState);
                crossChainToFx(transactionModel,fee);
                break;
            case BITCOIN:
                setLoadingViewStyle(isLoading,blockState);
                crossChainToFx(transactionModel,fee);
                break;
            case TRON:
                setLoadingViewStyle(isLoading,blockState);
                setTronFee(fee);
                crossChainToFx(transactionModel,fee);
                break;
            case FX_COIN:
                setLoadingViewStyle(isLoading,blockState);
                crossChainToFx(transactionModel,fee);
                break;
            default:
                throw new NullPointerException("没有支持的链类型---->BasePaySuccessDialogFragment------>setMonitorModify");
        }
    }

    /**
     * Acts only when the transaction's method id maps to a cross-chain MsgType. The source and
     * destination states come from the extend info and are converted with BlockState.valueOf.
     */
    public void crossChainToFx(TransactionModel transactionModel,String fee){
        String methodId=transactionModel.getMethodId();
        MsgType methodType= MsgType.getMethodId(methodId);
        if(methodType.isCorssChain()){
            ExtendInfoModel extendInfoModel=transactionModel.getExtendInfoModel();
            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel= extendInfoModel.getUniversalBrokenChain();
            BlockState fromCoinBlockState= BlockState.valueOf(universalBrokenChainModel.getFromChainState());
            BlockState toCoinBlockState= BlockState.valueOf(universalBrokenChainModel.getToChainState());
            String toCoinType=universalBrokenChainModel.getToCoin();
            Coin toCoin= Coin.getCoin(toCoinType);
            setCrossChainViewStyle(fromCoinBlockState,toCoinBlockState);
            switch (toCoin.getParentCoin()){
                case FX_COIN:
                    // While the destination on the FX chain is still pending, the fee from the
                    // update replaces the estimate, shown with ≈ and with the spinners left as
                    // they are.
                    if(toCoinBlockState==BlockState.PENDING){
                        setEthreumFee(false,fee,false);
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Builds the fee text in one of two ways. When loading, it formats the estimate from the
     * display data. Otherwise it uses the given fee string as is, with ≈ added unless changeFees
     * is true. Example: fee "0.0021" with changeFees false gives "≈0.0021" plus feeSymbol.
     */
    public void setEthreumFee(boolean isloading, String fee,boolean changeFees){
        Coin coin=payTransactionModel.getCoin();
        feeSymbol=" "+coin.getSymbol();
        String feeText;
        if(isloading){
            String fee1=payTransactionModel.getTransactionShowData().getFee();
            feeText="≈"+BalanceUtils.formatDigitalBalance(coin.getDecimals(),fee1)+feeSymbol;
        }else{
            feeText=fee+feeSymbol;
            if(!changeFees){
                feeText="≈"+feeText;
            }

        }
        tvDigitalFee.setAutoSplitText(feeText);
        // The legal-currency fee line is hidden for this chain, as it is in setFxcFee.
        tvFeeLegal.setVisibility(View.GONE);
    }

    public void setEthreumType(){
        PayTransactionData payTransactionData=payTransactionModel.getPayTransactionData();
        EthereumTransationData ethereumTransationData=payTransactionData.getEthereumTransationData();
        String data = ethereumTransationData.getData();
        // The method name is derived from the call data and is shown unless the cross-chain case
        // below applies.
        String methodStr = MethodIdUtils.buildMethodId(data);
        // A toChainType of -1 means there is no destination chain. Only a real destination
        // combined with the cross-chain method title produces the "SendTo" label.
        if(payTransactionModel.getTransactionShowData().getToChainType()!=-1){
            Coin toCoin=payTransactionModel.getTransactionShowData().getToServiceChainType().getCoin();
            if(methodStr.equals(MsgType.CROSS_CHAIN_TO_FX.getTitle())){
               // Example: a destination coin described as "FX" gives the label "SendToFX".
               String text="SendTo"+toCoin.getDescribe();
               tvType.setText(text);
               return;
            }
        }
        tvType.setText(methodStr);
    }

    public void setFxcType(){
        FunctionXTransationData functionXTransationData=payTransactionModel.getPayTransactionData().getNoneTransationData();
        // A transaction without FX message data is labelled a plain transfer.
        if(functionXTransationData.getFxData()==null){
            tvType.setText(MsgType.TRANSFER.getTitle());
            return;
        }
        MsgType msgType= functionXTransationData.getFxData().getMsgType();
        String titleText;
        switch (msgType){
            // Both message types share the same "SendTo" plus destination-coin label. Every other
            // message type shows its own title.
            case MSG_TRANSFER:
            case MSG_SEND_TO_EXTERNAL:
                Coin toCoin=payTransactionModel.getTransactionShowData().getToServiceChainType().getCoin();
                titleText="SendTo"+toCoin.getDescribe();
                break;
            default:
                titleText=msgType.getTitle();
        }
        tvType.setText(titleText);
    }

    public void setFxcFee(){

        // Uses the separate fxFee amount, so decimals and denom come from that model and not from
        // the coin.
        AmountModel amountModel=payTransactionModel.getTransactionShowData().getFxFee();
        tvDigitalFee.setAutoSplitText(BalanceUtils.formatDigitalBalance(amountModel.getDecimals(),amountModel.getAmount())+" "+amountModel.getDenom());
        tvFeeLegal.setVisibility(View.GONE);
    }

    public void setBitcoinType(){
        tvType.setText(MsgType.TRANSFER.getTitle());
    }

    public void setTronType(){
        TronTransationData tronTransationData=payTransactionModel.getPayTransactionData().getTronTransationData();
        TronTranserType tronTranserType=tronTransationData.getTronTranserType();
        // Only contract transfers carry call data to decode. Freeze transfers get the freeze
        // title, and every other Tron type is labelled a transfer.
        if(tronTranserType==TronTranserType.TRANSFER_CONTRACT){
            // A 0x prefix is added before the method id is extracted, so the data is passed on in
            // prefixed hex form.
            String inputDatas=Numeric.prependHexPrefix(tronTransationData.getData());
            String methodId=MethodIdUtils.methodId(inputDatas);
            String titleText;
            MsgType msgType= MsgType.getMethodId(methodId);
            switch (msgType){
                case CROSS_CHAIN_TO_FX:
                    Coin toCoin=payTransactionModel.getTransactionShowData().getToServiceChainType().getCoin();
                    titleText="SendTo"+toCoin.getDescribe();
                    break;
                default:
                    // Looks the method id up again instead of reusing msgType, which gives the
                    // same title.
                    titleText= MsgType.getMethodId(methodId).getTitle();
            }
            tvType.setText(titleText);
        }else if(tronTranserType==TronTranserType.TRANSFER_FREEZE){
            tvType.setText(MsgType.FREEZE.getTitle());
        }else{
            tvType.setText(MsgType.TRANSFER.getTitle());
        }
    }

    public void setTronFee(String tronFee){
        // The caller supplies the number, with or without ≈, and only the TRON symbol is appended
        // here.
        tvDigitalFee.setAutoSplitText(tronFee+" "+Coin.TRON.getSymbol());
    }

    /**
     * 比特币手续费
     */
    public void setBitcoinFee(){
        Coin coin=payTransactionModel.getCoin();
        PayTransactionData payTransactionData=payTransactionModel.getPayTransactionData();
        BitcoinTransationData bitcoinTransationData=payTransactionData.getBitcoinTransationData();
        // The fee from the Bitcoin transaction data is converted from its smallest unit with
        // Bitcoin decimals, then the coin's symbol is appended.
        String fee= TokenAmountConvert.INSTANCE.fromWei(bitcoinTransationData.getFee(),Coin.BITCOIN.getDecimals())+" "+coin.getSymbol();
        tvDigitalFee.setAutoSplitText(fee);
    }


    public void setCrossChainViewStyle(BlockState fromBlockState,BlockState toBlockState){

    }

    /**
     * The spinners and the check icons are always shown opposite each other. FAIL and REPLACED
     * switch the icons to the warning drawable, and no branch switches them back.
     */
    public void setLoadingViewStyle(boolean isLoading,BlockState blockState){
        bigLoading.setVisibility(isLoading?View.VISIBLE:View.GONE);
        smallLoading.setVisibility(isLoading?View.VISIBLE:View.GONE);
        bigCheck.setVisibility(isLoading?View.GONE:View.VISIBLE);
        smallCheck.setVisibility(isLoading?View.GONE:View.VISIBLE);
        // The header status and tip are refreshed before the titles, so all texts reflect the same
        // state after one call.
        setLayoutStateType(blockState);
        setTipsType(blockState);
        switch (blockState){
            case PENDING:
                tvTitleStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_5B8FF9));
                tvTitleStatus.setText(R.string.token_history_pending);
                tvBroadcastTxTitle.setText(R.string.broadcast_tx_transaction_pending_title);
                tvTitle.setText(R.string.broadcast_tx_transaction_pending_title);
                break;
            case SUCCESS:
                tvTitleStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_50FFFFFF));
                tvTitleStatus.setText(R.string.token_history_success);
                tvBroadcastTxTitle.setText(R.string.ox_transaction_completed);
                tvTitle.setText(R.string.ox_transaction_completed);
                break;
            case FAIL:
                tvTitleStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_FA6237));
                tvTitleStatus.setText(R.string.token_history_failed);
                tvBroadcastTxTitle.setText(R.string.notice_transaction_failed_title);
                tvTitle.setText(R.string.notice_transaction_failed_title);
                bigCheck.setBackgroundResource(R.drawable.warning);
                smallCheck.setBackgroundResource(R.drawable.warning);
                break;
            case REPLACED:
                tvTitleStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_FA6237));
                tvTitleStatus.setText("Replaced");
                tvBroadcastTxTitle.setText(R.string.notice_transaction_failed_title);
                tvTitle.setText(R.string.notice_transaction_failed_title);
                bigCheck.setBackgroundResource(R.drawable.warning);
                smallCheck.setBackgroundResource(R.drawable.warning);
                break;
        }
    }

    /**
     * Gets the view model from the shared factory and observes its block-hash results tied to this
     * fragment's lifecycle, so updates stop once the fragment is destroyed.
     */
    public void transactionMonitor(){
        BlockQueryViewModelFactory blockQueryViewModelFactory=BlockQueryViewModelFactory.getFactory();
        BlockQueryViewModel blockQueryViewModel=blockQueryViewModelFactory.create(BlockQueryViewModel.class);
        blockQueryViewModel.getBlockHashResult().observe(this,blockChangedModel -> {
            List<TransactionModel> transactionModels= blockChangedModel.getTransactionModel();
            BlockTaskState blockTaskState=blockChangedModel.getTaskState();
            String hash=transationResult.getHash();
            switch (payTransactionModel.getCoin().getParentCoin()){
                case FX_COIN:
                    // On FX the stored hash is compared in 0x-prefixed form. Other chains compare
                    // the hash unchanged.
                    hash= Numeric.prependHexPrefix(hash);
                    break;
                default:
                    break;
            }
            // Only SUCCESS and CROSS_CHAIN_BUILD task results are read. Any other task state
            // leaves the UI untouched.
            if(blockTaskState==BlockTaskState.SUCCESS || blockTaskState==BlockTaskState.CROSS_CHAIN_BUILD){
                // Every model whose hash matches is applied in list order, so with duplicates the
                // last one decides what is shown.
                for(int i=0;i<transactionModels.size();i++){
                    TransactionModel transactionModel=transactionModels.get(i);
                    if(hash.equals(transactionModel.getHash())){
                        String fee=transactionModel.getFees();
                        int state=transactionModel.getState();
                        // A pending state keeps the spinners running. Any other state stops them
                        // and shows the check or warning icon.
                        if(BlockState.valueOf(state)==BlockState.PENDING){
                            setMonitorModify(true,fee, BlockState.valueOf(state),transactionModel);
                        }else{
                            setMonitorModify(false,fee, BlockState.valueOf(state),transactionModel);
                        }

                    }
                }
            }
        });
    }

    /**
     * Drives the collapsing header. The state callback toggles toolbar visibility, and the offset
     * callback fades the header and toolbar together.
     */
    private AppBarStateChangeListener addOnOffsetChangedListener=new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            switch (state) {
                case EXPANDED:
                    //展开状态
                    toolbar.setVisibility(View.INVISIBLE);
                    break;
                case COLLAPSED:
                    //折叠状态
                    toolbar.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onOffsetChanged(int verticalOffset, AppBarLayout appBarLayout) {

        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            super.onOffsetChanged(appBarLayout, verticalOffset);
            int scrollRange = appBarLayout.getTotalScrollRange();
            // verticalOffset is zero when expanded and negative while collapsing, so alpha runs
            // from 0 to 1. Example: a range of 200 and an offset of -25 give alpha 0.125, header
            // alpha 0.5 and toolbar alpha 0.125.
            float alpha = -(float)verticalOffset / scrollRange;
            // header fades out four times faster than the collapse progress
            linearLayout.setAlpha(1-alpha*4);
            // The toolbar is only ever shown here. Hiding it again is left to the EXPANDED state
            // callback.
            if(alpha > 0){
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setAlpha(alpha);
            }
        }
    };

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    @OnClick({R.id.tv_link, R.id.rl_layout_help, R.id.btn_home, R.id.btn_done})
    public void clickView(View view) {
        // Done and home dismiss first and then navigate. The link opens an explorer page for the
        // hash, and help opens a support article.
        switch (view.getId()) {
            case R.id.btn_done:
                dismiss();
                clickDone();
                break;
            case R.id.tv_link:
                String hash = transationResult.getHash();
                // The three FX coins need the 0x-prefixed hash for the explorer URL. The missing
                // break falls into an empty default, so nothing else runs.
                switch (payTransactionModel.getCoin()) {
                    case FX_COIN:
                    case FX_RALVOVEL:
                    case FX_DEX:
                        hash = Numeric.prependHexPrefix(transationResult.getHash());
                    default:
                }
                String url = BlockLinkUtils.getBlockLinkUrl(payTransactionModel.getCoin(), ExplorerType.HASH, hash);
                // An empty URL means no explorer is known for this coin, and then nothing opens.
                if (!TextUtils.isEmpty(url)) {
                    startWebActivity(url);
                }
                break;
            case R.id.rl_layout_help:
                AgreementWebViewUtils.open(mContext, "https://support.example/hc/en-us/articles/900005360883-What-if-the-transfer-is-unsuccessful-");
                break;
            case R.id.btn_home:
                dismiss();
                clickHome();
                break;
            default:
        }
    }
    @Override
    public void onBackClickListener() {
        super.onBackClickListener();
        clickBack();
    }
    private void startWebActivity(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The page URL is passed to WebViewActivity under the key_url extra.
        intent.putExtra("key_url", url);
        startActivity(intent);
    }


    public void clickHome() {
        // Returns to the main screen through the app's activity manager.
        ActivityManager.getInstance().goHomeActivity(NewMainActivity.class);
    }

    /**
     * Pops each of the seven flow screens that can lead to this dialog, then notifies the caller.
     * postValue delivers the true to observers on the main thread.
     */
    public void clickDone() {
        String TAG="BasePaySuccessDialogFragment";
        Log.d(TAG, "clickDone: ");
        ActivityManager.getInstance().popActivity(SendAmountActivity.class);
        ActivityManager.getInstance().popActivity(SendAddressActivity.class);
        ActivityManager.getInstance().popActivity(PxsSwapActivity.class);
        ActivityManager.getInstance().popActivity(StakingClaimActivity.class);
        ActivityManager.getInstance().popActivity(StakingTransactionActivity.class);
        ActivityManager.getInstance().popActivity(DepositActivity.class);
        ActivityManager.getInstance().popActivity(WithdrawActivity.class);
        if(done!=null){
            done.postValue(true);
        }
    }

    /**
     * Mirrors clickDone step for step, but reports through the back LiveData so the caller can
     * tell the two exits apart.
     */
    public void clickBack(){
        String TAG="BasePaySuccessDialogFragment";
        Log.d(TAG, "clickBack: ");
        ActivityManager.getInstance().popActivity(SendAmountActivity.class);
        ActivityManager.getInstance().popActivity(SendAddressActivity.class);
        ActivityManager.getInstance().popActivity(PxsSwapActivity.class);
        ActivityManager.getInstance().popActivity(StakingClaimActivity.class);
        ActivityManager.getInstance().popActivity(StakingTransactionActivity.class);
        ActivityManager.getInstance().popActivity(DepositActivity.class);
        ActivityManager.getInstance().popActivity(WithdrawActivity.class);
        if(back!=null){
            back.postValue(true);
        }
    }

    /**
     * The static dialog field refers to the most recently shown instance until it is destroyed.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Assigned after super.show, so the field is only set once the show transaction has been
        // issued.
        dialog = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only when it still points at this instance, so destroying an older
        // dialog does not drop the reference to a newer one.
        if (dialog == this) {
            dialog = null;
        }
    }

}
