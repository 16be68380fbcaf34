/*
 * Lets the user pick a token held by the selected address on the node's Ethereum chain type, and
 * returns that pick to the caller. initView reads the page info extra, builds the list through
 * getCoinData and adds a search field as the adapter's header. Typing in that field is debounced
 * through input_finish_checker, which filters the full list kept in data with searchFilterCoin.
 * Entries whose symbol is in filterSymbol are marked not clickable and are dropped before they are
 * shown. Tapping a clickable entry that has both an address and a coin puts them in the result
 * intent and finishes.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.SelectChainModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectTokenAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.model.ZrxSelectTokenPageInfoModel;
import com.ralvovel.functionx.model.ZrxSelectTokenPageRespModel;

import java.util.ArrayList;
import java.util.List;

public class ZrcSelectTokenDialogActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private Coin selectChain;
    private SelectTokenAdapter selectTokenAdapter;
    /**
     * Symbols the caller wants excluded; when null, getCoinData marks no entry as not clickable.
     */
    private String[] filterSymbol;
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    private Handler handler = new Handler();
    private EditText appEditText;
    /**
     * Unfiltered list built by getCoinData; each search filters from it, and an empty query puts
     * it back in the adapter.
     */
    private List<CoinTypeSectionModel> data;
    /**
     * Debounce window in milliseconds: the checker runs this long after the latest edit.
     */
    long delay = 800;
    /**
     * Time of the latest edit, set in afterTextChanged and compared in input_finish_checker.
     */
    long last_text_edit = 0;
    Handler editHandler = new Handler();
    /**
     * Latest text of the search field, read when the debounce fires.
     */
    private CharSequence editStr = "";

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public int toolbarLeftResources() {
        return R.drawable.close_b;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_token;
    }

    /**
     * Runs once typing pauses. The check passes when more than delay minus 500 ms has passed since
     * the last edit; for example, an edit at 1000 ms runs the check at about 1800 ms, and 1800 >
     * 1300, so the search goes ahead.
     */
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                selectTokenAdapter.setSearchText(editStr.toString());
                // An empty query shows the whole list again and hides the empty view instead of
                // filtering.
                if (TextUtils.isEmpty(editStr)) {
                    selectTokenAdapter.setNewInstance(data);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    searchFilterCoin(editStr.toString());
                }
                // Gives focus back to the search field after the adapter contents are replaced.
                requestEditText();
            }
        }
    };


    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_select_a_token));
        // The caller must supply this extra; its filter symbols have to be set before getCoinData
        // builds the list below.
        ZrxSelectTokenPageInfoModel zrxSelectTokenPageInfoModel = (ZrxSelectTokenPageInfoModel) getIntent().getSerializableExtra("ZrxSelectTokenPageInfo");
        selectChain = zrxSelectTokenPageInfoModel.getSelectChain();
        filterSymbol = zrxSelectTokenPageInfoModel.getFilterSymbol();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAddress.setLayoutManager(linearLayoutManager);
        selectTokenAdapter = new SelectTokenAdapter(getCoinData());
        rvAddress.setAdapter(selectTokenAdapter);
        // Touching the list hides the keyboard; returning false lets the list still handle the
        // touch for scrolling and clicks.
        rvAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeybord();
                return false;
            }
        });
        // The search field sits in an inflated header view, so it scrolls with the list instead of
        // staying fixed above it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_coin_head, null);
        appEditText = view.findViewById(R.id.edit_coin);
        appEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                appEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
            } else {
                appEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            }

        });
        // The keyboard action button moves focus to the next view below, if there is one, and
        // returning true consumes the action.
        appEditText.setOnEditorActionListener((v, actionId, event) -> {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (nextView != null) {
                nextView.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });
        appEditText.setFocusable(true);
        appEditText.setFocusableInTouchMode(true);
        appEditText.requestFocus();
        selectTokenAdapter.addHeaderView(view);
        selectTokenAdapter.setOnItemClickListener(this);
        appEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editStr = s;
                // Every keystroke cancels the pending check, so only the last edit inside the
                // window leads to a search.
                editHandler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable s) {
                last_text_edit = System.currentTimeMillis();
                editStr = s;
                // Re-arms the check to run delay ms after this edit.
                editHandler.postDelayed(input_finish_checker, delay);
            }
        });
    }

    /**
     * Keeps entries whose coin title or symbol contains the text, ignoring case, and skips null
     * entries and coins without a title; for example, "lp" matches the symbol "ALP". A second pass
     * keeps only the clickable matches, and an empty result shows the empty view.
     */
    private void searchFilterCoin(String text) {
        List<CoinTypeSectionModel> newData = new ArrayList<>();
        List<CoinTypeSectionModel> newData1 = new ArrayList<>();
        for (CoinTypeSectionModel coinTypeSectionModel : data) {
            if (coinTypeSectionModel != null && coinTypeSectionModel.getCoinModel() != null) {
                if (coinTypeSectionModel.getCoinModel().getTitle() != null) {
                    if (coinTypeSectionModel.getCoinModel().getTitle().toLowerCase().contains(text.toLowerCase())
                            || coinTypeSectionModel.getCoinModel().getSymbol().toLowerCase().contains(text.toLowerCase())) {
                        newData.add(coinTypeSectionModel);
                    }
                }
            }
        }
        for (int i = 0; i < newData.size(); i++) {
            if (newData.get(i).isClick()) {
                newData1.add(newData.get(i));
            }
        }
        selectTokenAdapter.setNewInstance(newData1);
        if (newData1.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Requests focus 5 ms later rather than at once, so the request comes after the list update.
     */
    private void requestEditText() {
        handler.postDelayed(() -> {
            appEditText.setFocusable(true);
            appEditText.setFocusableInTouchMode(true);
            appEditText.requestFocus();
        }, 5);
    }

    private void close(View view) {
        closeKeybord();
        finish();
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeybord() {
        // Hides the keyboard tied to the search field's window; throws AssertionError if the input
        // method service is not available.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(appEditText.getWindowToken(), 0);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    protected void initData() {
        // Becomes true as soon as any one entry is clickable; when none is, a "no address" header
        // is added above the list.
        boolean isAllClick = false;
        for (CoinTypeSectionModel sectionModel : selectTokenAdapter.getData()) {
            if (sectionModel.isClick()) {
                isAllClick = true;
                break;
            }
        }
        if (!isAllClick) {
            View headView = LayoutInflater.from(this).inflate(R.layout.view_no_address_head, null);
            selectTokenAdapter.addHeaderView(headView);
        }
        // Removes the entries that are not clickable from the adapter's data.
        for (int i = 0; i < selectTokenAdapter.getData().size(); i++) {
            if (!selectTokenAdapter.getData().get(i).isClick()) {
                selectTokenAdapter.remove(selectTokenAdapter.getData().get(i));
            }
        }
    }


    /**
     * Gets the selected address for the node's Ethereum chain type. For each of its address models
     * whose coin single id is not -1, it adds a header entry and a child entry that share the same
     * coin model. Only the child gets the address model, so onItemClick ignores header entries.
     */
    private List<CoinTypeSectionModel> getCoinData() {
        SelectChainModel selectChainModel = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        data = new ArrayList<>();
        List<AddressModel> addressModels = WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(selectChainModel.getAddress(), selectChainModel.getChainType());
        for (AddressModel addressModel : addressModels) {
            if (addressModel.getCoinSingleId() != -1) {
                CoinModel coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId());
                CoinTypeSectionModel coinSectionModel = new CoinTypeSectionModel();
                coinSectionModel.setHeader(true);
                coinSectionModel.setCoinModel(coinModel);
                data.add(coinSectionModel);
                CoinTypeSectionModel coinTypeSectionModel = new CoinTypeSectionModel();
                coinTypeSectionModel.setHeader(false);
                coinTypeSectionModel.setAddressModel(addressModel);
                coinTypeSectionModel.setCoinModel(coinModel);
                // A child is marked not clickable when its symbol exactly equals one of
                // filterSymbol; the comparison is case-sensitive.
                if (filterSymbol != null) {
                    for (String symbol : filterSymbol) {
                        if (symbol.equals(coinModel.getSymbol())) {
                            coinTypeSectionModel.setClick(false);
                            break;
                        }
                    }
                }
                data.add(coinTypeSectionModel);
            }

        }
        // Drops entries that are not clickable before the adapter sees them; data is both returned
        // and kept as the base for searches.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isClick()) {
                data.remove(i);
            }
        }
        return data;
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Acts only when the tapped entry has both an address model and a coin model and is
        // clickable; any other tap does nothing.
        CoinTypeSectionModel coinTypeSectionModel = ((CoinTypeSectionModel) adapter.getData().get(position));
        if (coinTypeSectionModel.getAddressModel() != null && coinTypeSectionModel.getCoinModel() != null && coinTypeSectionModel.isClick()) {
            Intent intent = new Intent();
            ZrxSelectTokenPageRespModel zrxSelectTokenPageRespModel = new ZrxSelectTokenPageRespModel(coinTypeSectionModel.getCoinModel(),
                    coinTypeSectionModel.getAddressModel());
            intent.putExtra("ZrxSelectTokenPageResp", zrxSelectTokenPageRespModel);
            // Hands back the selection under the extra "ZrxSelectTokenPageResp" with result code
            // 722, then closes.
            setResult(722, intent);
            finish();
        }
    }
}
