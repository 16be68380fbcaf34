/*
 * Shows a staking-type transaction for confirmation on the shared pay screen. It adds "from" and
 * "to" address rows. It then uses the pending transaction's message type to hide the "total" row
 * and set the pay button text.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.functionx.R;

public class DelegateTransactionActivity extends BasePayTransactionActivity {

    @Override
    public void addBottomView() {
        // Rows show in call order. The first argument is the row's key, the same kind of key that
        // initData passes to cacheView.get.
        this.addBottomItemView("from", mContext.getString(R.string.from), getFromAddressInfo());
        this.addBottomItemView("to", mContext.getString(R.string.to), getToAddressInfo());
    }

    @Override
    protected void initData() {
        // The base setup runs first, so the branches below only change what differs for each
        // message type.
        super.initData();
        FunctionXTransationData mTxBase = payTransactionModel.getPayTransactionData().getNoneTransationData();
        if (mTxBase.getFxData().getMsgType() == MsgType.MSG_UNDELEGATE) { //解质押
            cacheView.get("total").setVisibility(View.GONE);
            btnPay.setText(R.string.fx_delegator_undelegate);
        } else if (mTxBase.getFxData().getMsgType() == MsgType.MSG_BEGIN_REDELEAGTE) { //转移质押
            btnPay.setText(R.string.redelegate);
            cacheView.get("total").setVisibility(View.GONE);
        } else if (mTxBase.getFxData().getMsgType() == MsgType.MSG_WITHDRAW_DELEGATION_REWARD) { //收获奖励
            cacheView.get("total").setVisibility(View.GONE);
        } else {
            btnPay.setText(R.string.broadcasttx_delegate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the ActivityManager stack once Android destroys it.
        ActivityManager.getInstance().popActivity(this);
    }

}
