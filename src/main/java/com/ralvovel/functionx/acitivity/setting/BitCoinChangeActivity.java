/*
 * Lets the user pick which Bitcoin address type the wallet uses. On load, the arrow for the stored
 * type is shown. On an io thread, sample addresses are derived from the mnemonic at index 0 of the
 * 44, 49 and 84 paths, and the scroll view stays hidden until that work succeeds or fails. Picking
 * a different row stores the type and moves the arrow. In the background, the Bitcoin coin entry
 * gets an address if it has none; then wallet data is refreshed, a chain change is posted, and
 * both this screen and SettingActivity close. The fourth option stays hidden until the empty
 * layout is tapped.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.account.CoinUtils;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.repository.SilenceRepository;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import io.functionx.acc.AccKey;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.script.Script;

public class BitCoinChangeActivity extends BaseActivity {

  @BindView(R.id.img_arrow_general)
  ImageView imageGemeral;
  @BindView(R.id.img_arrow_segwit_compatible)
  ImageView imageSegwitCompatible;
  @BindView(R.id.img_arrow_segwit)
  ImageView img_arrowSegwit;
  @BindView(R.id.img_arrow_segwit2)
  ImageView img_arrowSegwit2;
  @BindView(R.id.tv_genteral)
  AppCompatTextView tvGenteral;
  @BindView(R.id.tv_segwit_copatible)
  AppCompatTextView tvSegwitCopatible;
  @BindView(R.id.tv_swgwit)
  AppCompatTextView tvSwgwit;
  @BindView(R.id.tv_swgwit2)
  AppCompatTextView tvSwgwit2;
  @BindView(R.id.layout_empty)
  RelativeLayout layoutEmpty;
  @BindView(R.id.tv_title_segwit_2)
  AppCompatTextView tvTitleSegwit2;
  @BindView(R.id.layout_segwit2)
  RelativeLayout layoutSegwit2;
  @BindView(R.id.tv_segwit3)
  AppCompatTextView tvSegwit3;
  @BindView(R.id.sv_all)
  ScrollView svAll;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_bitcoin_change;
  }

  @Override
  protected void initView() {
    initToolbar();
    setToolBarCenterTitle(R.string.setting_toggle_btc_address_type);

    // Every ")" in the title becomes "/bip44)", e.g. "A (B)" reads "A (B/bip44)".
    tvTitleSegwit2.setText(getString(R.string.toggle_btc_address_type_p2wsh).replace(")", "/bip44)"));

    isShowOldBip(false);
  }

  /**
   * true reveals the fourth option and hides the layout_empty trigger that reveals it; false does
   * the reverse.
   */
  private void isShowOldBip(boolean flag) {
    if (flag) {
      tvSegwit3.setVisibility(View.VISIBLE);
      tvTitleSegwit2.setVisibility(View.VISIBLE);
      layoutSegwit2.setVisibility(View.VISIBLE);
      layoutEmpty.setVisibility(View.GONE);
    } else {
      tvSegwit3.setVisibility(View.GONE);
      tvTitleSegwit2.setVisibility(View.GONE);
      layoutSegwit2.setVisibility(View.GONE);
      layoutEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean toolbarRightShow() {
    return false;
  }

  @Override
  protected void initData() {
    // Hidden until the derived addresses arrive, so empty address texts are never shown.
    svAll.setVisibility(View.GONE);
    int bitcoinType = BitcoinUtil.getLocalBitcoinCoinType();
    setType(bitcoinType);
    setAddress();
  }

  private void setAddress() {
    showDialog();
    Observable.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String>
      call() throws Exception {
        // The list order is fixed because accept reads entries 0 to 3 by position into the four
        // text views.
        List<String> datas = new ArrayList<>();
        NetworkParameters networkParameters = FunctionxNodeConfig.getInstance().getNetworkParameters();
        List<String> mnemonics = ReadMnemonicManager.getInstance().getMnemonicList();
        String privateKeyHex1 = AccKey.getPrivateKeyFromMnemonicCode(mnemonics, "44H/0H/0H/0/0");
        // The hex private key is parsed as a base-16 BigInteger.
        ECKey ecKey1 = ECKey.fromPrivate(new BigInteger(privateKeyHex1, 16));
        String hash1160ToWif1 = org.bitcoinj.core.Address.fromKey(networkParameters, ecKey1, Script.ScriptType.P2PKH).toString();
        datas.add(hash1160ToWif1);

        String privateKeyHex2 = AccKey.getPrivateKeyFromMnemonicCode(mnemonics, "49H/0H/0H/0/0");
        ECKey ecKey2 = ECKey.fromPrivate(new BigInteger(privateKeyHex2, 16));
        // The hash taken from the script that segWitOutputScript builds from the path-49 key
        // becomes a legacy script-hash address.
        Script redeemScript = BitcoinUtil.segWitOutputScript(ecKey2);
        Address addressFromP2SH = LegacyAddress.fromScriptHash(networkParameters, redeemScript.getPubKeyHash());
        String hash1602ToWif = addressFromP2SH.toString();
        datas.add(hash1602ToWif);

        String privateKeyHex3 = AccKey.getPrivateKeyFromMnemonicCode(mnemonics, "84H/0H/0H/0/0");
        ECKey ecKey3 = ECKey.fromPrivate(new BigInteger(privateKeyHex3, 16));
        String hash1603ToWif = org.bitcoinj.core.Address.fromKey(networkParameters, ecKey3, Script.ScriptType.P2WPKH).toString();
        datas.add(hash1603ToWif);

        // Same 44H path and key as the first entry, but encoded as a native P2WPKH address.
        String privateKeyHex4 = AccKey.getPrivateKeyFromMnemonicCode(mnemonics, "44H/0H/0H/0/0");
        ECKey ecKey4 = ECKey.fromPrivate(new BigInteger(privateKeyHex4, 16));
        String hash1604ToWif = org.bitcoinj.core.Address.fromKey(networkParameters, ecKey4, Script.ScriptType.P2WPKH).toString();
        datas.add(hash1604ToWif);
        return datas;
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<String>>() {
          @Override
          public void accept(List<String> strings) throws Exception {
            cancelDialog();
            tvGenteral.setText(strings.get(0));
            tvSegwitCopatible.setText(strings.get(1));
            tvSwgwit.setText(strings.get(2));
            tvSwgwit2.setText(strings.get(3));
            svAll.setVisibility(View.VISIBLE);
          }
        }, new Consumer<Throwable>() {
          // On failure the view is still shown, with the address texts left as they were.
          @Override
          public void accept(Throwable throwable) throws Exception {
            cancelDialog();
            svAll.setVisibility(View.VISIBLE);
          }
        });
  }

  /**
   * Each branch matches one enum type; a value matching none leaves the arrows unchanged.
   */
  private void setType(int bitcoinType) {
    if (bitcoinType == BitCoinType.P2PKH.getType()) {
      imageGemeral.setVisibility(View.VISIBLE);
      imageSegwitCompatible.setVisibility(View.GONE);
      img_arrowSegwit.setVisibility(View.GONE);
      img_arrowSegwit2.setVisibility(View.GONE);
    }
    if (bitcoinType == BitCoinType.P2WPKH.getType()) {
      imageGemeral.setVisibility(View.GONE);
      imageSegwitCompatible.setVisibility(View.VISIBLE);
      img_arrowSegwit.setVisibility(View.GONE);
      img_arrowSegwit2.setVisibility(View.GONE);
    }
    if (bitcoinType == BitCoinType.P2SH.getType()) {
      imageGemeral.setVisibility(View.GONE);
      imageSegwitCompatible.setVisibility(View.GONE);
      img_arrowSegwit.setVisibility(View.VISIBLE);
      img_arrowSegwit2.setVisibility(View.GONE);
    }
    if (bitcoinType == BitCoinType.P2SH_2.getType()) {
      imageGemeral.setVisibility(View.GONE);
      imageSegwitCompatible.setVisibility(View.GONE);
      img_arrowSegwit.setVisibility(View.GONE);
      img_arrowSegwit2.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.layout_general, R.id.layout_segwit, R.id.layout_segwit_compatible, R.id.layout_segwit2, R.id.layout_empty})
  public void clickView(View view) {
    switch (view.getId()) {
      case R.id.layout_general:
        changeBitcoinType(BitCoinType.P2PKH);
        break;
      case R.id.layout_segwit:
        changeBitcoinType(BitCoinType.P2SH);
        break;
      case R.id.layout_segwit_compatible:
        changeBitcoinType(BitCoinType.P2WPKH);
        break;
      case R.id.layout_segwit2:
        changeBitcoinType(BitCoinType.P2SH_2);
        break;
      case R.id.layout_empty:
        isShowOldBip(true);
        break;
    }
  }

  public void changeBitcoinType(BitCoinType bitCoinType) {
    // Choosing the type already stored does nothing and closes nothing.
    int bitcoinType = BitcoinUtil.getLocalBitcoinCoinType();
    if (bitcoinType == bitCoinType.getType()) {
      return;
    }
    showDialog();
    // The new type is stored and shown before the background work starts.
    BitcoinUtil.changeBitcoinCoinType(bitCoinType.getType());
    setType(bitCoinType.getType());
    Observable
        .fromCallable((Callable<Boolean>) () -> {
          // Picks the first coin entry whose chain type equals the node's Bitcoin chain type; if
          // none exists, the callable only waits and returns true.
          Optional<CoinModel> any = WalletDaoManager.getCoinListForIndex().stream().filter(coinModel ->
              coinModel.getChainType() == FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN)).findFirst();
          if (any.isPresent()) {
            CoinModel coinModel = any.get();
            List<AddressModel> addressModelList = coinModel.getAccountAddressList();
            // An address at index 0 is inserted only when the entry has no address list or an
            // empty one.
            if (addressModelList == null || addressModelList.size() == 0) {
              String derivationPath = CoinUtils.getDerivationPath(Coin.BITCOIN, 0);
              String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), Coin.BITCOIN);
              AddressModel addressModel = new AddressModel();
              addressModel.setDerivationPath(derivationPath);
              addressModel.setAddress(FxWallet.getAddress(privateKey, Coin.BITCOIN));
              addressModel.setAccountId(coinModel.getAccountId());
              addressModel.setCoinSingleId(coinModel.getSingleId());
              WalletDaoManager.getInstance().insertAddressModel(coinModel.getSingleId(), coinModel.getChainType(), addressModel);
            }
            // Both branches wait one second before completing.
            Thread.sleep(1000);
            return true;
          }
          Thread.sleep(1000);
          return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {
            // Success triggers a Bitcoin data refresh and the background work, then posts true to
            // the chain-change LiveData before closing this screen and SettingActivity.
            WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).startUpdataMainData(Coin.BITCOIN);
            SilenceRepository.getInstance().onHandleWork(true);
            cancelDialog();
            WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).getChangeChainLiveData().postValue(true);
            ActivityManager.getInstance().popActivity(SettingActivity.class);
            finish();
          }
        }, new Consumer<Throwable>() {
          // A failure still closes both screens but skips the refresh and the chain-change signal.
          @Override
          public void accept(Throwable throwable) throws Exception {
            cancelDialog();
            ActivityManager.getInstance().popActivity(SettingActivity.class);
            finish();
          }
        });
  }
}
