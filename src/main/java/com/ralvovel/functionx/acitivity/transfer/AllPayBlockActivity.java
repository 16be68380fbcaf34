/*
 * Runs the payment screen as a two-page pager with swiping turned off. Page 0 is a contract-check
 * page and page 1 is a transaction-progress page, both built from a PayTransactionModel parsed
 * from the intent's "key_data" JSON. initData shows the progress page and asks ChainService to
 * send. contractAddressVerify chains three async calls (fetch the recipient's code, verify it with
 * XwalletService, check the reported block), moves the check page's step counter as each succeeds,
 * and sends each final outcome through setShowMsg. The check page's buttons come back as
 * PayBlockLisener callbacks, and hiding or leaving the screen posts a TransactionEvent on the
 * default EventBus.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.http.ObserverObjectCallback;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.ViewPagerAdapter;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.hubservice.ChainService;
import com.ralvovel.functionx.listener.PayBlockLisener;
import com.ralvovel.functionx.model.ContractAddressVerifyModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.BlockCircularView;
import com.ralvovel.functionx.view.NoScrollViewPager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllPayBlockActivity extends BasePayAnimActivity implements PayBlockLisener {

    /**
     * Swiping is turned off in initView, so pages change only through setCurrentItem.
     */
    @BindView(R.id.vp_block)
    NoScrollViewPager vpBlock;
    /**
     * Set in initView and passed to the progress fragment and to every startPay call in this
     * class.
     */
    private PayTransactionModel payTransactionModel;
    /**
     * Receives the step counter and the final result from contractAddressVerify through
     * setConnectionStep, setStateSuccess and setStateError.
     */
    private PayBlockCheckFragment payBlockCheckFragment;
    private PayBlockTxFragment payBlockTxFragment;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_pay_block;
    }

    @Override
    protected void initView() {

        // Parsed before the fragments are built, because the progress fragment is given this model
        // when it is created.
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);

        List<Fragment> data = new ArrayList<>();

        vpBlock.setScroll(false);
        payBlockCheckFragment = PayBlockCheckFragment.getInstance(this);
        payBlockTxFragment = PayBlockTxFragment.getInstance(payTransactionModel, this);
        // The add order fixes the page indices: 0 is the check page and 1 is the progress page,
        // which every setCurrentItem(1) call relies on.
        data.add(payBlockCheckFragment);
        data.add(payBlockTxFragment);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), data);
        vpBlock.setAdapter(viewPagerAdapter);


    }

    @Override
    protected void initData() {
        //跳过合约交监测，跳转到交易进度
        vpBlock.setCurrentItem(1);
        // startPay runs straight away here, so contractAddressVerify is not started from this
        // path. A screen re-created while the send runs does not send it again: its result still
        // comes as a TransactionEvent.
        if (savedInstanceState == null) {
            ChainService.getInstance().startPay(payTransactionModel);
        }
    }

    public void contractAddressVerify(){
        // The transaction's to-address is the contract whose code is fetched and verified.
        final String contract = payTransactionModel.getPayTransactionData().getEthereumTransationData().getToAddress();
        EthereumService.getInstance(Coin.ETHEREUM).ethGetCode(contract).subscribe(
                new ObserverObjectCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // Step 1 of 3 is done once the code has been fetched; the result is cast
                        // to String and sent on for verification.
                        payBlockCheckFragment.setConnectionStep(1);
                        String ethCode = (String) result;
                        XwalletService.getInstance().contractAddressVerify(ethCode, contract)
                                .subscribe(new ObserverCallback<ContractAddressVerifyModel>() {
                                    @Override
                                    public void onSuccess(ContractAddressVerifyModel contractAddressVerifyModel) {
                                        payBlockCheckFragment.setConnectionStep(2);
                                        int level = contractAddressVerifyModel.getLevel();
                                        BigInteger blockNumber = contractAddressVerifyModel.getBlockNumber();
                                        String blockHash = contractAddressVerifyModel.getBlockHash();
                                        String msg = contractAddressVerifyModel.getMsg();
                                        // Any non-zero level ends the check as a security failure
                                        // and shows the server's message; only level 0 goes on to
                                        // the block check.
                                        if (0 != level) {
                                            setShowMsg(false, 0, getString(R.string.broadcast_tx_security_error_subtitle), msg, BlockCircularView.TYPE.FAIL);
                                        } else {
                                            //核实合约真伪后，去验证发起交易高度
                                            EthereumService.getInstance(Coin.ETHEREUM).ethGetBlockByNumber(blockNumber, blockHash)
                                                    .subscribe(new ObserverObjectCallback() {
                                                        @Override
                                                        public void onSuccess(Object result) {
                                                            payBlockCheckFragment.setConnectionStep(3);
                                                            // The result is cast to Boolean. True takes the
                                                            // success path with its delayed send, and false
                                                            // shows the block-height error. The strings are
                                                            // passed either way but are used only when state is
                                                            // false.
                                                            boolean state = (Boolean) result;
                                                            setShowMsg(state, 0,
                                                                    getString(R.string.broadcast_tx_security_error_subtitle),
                                                                    getString(R.string.error_block_height),
                                                                    BlockCircularView.TYPE.FAIL);

                                                        }

                                                        @Override
                                                        public void onFailure(Throwable e, int errorCode, String errorMessage) {
                                                            // A failed block check is shown as an unknown result
                                                            // rather than as a security error.
                                                            setShowMsg(false, errorCode, getString(R.string.broadcast_tx_security_unknown_subtitle), errorMessage, BlockCircularView.TYPE.FAIL_UNKNOWN);
                                                        }
                                                    });

                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e, int errorCode, String errorMessage) {
                                        setShowMsg(false, errorCode, getString(R.string.broadcast_tx_security_unknown_subtitle), errorMessage, BlockCircularView.TYPE.FAIL_UNKNOWN);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMessage) {
                        // A failed code fetch uses the error subtitle but the FAIL_UNKNOWN type,
                        // so the title shows the unknown text.
                        setShowMsg(false, errorCode, getString(R.string.broadcast_tx_security_error_subtitle), errorMessage, BlockCircularView.TYPE.FAIL_UNKNOWN);
                    }
                });
    }

    /**
     * Adjusts the texts for two error codes before showing the result. 202005 replaces the
     * subtitle with the unknown-result text, and 202128 replaces the detail with the contract-code
     * error. Any other code, including the 0 passed on non-network outcomes, leaves both
     * unchanged, and because of the else-if a code never changes both.
     */
    public void setShowMsg(boolean state, int errorCode, String notice, String errorMessage, BlockCircularView.TYPE type) {
        if (202005==errorCode){
            notice = getString(R.string.broadcast_tx_security_unknown_subtitle);
        } else if (202128 == errorCode){
            errorMessage = getString(R.string.error_contract_code);
        }
        setBlockCheckingState(state,type, notice, errorMessage);
    }


    /**
     * 显示检测结果，成功时延迟后进入交易进度
     */
    private void setBlockCheckingState(boolean state, BlockCircularView.TYPE type, String notice, String errorMessage){

        setStateError(state, type, notice, errorMessage);
        if (state){
            payBlockCheckFragment.setStateSuccess();
            // A one-second delay keeps the success state visible before the screen switches to
            // page 1 and starts the send. The Handler is bound to the Looper of the thread that
            // creates it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vpBlock.setCurrentItem(1);
                    ChainService.getInstance().startPay(payTransactionModel);
                }
            }, 1000L);
        }
    }

    /**
     * Shows either the success state or the failure of the given type on the check page; notice
     * and errorMessage are used only when state is false.
     */
    public void setStateError(boolean state, BlockCircularView.TYPE type, String notice, String errorMessage) {
        if (state){
            payBlockCheckFragment.setStateSuccess();
        }else {
            payBlockCheckFragment.setStateError(type, notice, errorMessage);
        }
    }

    @Override
    public void onActionPayBlockHide() {
        // finishAfterTransition does not go through onBackPressed, so this path posts HIDE and no
        // BACK.
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.HIDE));
        finishAfterTransition();
    }




    @Override
    public void onActionPayBlockClose() {
        // Goes through onBackPressed so that closing also posts BACK.
        onBackPressed();
    }

    @Override
    public void onActionPayBlockContinue() {
        // Skips the rest of the check: shows the progress page and starts the send at once.
        vpBlock.setCurrentItem(1);
        ChainService.getInstance().startPay(payTransactionModel);
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, and BACK is posted afterwards.
        super.onBackPressed();
        sendBack();
    }

    /**
     * Posts BACK on the default EventBus; onBackPressed calls it.
     */
    public void sendBack(){
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }
}
