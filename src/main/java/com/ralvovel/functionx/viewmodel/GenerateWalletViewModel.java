/*
 * Builds and stores a new wallet account from a pending creation record kept in preferences, and
 * reports progress through LiveData. applyWallet runs generateWallet inside an Rx Observable. It
 * posts ENQUEUED first, then the SUCCEEDED or FAILED value that generateWallet returns.
 * generateWallet decrypts the saved mnemonic and stores it on the user model in two encrypted
 * forms. It copies hidden-coin entries from a cached resource, inserts the account, and then
 * either derives default addresses or restores the addresses listed in a cached asset map. Last,
 * it clears the pending record and the AES secret, so a second run finds no record to read.
 */
package com.ralvovel.functionx.viewmodel;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.ralvovel.account.CoinUtils;
import com.ralvovel.account.EtherscanUtils;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RandomUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.BuildConfig;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.convter.ConvterUntils;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.repository.CoinRepository;
import com.ralvovel.functionx.utils.AesSecretUtils;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class GenerateWalletViewModel extends ViewModel {
    /**
     * Uses postValue because the emitter body and the observer callbacks can run off the main
     * thread, and LiveData allows setValue only on the main thread.
     */
    private MediatorLiveData<Result> mResultInfo = new MediatorLiveData<>();
    /**
     * Holds the subscription of the latest applyWallet call, so onNext can dispose it once the
     * single result arrives.
     */
    private Disposable mDisposable;

    /**
     * Exposes the result stream as read-only LiveData, so callers can observe it but cannot post
     * to it.
     */
    public LiveData<Result> getOutputWorkInfo() {
        return mResultInfo;
    }

    /**
     * Each call builds a new Observable. generateWallet catches Exception itself, so onError only
     * sees throwables it lets through. In that case nothing is posted after ENQUEUED.
     */
    public void applyWallet() {
        Observable.create((ObservableOnSubscribe<Result>) emitter -> {
            mResultInfo.postValue(Result.ENQUEUED);
            emitter.onNext(generateWallet());
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Result result) {
                mResultInfo.postValue(result);
                // The stream emits exactly one value, so disposing here ends the subscription;
                // onComplete then has nothing left to do.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e("TAG", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Any Exception thrown along the way is printed and returned as FAILED. Work already done
     * before the throw, such as the account insert or address inserts, is not undone here.
     */
    public Result generateWallet() {
        try {
            WalletAccount walletAccount = new WalletAccount();
            UserInfoModel userInfoModel = new UserInfoModel();
            String alias = RandomUtils.getRandomString(10);
            userInfoModel.setAlias(alias);
            // The pending record is JSON for TempLocalModel, which was saved earlier under this
            // key. It is read before the AES secret is cleared at the end.
            String createLocalModelstr = PreferencesUtil.getStringData(FunctionxApp.getContext(), "CreateLocalModel");
            String encryptionSecretKey = AesSecretUtils.getInstance().getSecretKey();
            String encNum = AesSecretUtils.getInstance().getEncNum();
            TempLocalModel createLocalModel = GsonUtils.fromJson(createLocalModelstr, TempLocalModel.class);
            userInfoModel.setBiometricState(createLocalModel.isBiometric());
            userInfoModel.setPassWordState(createLocalModel.isOpenPassword());
            userInfoModel.setEncryptionSecret(encryptionSecretKey);
            userInfoModel.setEncNum(encNum);
            userInfoModel.setSecret(createLocalModel.getSecret());
            userInfoModel.setUserId(createLocalModel.getUserId());
            userInfoModel.setCreateTime(createLocalModel.getCreateTime());
            userInfoModel.setUserName(createLocalModel.getUserName());

            String mnemonic = createLocalModel.getMnemonic();
            String password = createLocalModel.getPassword();
            userInfoModel.setPassV2(password);
            userInfoModel.setBackups(createLocalModel.isBackups());
            userInfoModel.setPassSecret(createLocalModel.getPassSecret());

            // The stored mnemonic is decrypted with the pass secret copied from the record one
            // line earlier. The plain words are then kept only in local variables, while the model
            // gets the keystore-encrypted form.
            String decryptMnemonic = PasswordKeystoreEncryption.getInstance().decryptString(mnemonic, userInfoModel.getPassSecret());
            userInfoModel.setEncryptV2(new StorageKeystoreHelper().encrypt(decryptMnemonic));
            // The temp secret must be set before the next line, because that line reads it back
            // through getTempSecret to AES-encrypt the mnemonic. The result is Base64 with
            // NO_WRAP.
            userInfoModel.setTempSecret(tempSecret());
            String tempMnemonic = Base64.encodeToString(EncryptUtils.encryptAES(decryptMnemonic.getBytes(StandardCharsets.UTF_8), userInfoModel.getTempSecret()), Base64.NO_WRAP);
            userInfoModel.setTempEncrypt(tempMnemonic);
            // This word list is the one used for every address derivation below.
            List<String> mMnemonicList = ReadMnemonicManager.getInstance().convertMnemonicList(decryptMnemonic);
            // The current wallet is closed before the new account, marked as selected, is
            // inserted.
            WalletDaoManager.getInstance().closeWallet();
            walletAccount.setIsSelect(true);
            // A null or empty coin_hide_map resource gives null, which skips this block. Null
            // inner maps and lists are skipped too.
            AddressVerifyModel coinHideInfoMap = getCoinHideInfoMap();
            if (coinHideInfoMap != null) {
                Map<String, ArrayList<AddressVerifyModel.AddressHideModel>> addressInfoHiddenMap = coinHideInfoMap.getAddressInfoHiddenMap();
                if (addressInfoHiddenMap != null) {
                    addressInfoHiddenMap.forEach((chain, addressHideModels) -> {
                        if (addressHideModels != null) {
                            addressHideModels.forEach((addressHideModel) -> {
                                List<AddressVerifyModel.CoinHideModel> userAddressCurrencyOutputList = addressHideModel.getUserAddressCurrencyOutputList();
                                if (userAddressCurrencyOutputList != null) {
                                    userAddressCurrencyOutputList.forEach((coinHideModel) -> {
                                        // Each entry is "address,chain,unit,contract", lowercased
                                        // as a whole. For example, address 0xAB on chain 1 with
                                        // unit USDT and contract 0xC gives "0xab,1,usdt,0xc". A
                                        // null unit or contract is written as "null".
                                        userInfoModel.getHideCoinList().add((addressHideModel.getAddress() + "," + chain + "," + coinHideModel.getUnit() + "," + coinHideModel.getContractAddress()).toLowerCase());
                                    });
                                }
                            });
                        }
                    });
                }
            }

            // The user model, with its secrets and hidden list, is attached before the single
            // insert, so they are stored together.
            walletAccount.setUserInfoModel(userInfoModel);
            WalletDaoManager.getInstance().insertWalletAccount(walletAccount);
            if(BuildConfig.DEBUG) {
                addFxEvmCoin();
            }

            CoinAssetModel addressInfoMap = getAddressInfoMap();
            // With no cached asset map, or an empty one, every Coin value gets a fresh address.
            // Otherwise only the cached addresses are restored.
            if (addressInfoMap == null || addressInfoMap.getAssetMap() == null || addressInfoMap.getAssetMap().size() == 0) {
                for (Coin coin : Coin.values()) {
                    // BITCOIN goes through the local coin list with the BTC symbol. Every other
                    // coin gets an address at derivation index 0 through CoinRepository.
                    if (coin == Coin.BITCOIN) {
                        addDefultCoin(new String[]{"BTC"}, mMnemonicList, Coin.BITCOIN);
                    } else {
                        CoinRepository.getInstance().addAddress(coin, CoinUtils.getDerivationPath(coin, 0));
                    }
                }
            } else {
                Map<String, ArrayList<CoinAssetModel.CoinAssetAddressModel>> assetMap = addressInfoMap.getAssetMap();
                assetMap.forEach(new BiConsumer<String, ArrayList<CoinAssetModel.CoinAssetAddressModel>>() {
                    @Override
                    public void accept(String chainType, ArrayList<CoinAssetModel.CoinAssetAddressModel> coinAssetAddressModels) {
                        for (CoinAssetModel.CoinAssetAddressModel assetModel : coinAssetAddressModels) {
                            // Map keys must be numeric strings. A non-numeric key throws
                            // NumberFormatException, which the outer catch turns into FAILED.
                            ServiceChainType serviceChainType = ServiceChainType.getChainType(Integer.parseInt(chainType));
                            Coin coin = serviceChainType.getCoin();
                            // Chain types that map to no Coin are skipped.
                            if (coin == null) {
                                continue;
                            }
                            // Ethereum-child coins other than FX_DEX are restored only when their
                            // path type equals the Etherscan path type. All other coins are always
                            // passed on.
                            if (coin.getParentCoin() == Coin.ETHEREUM && coin != Coin.FX_DEX) {
                                if (assetModel.getPathType().equals(EtherscanUtils.getEtherscanPathType())) {
                                    creatAddress(mMnemonicList, coin, Integer.parseInt(chainType), assetModel);
                                }
                            } else {
                                creatAddress(mMnemonicList, coin,  Integer.parseInt(chainType), assetModel);
                            }

                        }
                    }
                });
            }
            // Clearing the record and the AES secret comes last, so a failure before this point
            // leaves both in place.
            PreferencesUtil.saveBooleanData(FunctionxApp.getContext(), "isMoveSecretKey", true);
            PreferencesUtil.saveStringData(FunctionxApp.getContext(), "CreateLocalModel", "");
            AesSecretUtils.getInstance().clearSecret();

            return Result.SUCCEEDED;
        } catch (Exception e) {
            e.printStackTrace();
            return Result.FAILED;
        }
    }

    /**
     * Restores one cached address. It rewrites the asset model's path in place, derives the key
     * from that path, and stores the address only if the derived address equals the cached one by
     * exact, case-sensitive match.
     */
    public void creatAddress(List<String> mMnemonicList, Coin coin, int chainType, CoinAssetModel.CoinAssetAddressModel assetModel) {
        // The API hands the path back as XwalletService.getPath sent it ("m/44'/60'/0'/0"); the wallet derives from and keeps "44H/60H/0H/0".
        assetModel.setPath(assetModel.getPath().replaceFirst("^m/", "").replace("'", "H"));
        // For example, "m/44'/118'/0'/0/0" becomes "44H/118H/0H/0/0". For FX_DEX such a path
        // returns early, so neither an address nor a remark is stored.
        if (coin == Coin.FX_DEX && assetModel.getPath().contains("44H/118H/")) {
            return;
        }
        String privateKey = FxWallet.getPrivateKey(mMnemonicList, assetModel.getPath());
        String address = FxWallet.getAddress(privateKey, coin);
        if (address.equals(assetModel.getAddress())) {
            AddressModel addressModel = new AddressModel();
            addressModel.setDerivationPath(assetModel.getPath());
            addressModel.setAddress(assetModel.getAddress());
            addressModel.setPublicKey(FxWallet.getPublicKey(privateKey, true));
            addressModel.setChanType(chainType);
            // -1 is stored as the coin single id, so this address is tied to no coin row.
            addressModel.setCoinSingleId(-1L);
            WalletDaoManager.getInstance().insertAddressModel(addressModel);
        }
        // The remark is stored whether or not the derived address matched.
        if (!TextUtils.isEmpty(assetModel.getTag())) {
            WalletDaoManager.getInstance().insertRemark(assetModel.getAddress(), assetModel.getTag());
        }
    }

    /**
     * Returns null when the address_info_map resource is null or empty. Otherwise fastjson maps it
     * onto CoinAssetModel.
     */
    private CoinAssetModel getAddressInfoMap() {
        String strAddressInfo = WalletDaoManager.getInstance().queryResource("address_info_map");
        if (TextUtils.isEmpty(strAddressInfo)) {
            return null;
        }
        return JSON.parseObject(strAddressInfo, CoinAssetModel.class);
    }

    /**
     * Same pattern as getAddressInfoMap, reading the coin_hide_map resource into
     * AddressVerifyModel.
     */
    private AddressVerifyModel getCoinHideInfoMap() {
        String strAddressInfo = WalletDaoManager.getInstance().queryResource("coin_hide_map");
        if (TextUtils.isEmpty(strAddressInfo)) {
            return null;
        }
        return JSON.parseObject(strAddressInfo, AddressVerifyModel.class);
    }

    /**
     * Returns 32 bytes from SecureRandom as Base64 without line breaks. 32 bytes form 11 groups of
     * 4 characters, so the string is 44 characters ending in one "=".
     */
    public String tempSecret() {
        byte[] tempSecretByte = new byte[32];
        SecureRandom random = new SecureRandom();
        random.nextBytes(tempSecretByte);
        String tempSecret = Base64.encodeToString(tempSecretByte, Base64.NO_WRAP);
        return tempSecret;
    }

    /**
     * Calls createCoinAddress once for each symbol. generateWallet passes only "BTC" with BITCOIN.
     */
    public void addDefultCoin(String[] defultCoin, List<String> mMnemonicList, Coin selectCoin) {
        for (String coin : defultCoin) {
            createCoinAddress(mMnemonicList, coin, selectCoin);
        }
    }

    private void addFxEvmCoin() {
    }

    /**
     * Derives from the mnemonic list held by ReadMnemonicManager, not from a list passed in. An
     * empty or null path falls back to the coin's index-0 path.
     */
    public void addCoin(CoinModel coinModel, String derivationPath) {
        AddressModel addressModel = new AddressModel();
        Coin coin = Coin.getCoin(coinModel.getCoinVaules());
        if (TextUtils.isEmpty(derivationPath)) {
            derivationPath = CoinUtils.getDerivationPath(coin, 0);
        }
        addressModel.setDerivationPath(derivationPath);
        String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), derivationPath);
        addressModel.setAddress(FxWallet.getAddress(privateKey, coin));
        addressModel.setPublicKey(FxWallet.getPublicKey(privateKey, true));
        WalletDaoManager.getInstance().insertCoin(coinModel);
        WalletDaoManager.getInstance().insertAddressModel(coinModel.getSingleId(), coinModel.getChainType(), addressModel);
    }

    /**
     * Finds the first local coin whose symbol matches and whose chain type maps to selectCoin. It
     * inserts that coin and one address, then stops. If nothing matches, nothing is inserted.
     */
    private void createCoinAddress(List<String> mnemonicList, String symbol, Coin selectCoin) {
        List<LocalCoinModel> allCoinModel = WalletDaoManager.getUseAllLocalCoinModel();
        for (LocalCoinModel localCoinModel : allCoinModel) {
            if (localCoinModel.getSymbol().equals(symbol)) {
                ServiceChainType serviceChainType = ServiceChainType.getChainType(localCoinModel.getChainType());
                if (serviceChainType.getCoin() != selectCoin) {
                    continue;
                }
                CoinModel coinModel = ConvterUntils.LocalCoinModelToCoinModel(localCoinModel);
                WalletDaoManager.getInstance().insertCoin(coinModel);
                Coin coin = Coin.getCoin(coinModel.getCoinVaules());
                String path = CoinUtils.getDerivationPath(coin, 0);
                // The key comes from the coin-based getPrivateKey overload, not from the path
                // computed on the line above. The stored derivation path is the index-0 path.
                String privateKey = FxWallet.getPrivateKey(mnemonicList, coin);
                String address = FxWallet.getAddress(privateKey, coin);
                AddressModel addressModel = new AddressModel();
                addressModel.setAddress(address);
                addressModel.setDerivationPath(path);
                addressModel.setPublicKey(FxWallet.getPublicKey(privateKey, true));
                WalletDaoManager.getInstance().insertAddressModel(coinModel.getSingleId(), coinModel.getChainType(), addressModel);
                break;
            }
        }
    }

}
