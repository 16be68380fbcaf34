/*
 * Shows a searchable list of validators for one coin in a RecyclerView, with a search box in the
 * header and a label showing the result count. The list comes in through setValidators, which may
 * run before or after initView: the list is stored either way and handed to the adapter once the
 * adapter exists. Typing filters by validator name through an Rx pipeline. A filter result is
 * applied only if the box still holds the same text. Tapping an item opens
 * ValidatorOverviewActivity with the item, the coin and the constructor's model as extras.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.adapter.ValidatorListAdapter;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionxBeta.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AllValidatorsFragment extends BaseFragment implements OnItemClickListener, TextWatcher {

    @BindView(R.id.rv_coin)
    RecyclerView rvCoin;
    @BindView(com.ralvovel.functionx.R.id.tv_num)
    AppCompatTextView tvNum;
    private AppCompatEditText appEditText;
    private ValidatorListAdapter validatorListAdapter;
    /**
     * Full unfiltered list. Filtering always reads from it, and an empty query restores it.
     */
    private List<ValidatorListModel> validatorListModelList;
    private Coin coin;
    /**
     * Passed as the third extra when an item is opened, alongside the tapped item itself.
     */
    private ValidatorListModel validatorListModel;
    /**
     * Posts the delayed refocus runnable; its pending callbacks are cleared in onDestroyView.
     */
    private Handler handler = new Handler();

    public AllValidatorsFragment() {
    }

    public AllValidatorsFragment(Coin coin, ValidatorListModel validatorListModel) {
        this.coin = coin;
        this.validatorListModel = validatorListModel;
    }

    @Override
    protected int getLayoutId() {
        return com.ralvovel.functionx.R.layout.fragment_all_validators;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvCoin.setLayoutManager(linearLayoutManager);
        // setValidators may have stored a list before the view existed, so an empty list is
        // created only when none was given.
        if (validatorListModelList == null) {
            validatorListModelList = new ArrayList<>();
        }
        validatorListAdapter = new ValidatorListAdapter(validatorListModelList);
        rvCoin.setAdapter(validatorListAdapter);
        validatorListAdapter.setCoin(coin);
        // Shows the count of the stored list, which is empty until data arrives.
        upDataNum();
        View head = LayoutInflater.from(getContext()).inflate(com.ralvovel.functionx.R.layout.layout_all_validator_head, null);
        appEditText = head.findViewById(com.ralvovel.functionx.R.id.edit_coin);
        appEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    appEditText.setBackgroundResource(com.ralvovel.functionx.R.drawable.shape_rectangle_radius28_ffffff_1);
                } else {
                    appEditText.setBackgroundResource(com.ralvovel.functionx.R.drawable.shape_rectangle_radius28_ffffff);
                }
            }
        });
        // The keyboard action moves focus to the next focusable view below. Returning true marks
        // the action as handled.
        appEditText.setOnEditorActionListener((v, actionId, event) -> {
            //去焦点
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (nextView != null) {
                nextView.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });
        validatorListAdapter.addHeaderView(head);
        validatorListAdapter.setOnItemClickListener(this);
        validatorListAdapter.setEmptyView(com.ralvovel.functionx.R.layout.public_layout_empty);
        // Keeps the search header visible while the list is empty, so a query that matched nothing
        // can still be edited.
        validatorListAdapter.setHeaderWithEmptyEnable(true);
        appEditText.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    public void setValidators(List<ValidatorListModel> validatorListModelList) {
        this.validatorListModelList = validatorListModelList;
        // Before initView the adapter is null, so only the field is set; initView wraps that
        // stored list later.
        if (validatorListAdapter == null) return;
        validatorListAdapter.setNewInstance(validatorListModelList);
        upDataNum();
        // Restores the empty view if the adapter has none at this point.
        if (validatorListAdapter.getEmptyLayout() == null) {
            validatorListAdapter.setEmptyView(com.ralvovel.functionx.R.layout.public_layout_empty);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the adapter's current data, which may be a filtered subset rather than the
        // full list.
        ValidatorListModel itemDetailModel = validatorListAdapter.getData().get(position);
        // Items flagged as not clickable do nothing when tapped.
        if (itemDetailModel.isNotClick()) {
            return;
        }
        Intent itValidatorOverview = new Intent(mContext, ValidatorOverviewActivity.class);
        itValidatorOverview.putExtra("key_data", itemDetailModel);
        itValidatorOverview.putExtra("key_data2", coin);
        itValidatorOverview.putExtra("key_data3", validatorListModel);
        startActivity(itValidatorOverview);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter receives every query, including an empty one.
        validatorListAdapter.setSearchText(s.toString());
        // An empty query restores the full list at once, with no filtering. For example, typing
        // "ab" and then deleting it back to "" shows everything immediately, and any late filter
        // result for "ab" is dropped by the check in accept.
        if (TextUtils.isEmpty(s)) {
            validatorListAdapter.setNewInstance(validatorListModelList);
            upDataNum();
        } else {
            searchFilterCoin(s.toString());
        }
        // Every keystroke schedules a refocus 100 ms later, so several can be pending at once.
        handler.postDelayed(runnable, 100);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void upDataNum() {
        // The count is the size of the adapter's data, so it reflects the filtered result.
        tvNum.setText(String.format(getString(com.ralvovel.functionx.R.string.select_token_result), validatorListAdapter.getData().size() + ""));
    }

    /**
     * Case-insensitive substring match on validator names; items with a null name never match. For
     * example, the query "Node" matches "my-node-1".
     */
    private void searchFilterCoin(final String text) {
        Observable.fromCallable(new Callable<List<ValidatorListModel>>() {
                    @Override
                    public List<ValidatorListModel> call() throws Exception {
                        List<ValidatorListModel> validatorListModelList1 = new ArrayList<>();
                        for (ValidatorListModel validatorListModel : validatorListModelList) {
                            if (validatorListModel.getValidatorName() != null && validatorListModel.getValidatorName().toLowerCase().contains(text.toLowerCase())) {
                                validatorListModelList1.add(validatorListModel);
                            }
                        }
                        return validatorListModelList1;
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Consumer<List<ValidatorListModel>>() {
                    @Override
                    public void accept(List<ValidatorListModel> validatorListModelList) throws Exception {
                        // Drops a stale result. For example, a result for "va" that arrives after
                        // "val" has been typed no longer matches the box and is ignored.
                        if (!text.equals(String.valueOf(appEditText.getText()))) {
                            return;
                        }
                        validatorListAdapter.setNewInstance(validatorListModelList);
                        upDataNum();
                    }
                }, new Consumer<Throwable>() {
                    // A failure leaves the displayed list and count unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Makes the search box focusable again and gives it focus.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            appEditText.setFocusable(true);
            appEditText.setFocusableInTouchMode(true);
            appEditText.requestFocus();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any refocus callbacks still queued, so none runs against a destroyed view.
        handler.removeCallbacks(runnable);
    }
}
