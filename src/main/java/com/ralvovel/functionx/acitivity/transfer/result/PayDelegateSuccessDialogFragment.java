/*
 * Result dialog for staking transactions, built on BasePaySuccessDialogFragment. setAmount shows
 * reward withdrawals differently from other transactions. Back and done both run the base action
 * and then rearrange the screen stack through ActivityManager, based on the transaction's message
 * type.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.content.Intent;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.functionx.acitivity.delegator.DelegateActivity;
import com.ralvovel.functionx.acitivity.delegator.MyDelegatorsActivity;
import com.ralvovel.functionx.acitivity.delegator.RewardsActivity;
import com.ralvovel.functionx.acitivity.delegator.UnDelegateActivity;
import com.ralvovel.functionx.acitivity.delegator.ValidatorOverviewActivity;
import com.ralvovel.functionx.acitivity.delegator.ValidatorsActivity;
import com.ralvovel.functionx.model.PayTransactionModel;

public class PayDelegateSuccessDialogFragment extends BasePaySuccessDialogFragment {
    private boolean isAgainDelegate;
    /**
     * The same model passed to the base, kept here for the message-type checks.
     */
    private PayTransactionModel payTransactionModel;

    public static PayDelegateSuccessDialogFragment getInstance(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new PayDelegateSuccessDialogFragment(payTransactionModel, transationResult);
    }

    public PayDelegateSuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        super(payTransactionModel, transationResult, null, null);
        this.payTransactionModel = payTransactionModel;
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public PayDelegateSuccessDialogFragment setAgainDelegate(boolean againDelegate) {
        isAgainDelegate = againDelegate;
        return this;
    }

    @Override
    public void setAmount() {
        MsgType msgType = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getMsgType();
        // Reward withdrawals show the show-data amount string as it is; every other type uses the
        // base setAmount.
        if (msgType == MsgType.MSG_WITHDRAW_DELEGATION_REWARD) {
            tvDigitalBalance.setText(payTransactionModel.getTransactionShowData().getAmount().getAmount());
        } else {
            super.setAmount();
        }
    }

    @Override
    public void clickBack() {
        // Back and done share the same navigation, run after the base action.
        super.clickBack();
        startActivity();
    }

    @Override
    public void clickDone() {
        super.clickDone();
        startActivity();
    }

    /**
     * This no-argument method is the class's own; the call that passes an Intent inside it goes to
     * Fragment's startActivity overload.
     */
    public void startActivity() {
        // Close the delegation screens; after a delegate or redelegate, open My Delegators if it isn't already on the stack
        switch (payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getMsgType()) {
            case MSG_DELEGATE:
            case MSG_BEGIN_REDELEAGTE:
                ActivityManager.getInstance().popActivity(ValidatorsActivity.class);
                ActivityManager.getInstance().popActivity(ValidatorOverviewActivity.class);
                ActivityManager.getInstance().popActivity(DelegateActivity.class);
                ActivityManager.getInstance().popActivity(UnDelegateActivity.class);
                ActivityManager.getInstance().popActivity(RewardsActivity.class);
                // True when a MyDelegatorsActivity is already on the managed stack, so a second
                // one is not opened.
                boolean isStack = ActivityManager.getInstance().getStackActivity(MyDelegatorsActivity.class);
                if (!isStack) {
                    Intent itMyDelegators = new Intent(getActivity(), MyDelegatorsActivity.class);
                    // Hands the coin to MyDelegatorsActivity under the "key_data" extra.
                    itMyDelegators.putExtra("key_data", payTransactionModel.getCoin());
                    startActivity(itMyDelegators);
                }
                break;
            // Undelegation and reward withdrawal only close the delegation screens and open
            // nothing; other message types do nothing, and a null type throws in the switch.
            case MSG_UNDELEGATE:
            case MSG_WITHDRAW_DELEGATION_REWARD:
                ActivityManager.getInstance().popActivity(ValidatorsActivity.class);
                ActivityManager.getInstance().popActivity(ValidatorOverviewActivity.class);
                ActivityManager.getInstance().popActivity(DelegateActivity.class);
                ActivityManager.getInstance().popActivity(UnDelegateActivity.class);
                ActivityManager.getInstance().popActivity(RewardsActivity.class);
                break;
        }
    }
}
