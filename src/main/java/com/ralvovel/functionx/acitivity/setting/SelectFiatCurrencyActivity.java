/*
 * Shows fiat currency units fetched from the wallet service and lets the user pick the one used
 * for displayed values. initView builds the adapter, the title decoration and the letter sidebar
 * around one shared list, then calls legalUnitAll, which shows a loading view and requests the
 * units. On success setSelectCoin fills and sorts that list in place and reveals the sidebar; on
 * failure a tappable error view retries the request. Tapping a row stores the chosen symbol,
 * clears cached rates and per-coin legal values, restarts rate loading and closes the screen.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectCoinAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.TitleItemDecorationUtils;
import com.ralvovel.functionx.view.LayoutSideBarView;
import com.ralvovel.functionx.view.SidebarView;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class SelectFiatCurrencyActivity extends BaseActivity {

    @BindView(R.id.rv_public_recyclerview)
    RecyclerView rvPublicRecyclerview;
    @BindView(R.id.layout_sidebar)
    LayoutSideBarView sbSidebar;

    SelectCoinAdapter mCoinAdapter;
    /**
     * Shared by reference with the adapter and the title decoration, so it is filled and reordered
     * in place rather than replaced.
     */
    List<LegalUnitModel.LegalUnit> mCoinList;

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_coin;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.settings_currency));
        mCoinList = new ArrayList<>();
        mCoinAdapter = new SelectCoinAdapter(mCoinList);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        rvPublicRecyclerview.addItemDecoration(new TitleItemDecorationUtils(this, mCoinList));
        rvPublicRecyclerview.setLayoutManager(layout);
        rvPublicRecyclerview.setAdapter(mCoinAdapter);
        // Hidden until units arrive; the success callback in legalUnitAll makes it visible.
        sbSidebar.setVisibility(View.GONE);
        mCoinAdapter.setOnItemClickListener((adapter, view, position) -> {
            WalletServiceViewModel rateServiceViewModel = WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class);
            // Cached data tied to the previous selection is dropped here: the last symbol list,
            // three preference keys, and further down each coin's and each address's legal price
            // and balance.
            rateServiceViewModel.getWalletServiceRepository().setLastSymbolList("");
            PreferencesUtil.removeKey(mContext, "key_account_rate");
            PreferencesUtil.removeKey(mContext, "key_account_exchange_rate");
            PreferencesUtil.removeKey(mContext, "key_account_RANK");
            // Symbol and symbol id come from the tapped row and are stored on the shared singleton
            // before startRate runs.
            RateSymbolUtils.getInstance().setSymbol(mCoinList.get(position).getSymbol());
            RateSymbolUtils.getInstance().setToSymbolId(mCoinList.get(position).getSymbolId());
            List<CoinModel> allCoinList = WalletDaoManager.getCoinListForIndex();
            for (CoinModel coinModel : allCoinList) {
                coinModel.setLegalPrice("");
                coinModel.setAllLegalBalance("");
                List<AddressModel> accountAddressList = coinModel.getAccountAddressList();
                for (AddressModel addressModel : accountAddressList) {
                    addressModel.setLegalBalance("");
                }
            }
            mCoinAdapter.setSelectPosition(position);
            mCoinAdapter.notifyDataSetChanged();
            // Runs only after the new symbol is stored and the cached values are blanked; finish
            // then returns to the previous screen.
            rateServiceViewModel.startRate();
            finish();
        });
        sbSidebar.setOnTouchLetterChangeListener(new SidebarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // 该字母首次出现的位置
                int pos = mCoinAdapter.getLetterPosition(letter);
                // getLetterPosition returns -1 when no row carries that letter, and nothing
                // scrolls in that case.
                if (pos != -1) {
                    rvPublicRecyclerview.scrollToPosition(pos);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvPublicRecyclerview.getLayoutManager();
                    // An offset of 0 puts the first matching row at the top of the list, where
                    // scrollToPosition alone only brings it into view.
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }

            @Override
            public void onCancelLetter() {

            }
        });
        legalUnitAll();
    }

    /**
     * Appends the fetched units to the shared list, so each call adds to whatever is already
     * there.
     */
    public void setSelectCoin(List<LegalUnitModel.LegalUnit> legalUnits) {
        mCoinList.addAll(legalUnits);
        // Orders by first character only, and List.sort is stable, so units sharing an initial
        // keep their fetched order: EUR, CNY, CAD becomes CNY, CAD, EUR. Each unit must have at
        // least one character, since charAt(0) is read.
        mCoinList.sort((o1, o2) -> {
            char startChar = o1.getUnit().charAt(0);
            char endChar = o2.getUnit().charAt(0);
            if (startChar < endChar) {
                return -1;
            } else if (startChar > endChar) {
                return 1;
            }
            return 0;
        });
        // Stays 0 when no unit matches the stored symbol id, so the first row is highlighted; if
        // several units match, the last one wins.
        int position = 0;
        String toSymbolId = RateSymbolUtils.getInstance().getToSymbolId();
        for (int i = 0; i < mCoinList.size(); i++) {
            LegalUnitModel.LegalUnit legalUnitModel = mCoinList.get(i);
            legalUnitModel.setShowSuspension(true);
            // The first character becomes the row's index tag, the same key the sort above groups
            // by.
            legalUnitModel.setBaseIndexTag("" + legalUnitModel.getUnit().charAt(0));
            mCoinList.set(i, legalUnitModel);
            if (toSymbolId.equals(mCoinList.get(i).getSymbolId())) {
                position = i;
            }
        }
        mCoinAdapter.setSelectPosition(position);
        mCoinAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    public void setLoadingView() {
        // Inflated without a parent and handed to the adapter as its empty view.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.public_layout_loading_view, null);
        ProgressBar progressBar = loadingView.findViewById(R.id.progressBar);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_080A32)));
        progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        TextView tvTitle = loadingView.findViewById(R.id.tv_title);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_080A32));
        mCoinAdapter.setEmptyView(loadingView);
    }

    public void setNetWorkErrorView() {
        View networkErrorView = LayoutInflater.from(this).inflate(R.layout.public_layout_view_network_error, null);
        TextView tvTitle = networkErrorView.findViewById(R.id.tv_title);
        TextView tvRefreshPage = networkErrorView.findViewById(R.id.tv_refresh_page);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_080A32));
        tvRefreshPage.setTextColor(ContextCompat.getColor(this, R.color.color_080A32));
        // A tap anywhere on the error view repeats the request, which first puts the loading view
        // back.
        networkErrorView.setOnClickListener(v -> legalUnitAll());
        mCoinAdapter.setEmptyView(networkErrorView);
    }

    public void legalUnitAll() {
        // The loading view is set before subscribing, so it is in place while the request is
        // outstanding.
        setLoadingView();
        XwalletService.getInstance().legalUnitAll().subscribe(new ObserverCallback<LegalUnitModel>() {
            @Override
            public void onSuccess(LegalUnitModel result) {
                setSelectCoin(result.getLegalList());
                sbSidebar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                setNetWorkErrorView();
            }
        });
    }


}
