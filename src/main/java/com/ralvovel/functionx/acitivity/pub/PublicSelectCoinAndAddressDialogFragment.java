/*
 * Shows a blurred dialog that lists the wallet's coins and their addresses so the user can pick
 * one address to use. getCoinData builds a flat list of CoinTypeSectionModel rows: first a "use
 * address" section from addUseAddress, then one header row per coin followed by its visible
 * address rows. Optional chain, symbol and filter arrays reorder the coins and decide which rows
 * are clickable. initView creates the adapter from that list, and initData must run after it
 * because it reads the adapter's data. A click on a clickable address row reports the coin and
 * address to the listener and dismisses the dialog.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.PublicSelectCoinAndAddressAdapter;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.model.TransactionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PublicSelectCoinAndAddressDialogFragment extends BaseBlurDialogFragment
    implements OnItemClickListener {

  /**
   * Source of the current choice: its coin symbol and address decide which row starts marked as
   * selected.
   */
  private TransactionModel transactionModel;
  private PublicSelectCoinAndAddressAdapter commonAddressAdapter;
  /**
   * When non-null, matching coins are moved to the top and only coins whose Coin.getCoin value is
   * in this array can be clickable.
   */
  private Coin[] selectChainArray;
  /**
   * Symbols compared after setShowSymbol strips any dash suffix; null means no symbol restriction.
   */
  private String[] selectSymbol;
  private AddressSelectListener addressSelectListener;
  @BindView(R.id.rv_address) RecyclerView rvAddress;
  @BindView(R.id.coordinator) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.iv_close) ImageView ivClose;
  @BindView(R.id.toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
  /**
   * When true, the close icon becomes a back arrow; the click still goes through close.
   */
  private boolean isShowBack;
  /**
   * When false, getCoinData drops every non-clickable row, headers included, instead of showing it
   * disabled.
   */
  private boolean isShowClickView = true;
  /**
   * Symbols whose rows are forced non-clickable; compared with the full show symbol, so the dash
   * suffix must match too.
   */
  private String[] filterSymbol;

  public PublicSelectCoinAndAddressDialogFragment() {
  }

  public PublicSelectCoinAndAddressDialogFragment(TransactionModel transactionModel, Coin[] selectChain,
      String[] selectSymbol,
      String[] filterSymbol,
      boolean isShowBack,
      AddressSelectListener addressSelectListener) {
    this.transactionModel = transactionModel;
    this.addressSelectListener = addressSelectListener;
    this.selectSymbol = selectSymbol;
    this.selectChainArray = selectChain;
    this.filterSymbol = filterSymbol;
    this.isShowBack = isShowBack;
    // An empty amount lifts the symbol restriction: with selectSymbol null every coin passes the
    // symbol check.
    if (TextUtils.isEmpty(transactionModel.getAmount())) {
      this.selectSymbol = null;
    }
  }

  public static PublicSelectCoinAndAddressDialogFragment getInstance(
      TransactionModel transactionModel,
      Coin selectChain,
      String[] selecteSymbol,
      String[] filterSymbol,
      AddressSelectListener addressSelectListener) {
    // A null chain becomes a null array, meaning no chain restriction, rather than an array
    // holding null.
    if (selectChain == null) {
      return new PublicSelectCoinAndAddressDialogFragment(transactionModel, null, selecteSymbol,
          filterSymbol,
          false,
          addressSelectListener);
    }
    return new PublicSelectCoinAndAddressDialogFragment(transactionModel, new Coin[]{selectChain},
        selecteSymbol, filterSymbol,
        false, addressSelectListener);
  }

  public static PublicSelectCoinAndAddressDialogFragment getInstance(
      TransactionModel transactionModel, Coin selectChain,
      String[] selectSymbol,
      String[] filterSymbol,
      boolean isShowBack,
      AddressSelectListener addressSelectListener) {
    if (selectChain == null) {
      return new PublicSelectCoinAndAddressDialogFragment(transactionModel, null, selectSymbol,
          filterSymbol,
          isShowBack,
          addressSelectListener);
    }
    return new PublicSelectCoinAndAddressDialogFragment(transactionModel, new Coin[]{selectChain}, selectSymbol,
        filterSymbol, isShowBack,
        addressSelectListener);
  }

  public static PublicSelectCoinAndAddressDialogFragment getInstance(Coin[] selectChain,
      String[] selectSymbol,
      String[] filterSymbol,
      AddressSelectListener addressSelectListener) {
    // Uses a fresh TransactionModel, so the caller supplies no preselected coin or address.
    if (selectChain == null) {
      return new PublicSelectCoinAndAddressDialogFragment(new TransactionModel(), null, selectSymbol,
          filterSymbol,
          false,
          addressSelectListener);
    }
    return new PublicSelectCoinAndAddressDialogFragment(new TransactionModel(), selectChain, selectSymbol,
        filterSymbol,
        false, addressSelectListener);
  }

  /**
   * Only takes effect if called before initView, because the row list is built once when the
   * adapter is created.
   */
  public PublicSelectCoinAndAddressDialogFragment setDisableAllClickView(boolean showClickView) {
    isShowClickView = showClickView;
    return this;
  }

  @Override
  public int getLayoutViewId() {
    return R.layout.dialog_fragment_common_address;
  }

  public interface AddressSelectListener {

    void selectUseAddress(CoinModel coinModel, AddressModel addressModel);

    void selectBack();
  }

  @Override
  public void initView(View view) {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
    rvAddress.setLayoutManager(linearLayoutManager);
    // The adapter is created only once, so the row list reflects the fields as they were at the
    // first initView.
    if (commonAddressAdapter == null) {
      commonAddressAdapter = new PublicSelectCoinAndAddressAdapter(getCoinData());
    }
    rvAddress.setAdapter(commonAddressAdapter);
    commonAddressAdapter.setOnItemClickListener(this);
    // The same asset font is used for both the expanded and the collapsed title.
    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf");
    collapsingToolbarLayout.setExpandedTitleTypeface(tf);
    collapsingToolbarLayout.setCollapsedTitleTypeface(tf);
    if (isShowBack) {
      ivClose.setImageResource(R.drawable.icon_back_black_return);
    }
    ivClose.setOnClickListener(this::close);

    //add an empty footer view as bottom spacing
    View view2 = new View(mContext);
    //设置FootView的宽(width)和高(height)
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(100, DensityUtils.dip2px(mContext, 20f));
    view2.setLayoutParams(layoutParams);
    commonAddressAdapter.addFooterView(view2);
  }

  /**
   * Notifies addressSelectListener when it is set; the dialog is dismissed before selectBack is called.
   */
  private void close(View view) {
    dismiss();
    if (addressSelectListener != null) {
      addressSelectListener.selectBack();
    }
  }

  @Override
  public void onBackClickListener() {
    // The base handling runs before the listener is told, matching the order in close.
    super.onBackClickListener();
    if (addressSelectListener != null) {
      addressSelectListener.selectBack();
    }
  }

  @Override
  public void initData() {

    // Despite its name, this flag is true when at least one row is clickable. Only when no row can
    // be picked is the no-address header added above the list.
    boolean isAllClick = false;
    for (CoinTypeSectionModel sectionModel : commonAddressAdapter.getData()) {
      if (sectionModel.isClick()) {
        isAllClick = true;
        break;
      }
    }
    if (!isAllClick) {
      View view = LayoutInflater.from(mActivity).inflate(R.layout.view_no_address_head, null);
      commonAddressAdapter.addHeaderView(view);
    }
  }

  /**
   * Returns the index of the first coin whose dash-stripped symbol matches none of selectSymbol,
   * or 0 if every coin matches. Example: coins [BTC, ETH, FX] with selectSymbol [ETH] gives 0,
   * because BTC matches nothing.
   */
  private int getLastIndex(List<CoinModel> coinData, String[] selectSymbol) {
    for (int i = 0; i < coinData.size(); i++) {
      boolean isFind = false;
      for (int j = 0; j < selectSymbol.length; j++) {
        if (setShowSymbol(coinData.get(i).getShowSymbol()).equalsIgnoreCase(setShowSymbol(selectSymbol[j]))) {
          isFind = true;
        }
      }
      if (isFind == false) {
        return i;
      }
    }
    return 0;
  }

  private List<CoinTypeSectionModel> getCoinData() {
    List<CoinModel> coinData = new ArrayList<>();
    // Copied into a new list so the swaps below reorder only this local list.
    coinData.addAll(WalletDaoManager.getCoinListForIndex());
    if (selectSymbol != null) {
      // Moves each matching coin into the first non-matching slot, so matches gather at the front.
      // Example: [BTC, ETH, FX] with [ETH]: at i=1 ETH is swapped with index 0, giving [ETH, BTC,
      // FX].
      for (int i = 0; i < coinData.size(); i++) {
        for (String symbol : selectSymbol) {
          if (setShowSymbol(coinData.get(i).getShowSymbol())
              .equalsIgnoreCase(setShowSymbol(symbol))) {
            Collections.swap(coinData, i, getLastIndex(coinData, selectSymbol));
            break;
          }
        }
      }
    }
    // Runs after the symbol ordering, so a coin whose id matches a chain ends up at index 0 ahead
    // of symbol matches. With several matches, the last one swapped wins the top.
    if (selectChainArray != null) {

      for (int i = 0; i < coinData.size(); i++) {
        for (Coin selectChain : selectChainArray) {
          if (coinData.get(i).getCoinVaules().equalsIgnoreCase(selectChain.getId())) {
            Collections.swap(coinData, i, 0);
          }
        }
      }
    }
    List<CoinTypeSectionModel> data = new ArrayList<>();
    // The use-address section always comes before the per-coin sections; it is empty when no coin
    // has a use address.
    List<CoinTypeSectionModel> coinTypeSectionModels = addUseAddress();
    data.addAll(coinTypeSectionModels);

    for (int i = 0; i < coinData.size(); i++) {
      CoinModel coinModel = coinData.get(i);
      List<AddressModel> accountAddressList = coinModel.getAccountAddressList();
      CoinTypeSectionModel coinTypeModel = new CoinTypeSectionModel();
      coinTypeModel.setHeader(true);
      coinTypeModel.setCoinModel(coinModel);
      data.add(coinTypeModel);
      boolean isSelect = false;
      // Any exception, such as a transaction without a coin model, leaves isSelect false instead
      // of failing the list build.
      try {
        if (transactionModel.getCoinModel().getShowSymbol().equalsIgnoreCase(coinModel.getShowSymbol())) {
          isSelect = true;
        }
      } catch (Exception e) {
      }
      boolean isAllClick = false;
      for (int j = 0; j < accountAddressList.size(); j++) {
        AddressModel addressModel = accountAddressList.get(j);
        // Only addresses with hidden flag 0 get rows; hidden ones are skipped entirely.
        if (addressModel.getIsHidde().intValue()==0) {
          CoinTypeSectionModel coinTypeModel1 = new CoinTypeSectionModel();
          coinTypeModel1.setHeader(false);
          coinTypeModel1.setAddressModel(addressModel);
          coinTypeModel1.setCoinModel(coinModel);

          boolean isFine = false;

          // Clickability rule: with chains, the coin must map to one of them and, if symbols are
          // given, also match a symbol; without chains, only the symbol check applies. With
          // neither array, every address is clickable.
          if (selectChainArray != null) {
            for (Coin selectChain : selectChainArray) {
              if (Coin.getCoin(coinModel.getCoinVaules()) == selectChain) {
                if (selectSymbol != null) {
                  for (String symbol : selectSymbol) {
                    if (setShowSymbol(coinModel.getShowSymbol()).equalsIgnoreCase(setShowSymbol(symbol))) {
                      isFine = true;
                    }
                  }
                } else {
                  isFine = true;
                }
              }
            }
          } else {
            if (selectSymbol != null) {
              for (String symbol : selectSymbol) {
                if (setShowSymbol(coinModel.getShowSymbol()).equalsIgnoreCase(setShowSymbol(symbol))) {
                  isFine = true;
                }
              }
            } else {
              isFine = true;
            }
          }
          coinTypeModel1.setClick(isFine);
          // The filter is applied last, so it overrides a positive match from the chain and symbol
          // checks.
          if (filterSymbol != null) {
            for (String symbol : filterSymbol) {
              if (symbol.equalsIgnoreCase(coinModel.getShowSymbol())) {
                coinTypeModel1.setClick(false);
                break;
              }
            }
          }

          if (isSelect) {
            // Case-insensitive address comparison; a selected coin with no transaction address
            // marks nothing.
            if (transactionModel.getAddressModel() != null && transactionModel.getAddressModel()
                .getAddress().equalsIgnoreCase(addressModel.getAddress())
            ) {
              coinTypeModel1.setSelect(true);
            }
          }
          if (coinTypeModel1.isClick()) {
            isAllClick = true;
          }
          data.add(coinTypeModel1);
        }
      }
      // A coin header is marked non-clickable when none of its address rows is clickable, which
      // also lets the isShowClickView pass remove it.
      if (!isAllClick) {
        coinTypeModel.setClick(false);
      }
    }

    if (!isShowClickView) {
      // The iterator's remove is used so rows can be dropped while walking the list.
      for (Iterator<CoinTypeSectionModel> iterator = data.iterator(); iterator.hasNext(); ) {
        CoinTypeSectionModel coinModel = iterator.next();
        boolean click = coinModel.isClick();
        if (click == false) {
          iterator.remove();
        }
      }
    }

    return data;
  }

  /**
   * Returns the part before the first dash, for example "USDT-ERC20" gives "USDT"; a symbol
   * without a dash comes back unchanged. symbol must not be null, since it is split directly.
   */
  private String setShowSymbol(String symbol) {
    if (symbol.split("-").length > 1) {
      return symbol.split("-")[0];
    }
    return symbol;
  }

  private List<CoinTypeSectionModel> addUseAddress() {

    List<CoinTypeSectionModel> data = new ArrayList<>();
    // Header row for the use-address section; it is kept only if at least one coin row follows.
    CoinTypeSectionModel coinTypeModel = new CoinTypeSectionModel();
    coinTypeModel.setHeader(true);
    coinTypeModel.setUseType(true);
    data.add(coinTypeModel);
    List<CoinModel> coinData = WalletDaoManager.getCoinListForIndex();
    if (selectSymbol != null) {
      // Unlike getCoinData, each symbol match is swapped straight to index 0, so the last matching
      // coin found ends up first.
      for (int i = 0; i < coinData.size(); i++) {
        for (String symbol : selectSymbol) {
          if (setShowSymbol(coinData.get(i).getShowSymbol())
              .equalsIgnoreCase(setShowSymbol(symbol))) {
            Collections.swap(coinData, i, 0);
            break;
          }
        }
      }
    }
    if (selectChainArray != null) {

      for (Coin selectChain : selectChainArray) {
        for (int i = 0; i < coinData.size(); i++) {
          if (coinData.get(i).getCoinVaules().equalsIgnoreCase(selectChain.getId())) {
            Collections.swap(coinData, i, 0);
          }
        }
      }

    }
    boolean isAllClick = false;
    for (int i = 0; i < coinData.size(); i++) {
      CoinModel coinModel = coinData.get(i);
      CoinTypeSectionModel coinTypeModel1 = new CoinTypeSectionModel();
      coinTypeModel1.setHeader(false);
      coinTypeModel1.setCoinModel(coinModel);
      AddressModel useAccountAddress = coinModel.getUseAccountAddress();
      // Coins without a use address add no row to this section.
      if (useAccountAddress == null) {
        continue;
      }

      // Same clickability and filter rules as the address rows in getCoinData.
      boolean isFine = false;

      if (selectChainArray != null) {
        for (Coin selectChain : selectChainArray) {
          if (Coin.getCoin(coinModel.getCoinVaules()) == selectChain) {
            if (selectSymbol != null) {
              for (String symbol : selectSymbol) {
                if (setShowSymbol(coinModel.getShowSymbol()).equalsIgnoreCase(setShowSymbol(symbol))) {
                  isFine = true;
                }
              }
            } else {
              isFine = true;
            }
          }
        }
      } else {
        if (selectSymbol != null) {
          for (String symbol : selectSymbol) {
            if (setShowSymbol(coinModel.getShowSymbol()).equalsIgnoreCase(setShowSymbol(symbol))) {
              isFine = true;
            }
          }
        } else {
          isFine = true;
        }
      }
      coinTypeModel1.setClick(isFine);
      if (filterSymbol != null) {
        for (String symbol : filterSymbol) {
          // Case-insensitive comparison against the full show symbol, dash suffix kept.
          if (symbol.equalsIgnoreCase(coinModel.getShowSymbol())) {
            coinTypeModel1.setClick(false);
            break;
          }
        }
      }

      coinTypeModel1.setAddressModel(useAccountAddress);
      // A missing transaction coin or address throws here; the stack trace is printed and the row
      // stays unselected.
      try {
        if (transactionModel.getCoinModel().getShowSymbol().equalsIgnoreCase(coinModel.getShowSymbol()) && coinTypeModel1
            .getAddressModel().getAddress()
            .equalsIgnoreCase(transactionModel.getAddressModel().getAddress())) {
          coinTypeModel1.setSelect(true);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (coinTypeModel1.isClick()) {
        isAllClick = true;
      }
      data.add(coinTypeModel1);
    }
    if (!isAllClick) {
      coinTypeModel.setClick(false);
    }
    // Only the section header is present, meaning no coin had a use address, so the whole section
    // is omitted.
    if (data.size() == 1) {
      data.clear();
    }
    return data;
  }

  @Override
  public View getAnimView() {
    return coordinatorLayout;
  }

  /**
   * Adapter position of the row marked selected by the last click; -1 until the first click.
   */
  private int lastSelectIndex = -1;

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    CoinTypeSectionModel coinTypeModel = (CoinTypeSectionModel) adapter.getData().get(position);
    // Header rows carry no address model, so they are ignored even when marked clickable.
    if (coinTypeModel.getAddressModel() != null &&
        coinTypeModel.getCoinModel() != null) {
      if (coinTypeModel.isClick()) {
        // Clears the earlier selection mark before marking the new row, so at most one row shows
        // as selected through this path.
        if (lastSelectIndex != -1) {
          CoinTypeSectionModel ob = (CoinTypeSectionModel) adapter.getData().get(lastSelectIndex);
          ob.setSelect(false);
          commonAddressAdapter.setData(lastSelectIndex, ob);
        }
        if (addressSelectListener != null) {
          // The listener is told before the row is marked and the dialog dismissed; a missing
          // listener only skips the notification.
          addressSelectListener.selectUseAddress(coinTypeModel.getCoinModel(), coinTypeModel.getAddressModel());
        }
        coinTypeModel.setSelect(true);
        commonAddressAdapter.setData(position, coinTypeModel);
        lastSelectIndex = position;
        dismiss();
      }
    }
  }
}
