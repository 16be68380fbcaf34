/*
 * Shows the list of depositable assets delivered by CryptoBankViewModel, filters it by coin symbol
 * as the user types, and opens AssetsOverviewActivity for a tapped row. initData subscribes to the
 * view model. Each delivered list replaces data and is run through searchFilterCoin with the
 * current searchText, so a query typed before the list arrives still applies. The text watcher
 * keeps searchText in step with the edit box and either restores the full list or refilters,
 * showing layoutEmpty when nothing matches. After each keystroke a delayed runnable gives focus
 * back to the edit box, and onDestroy cancels any pending one.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.DepositAllAssetsAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.viewmodel.CryptoBankViewModel;
import com.ralvovel.functionx.viewmodel.CryptoBankViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class DepositAllAssetsActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView tvSubTitleCenter;
    @BindView(R.id.img_toolbar_right)
    ImageView imgToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.ralvovel.functionxBeta.R.id.rv_assets)
    RecyclerView rvAssets;
    @BindView(R.id.edit_coin)
    EditText appEditText;

    /**
     * Full unfiltered list from the view model; filtering builds new lists and leaves this one as
     * it is.
     */
    private List<EarnDefiModel> data;
    private DepositAllAssetsAdapter depositAllAssetsAdapter;
    /**
     * Current query, written by the text watcher and read by searchFilterCoin.
     */
    private String searchText;

    /**
     * Created on the thread that builds the activity, so posted runnables run on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    /**
     * Makes the edit box focusable again and requests focus; it is posted 5 ms after every text
     * change, so it runs after the list update that the change triggered.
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
    protected int getContentViewId() {
        return R.layout.activity_deposit_all_assets;
    }




    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.crypto_bank_all_assets));
        // The empty state starts hidden; it appears only when a filter matches nothing.
        layoutEmpty.setVisibility(View.GONE);

        data = new ArrayList<>();
        depositAllAssetsAdapter = new DepositAllAssetsAdapter(data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvAssets.setLayoutManager(layoutManager);
        rvAssets.setAdapter(depositAllAssetsAdapter);
        // The header is added to the adapter, so this call must come after the adapter is created.
        addRecyleHead();
        depositAllAssetsAdapter.setOnItemClickListener(this);
        rvAssets.setHasFixedSize(true);

        // Swaps the search box background between its focused and unfocused shapes.
        appEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                appEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
            } else {
                appEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            }
        });
        // Any editor action moves focus to the next view below, if there is one; returning true
        // consumes the action.
        appEditText.setOnEditorActionListener((v, actionId, event) -> {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (nextView != null) {
                nextView.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });

        appEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        CryptoBankViewModelFactory bankViewModelFactory = new CryptoBankViewModelFactory();
        // Scoped to this activity through ViewModelProviders, so the same view model instance is
        // returned while the activity lives.
        CryptoBankViewModel cryptoBankViewModel = ViewModelProviders.of(this, bankViewModelFactory).get(CryptoBankViewModel.class);
        cryptoBankViewModel.progress().observe(this, this::isShowDialog);
        // Each emitted earn list goes to resultEarnList, which stores it and reapplies the filter.
        cryptoBankViewModel.listenerEarnList().observe(this, this::resultEarnList);


    }

    /**
     * Inflates the list header with no parent, attaches it to the adapter and makes its deposit
     * section visible.
     */
    private void addRecyleHead() {
        View selectCoinHead = LayoutInflater.from(mContext).inflate(R.layout.layout_assets_head, null);
        depositAllAssetsAdapter.addHeaderView(selectCoinHead);
        View depositView = selectCoinHead.findViewById(R.id.rl_layout_deposit_header);
        depositView.setVisibility(View.VISIBLE);

    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            // The adapter receives every query, including an empty one.
            depositAllAssetsAdapter.setSearchText(s.toString());

            // An empty query puts the full list back directly and hides the empty state, without
            // going through searchFilterCoin.
            if (TextUtils.isEmpty(s)) {
                searchText = s.toString();
                depositAllAssetsAdapter.setNewInstance(data);
                layoutEmpty.setVisibility(View.GONE);
            } else {
                searchText = s.toString();
                searchFilterCoin();
            }
            //调起键盘
            handler.postDelayed(runnable, 5);


        }

        @Override
        public void afterTextChanged(final Editable s) {

        }


    };


    /**
     * Rebuilds the shown list from data. Rows with a null symbol are skipped, and when searchText
     * is non-empty only symbols containing it, ignoring case, are kept. For example, the query
     * "et" keeps "ETH" and "WETH" but not "DAI". An empty result shows layoutEmpty.
     */
    private void searchFilterCoin() {

        List<EarnDefiModel> newData = new ArrayList<>();
        for (EarnDefiModel earnDefiModel : data) {
            if (earnDefiModel.getTagCoinModel().getSymbol() == null) {
                continue;
            }
            if (!TextUtils.isEmpty(searchText)) {
                if (earnDefiModel.getTagCoinModel().getSymbol().toLowerCase().contains(searchText.toLowerCase())
                        || earnDefiModel.getTagCoinModel().getSymbol().toLowerCase().contains(searchText.toLowerCase())) {
                    newData.add(earnDefiModel);
                }
            } else {
                newData.add(earnDefiModel);
            }
        }
        depositAllAssetsAdapter.setNewInstance(newData);
        depositAllAssetsAdapter.notifyDataSetChanged();
        if (newData.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the full list and reapplies the current query, so results that arrive in the middle
     * of a search stay filtered.
     */
    private void resultEarnList(List<EarnDefiModel> data) {
        this.data = data;
        searchFilterCoin();
    }

    /**
     * Mirrors the view model's loading flag with the base class progress dialog.
     */
    private void isShowDialog(Boolean is) {
        if (is) {
            showDialog();
        } else {
            cancelDialog();
        }
    }


    /**
     * Reads the tapped item from the adapter's current list, which is the filtered one while a
     * query is active, and passes it to AssetsOverviewActivity under "key_data".
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent it = new Intent(mContext, AssetsOverviewActivity.class);
        EarnDefiModel earnDefiModel = (EarnDefiModel) adapter.getData().get(position);
        it.putExtra("key_data", earnDefiModel);
        startActivity(it);
    }

    /**
     * Drops a pending refocus so it cannot touch the edit box after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消
        handler.removeCallbacks(runnable);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of the inflated layout.
        ButterKnife.bind(this);
    }
}
