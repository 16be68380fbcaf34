/*
 * Lets the user pick a token and returns it to the calling activity. initView prepares the list,
 * reads the "fromCoin" extra and wires up the search box. initData fills the shared ZrxSwapClient
 * cache from local data or, if it is still empty, from the network, then lists the tokens. Each
 * text change goes through searchToken: keywords containing "0x" are looked up remotely, and
 * others filter the cache locally. Every path refills mBeanList, which backs the adapter, and
 * initView must run before initData because loadTokens uses the adapter and fromCoinList.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.swap.trade.ZrxSwapClient;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.ZrxSearchTokenResp;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.model.ZrxSwapTokenModel;

import java.util.ArrayList;
import java.util.List;

public class ZrxSwapSelectTokensActivity extends BaseActivity implements OnItemClickListener {

    ZrxSwapSelectTokensAdapter mZrxSwapSelectTokensAdapter;
    /**
     * Backing list shared by reference with the adapter. It is cleared and refilled in place so
     * that notifyDataSetChanged shows the new contents.
     */
    List<ZrxSwapGetTokenList.RecordsBean> mBeanList = new ArrayList<>();
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView mTvSubTitleCenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_coin)
    EditText mEditCoin;
    @BindView(R.id.rv_zrx_token)
    RecyclerView mRvZrxToken;
    /**
     * Passed to every local search. initView replaces it with the "fromCoin" extra, which is null
     * when that extra is absent.
     */
    private ArrayList<String> fromCoinList = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap_select_tokens;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public int toolbarLeftResources() {
        return R.drawable.close_b;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_select_a_token));
        mLlNoData.setVisibility(View.GONE);
        mZrxSwapSelectTokensAdapter = new ZrxSwapSelectTokensAdapter(mBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZrxSwapSelectTokensActivity.this);
        mRvZrxToken.setLayoutManager(linearLayoutManager);
        mRvZrxToken.setAdapter(mZrxSwapSelectTokensAdapter);
        mZrxSwapSelectTokensAdapter.setOnItemClickListener(this);
        fromCoinList = getIntent().getStringArrayListExtra("fromCoin");
        mEditCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box passes null, which loadTokens hands on as no keyword.
                if (TextUtils.isEmpty(s)) {
                    searchToken(null);
                } else {
                    searchToken(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditCoin.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEditCoin.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
            } else {
                mEditCoin.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            }
        });
        // The action key moves focus to the next view below and closes the keyboard only when such
        // a view exists. Returning true consumes the action in both cases.
        mEditCoin.setOnEditorActionListener((v, actionId, event) -> {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (null != nextView) {
                nextView.requestFocus(View.FOCUS_DOWN);
                KeyboardUtils.closeKeybord(mEditCoin, mContext);
            }
            return true;
        });
    }

    private Handler handler=new Handler();

    @Override
    protected void initData() {
        // Local data is loaded into the cache only when the cache is null, so the first loadTokens
        // has something to show before any network call.
        if (ZrxSwapClient.getInstance().isCacheZrxSwapTokenListNull()) {
            ZrxSwapClient.getInstance().saveLocalData();
        }
        loadTokens(null);
        // The network fetch runs only if the cache is still empty after the local load. Non-empty
        // records are saved and the list is reloaded with no keyword, whatever is in the search
        // box. Null or empty results and errors only close the progress dialog.
        if (ZrxSwapClient.getInstance().m0xCacheZrxSWwapTokenList.size() == 0) {
            showDialog();
            ZrxSwapClient.getInstance().ZrxSwapGetTokenList(zrxSwapGetTokenList -> {
                    cancelDialog();
                    if (zrxSwapGetTokenList != null) {
                        List<ZrxSwapGetTokenList.RecordsBean> recordsBeanList = zrxSwapGetTokenList.getRecords();
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            ZrxSwapClient.getInstance().saveTokensData(recordsBeanList);
                            loadTokens(null);
                        }
                    }
                }, throwable -> {
                    cancelDialog();
                });
        }
    }

    private void noDataUi(boolean no) {
        if (no) {
            mLlNoData.setVisibility(View.VISIBLE);
        } else {
            mLlNoData.setVisibility(View.GONE);
        }
    }

    public void searchToken(String key) {
        // "0x" anywhere in the keyword triggers a remote lookup. "0xabc" goes to loadNetToken,
        // while "usdt" or null goes to loadTokens.
        if (!TextUtils.isEmpty(key) && key.contains("0x")) {
            loadNetToken(key);
        } else {
            loadTokens(key);
        }
    }

    private void loadTokens(String key) {
        List<ZrxSwapTokenModel> zrxSwapTokenModelList = ZrxSwapClient.getInstance().searchTokensList(key, fromCoinList);
        // An empty result leaves mBeanList and the adapter as they were and only shows the no-data
        // view.
        if (zrxSwapTokenModelList.size() > 0) {
            mBeanList.clear();
            for (ZrxSwapTokenModel b : zrxSwapTokenModelList) {
                // Cache entries are converted to RecordsBean, the type used by the adapter and the
                // result intent; logoURI becomes img.
                ZrxSwapGetTokenList.RecordsBean bean = new ZrxSwapGetTokenList.RecordsBean();
                bean.setImg(b.getLogoURI());
                bean.setAddress(b.getAddress());
                bean.setDecimals(b.getDecimals());
                bean.setName(b.getName());
                bean.setSymbol(b.getSymbol());
                mBeanList.add(bean);
            }
            mZrxSwapSelectTokensAdapter.notifyDataSetChanged();
            noDataUi(false);
        } else {
            noDataUi(true);
        }
    }

    private void loadNetToken(String key) {
        // The progress dialog is shown before the call and closed on both success and error.
        showDialog();
        ZrxSwapClient.getInstance().ZrxSwapSearchToken(key, next -> {
            cancelDialog();
            // A null response shows the no-data view. A response whose result is null changes
            // nothing on screen.
            if (next == null) {
                noDataUi(true);
            } else {
                ZrxSearchTokenResp.ResultBean resultBean = next.getResult();
                if (resultBean != null) {
                    mBeanList.clear();
                    ZrxSwapGetTokenList.RecordsBean bean = new ZrxSwapGetTokenList.RecordsBean();
                    bean.setDecimals(resultBean.getDecimals());
                    bean.setName(resultBean.getName());
                    bean.setSymbol(resultBean.getSymbol());
                    // The typed key is stored as the address. img stays unset, so the adapter
                    // derives the icon from the address.
                    bean.setAddress(key);
                    mBeanList.add(bean);
                    mZrxSwapSelectTokensAdapter.notifyDataSetChanged();
                    noDataUi(false);
                }
            }
        }, error -> {
            noDataUi(true);
            cancelDialog();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes mBeanList directly, which holds because the adapter displays that same
        // list.
        ZrxSwapGetTokenList.RecordsBean recordsBean = mBeanList.get(position);
        Intent intent = new Intent();
        intent.putExtra("ZrxSwapGetTokenList.RecordsBean", recordsBean);
        // The caller receives the bean under the extra key "ZrxSwapGetTokenList.RecordsBean" with
        // result code 1021.
        setResult(1021, intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is always passed on to super, so the tap still
        // reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside it. Bounds are
     * compared strictly: for an EditText at left 20, top 100, 300 wide and 50 high, a touch counts
     * as inside only for 20 < x < 320 and 100 < y < 150, so a touch on the edge hides the
     * keyboard.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }

}
