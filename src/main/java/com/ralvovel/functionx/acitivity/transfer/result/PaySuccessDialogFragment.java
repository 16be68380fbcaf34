/*
 * Plain payment result dialog on BasePaySuccessDialogFragment, with the base's back handling. Done
 * is overridden to do nothing at all, so the base done action never runs here.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.functionx.model.PayTransactionModel;

public class PaySuccessDialogFragment extends BasePaySuccessDialogFragment {

    public static PaySuccessDialogFragment getInstance(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new PaySuccessDialogFragment(payTransactionModel, transationResult);
    }

    public PaySuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        super(payTransactionModel, transationResult, null, null);
    }

    @Override
    public void clickDone() {

    }

    @Override
    public void clickBack() {
        super.clickBack();
    }

}
