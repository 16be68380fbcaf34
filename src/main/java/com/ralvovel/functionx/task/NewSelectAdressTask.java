/*
 * Derives one page of ten wallet addresses from the stored mnemonic off the main thread and hands
 * them to a listener. Each index from the page start is turned into a key, address and public key:
 * through a path template for children of FX_COIN, and through FxWallet for other coins. The first
 * address of the page keys a preferences cache, so a page generated before is read back instead.
 * Every model is then flagged when the database already holds that address for the coin's chain
 * type.
 */
package com.ralvovel.functionx.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.CoinUtils;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import io.functionx.acc.AccKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Generate address asynchronous task
 */
public class NewSelectAdressTask extends AsyncTask<Integer, Integer, List<AddressModel>> {

    private static final String TAG = "GenrateAdressTask";
    private static final int PAGER_LIMIT = 10;
    private List<AddressModel> data;
    private onAdressResultListener onAdressResultListener;
    private Coin coin;
    private String derivationPath;

    /**
     * Prefix of the preferences key; the full key appends the first address of the page.
     */
    private String cacheKey = "cacheKey";
    private List<String> mnemonicList;
    private int pager;

    public NewSelectAdressTask(Coin coin, onAdressResultListener onAdressResultListener) {
        this.onAdressResultListener = onAdressResultListener;
        this.coin = coin;
        mnemonicList = ReadMnemonicManager.getInstance().getMnemonicList();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Set here, before doInBackground runs, because creatOtherAdressModel uses it as a format
        // pattern for every index.
        derivationPath = CoinUtils.getDerivationPath(coin);
    }

    /**
     * The index arrives as a decimal string and is parsed back to int for both the key and the
     * recorded path.
     */
    private AddressModel creatAdressModel(Coin coin, String generateNum) {
        String privateKey = FxWallet.getPrivateKey(mnemonicList, coin, Integer.parseInt(generateNum));
        AddressModel addressModel = new AddressModel();
        addressModel.setDerivationPath(CoinUtils.getDerivationPath(coin, Integer.parseInt(generateNum)));
        addressModel.setAddress(FxWallet.getAddress(privateKey, coin));
        addressModel.setPublicKey(FxWallet.getPublicKey(privateKey, true));
        return addressModel;
    }

    private AddressModel creatOtherAdressModel(String hrp, String generateNum) {
        // The index string is put into the template from onPreExecute, and that one formatted path
        // both derives the key and is stored in the model.
        String path = String.format(derivationPath, generateNum);
        String privateKey = FxWallet.getPrivateKey(mnemonicList,
                path);
        String address = AccKey.fromPriKey(privateKey).getAddress(hrp);
        AddressModel addressModel = new AddressModel();
        addressModel.setDerivationPath(path);
        addressModel.setAddress(address);
        addressModel.setPublicKey(FxWallet.getPublicKey(privateKey,true));
        return addressModel;
    }

    /**
     *Add address for judgment
     * @param addressModel
     */
    private void setAddressIsAdd(AddressModel addressModel){
        // Candidates are queried by address and chain type; only an exact string match sets the
        // added flag, and the first match ends the loop.
        List<AddressModel> quarryAddressList = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(addressModel.getAddress(), FunctionxNodeConfig.getInstance().getNodeChainType(coin));
        for (AddressModel model : quarryAddressList) {
            if (model.getAddress().equals(addressModel.getAddress())) {
                addressModel.setAdded(true);
                break;
            }
        }

    }

    @Override
    protected List<AddressModel> doInBackground(Integer... integers) {
        // Example: execute(20) derives indices 20 through 29 and reports pager 20 to the listener.
        pager = integers[0];
        data = new ArrayList<>();
        boolean isSave = false;
        try {
            for (int i = 0; i < PAGER_LIMIT; i++) {
                AddressModel addressModel;
                if (coin.getParentCoin() == com.ralvovel.core.coin.Coin.FX_COIN) {
                    addressModel = creatOtherAdressModel(coin.getHrp(), "" + (integers[0] + i));
                } else {
                    addressModel = creatAdressModel(coin, "" + (integers[0] + i));
                }
                // Only the first index is checked, since its address keys the whole page; a hit
                // replaces all ten derivations with the stored list.
                if (i == 0) {
                    String json = PreferencesUtil.getStringData(FunctionxApp.getContext(), "IMPORT_CACHE_ADDRESS", cacheKey + addressModel.getAddress());
                    if (!TextUtils.isEmpty(json)) {
                        List<AddressModel> modelList = GsonUtils.fromJson(json, new TypeToken<List<AddressModel>>() {}.getType());
                        data.addAll(modelList);
                        isSave = true;
                        break;
                    }
                }
                data.add(addressModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On a failure the models built so far are returned, with no caching and no added
            // flags.
            return data;
        }
        // A freshly derived page is stored as JSON under its first address.
        if (!isSave) {
            PreferencesUtil.saveStringData(FunctionxApp.getContext(), "IMPORT_CACHE_ADDRESS", cacheKey + data.get(0).getAddress(), GsonUtils.toJson(data));
        }
        // Flags are set after caching, so the stored JSON never holds them and each run asks the
        // database again.
        for (int i = 0; i < PAGER_LIMIT; i++) {
            AddressModel addressModel = data.get(i);
            setAddressIsAdd(addressModel);
        }
        return data;
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        onAdressResultListener.onAdressLoading(pager, data);
    }

    @Override
    protected void onPostExecute(List<AddressModel> result) {
        super.onPostExecute(result);
        // Delivers the page on the main thread together with its start index.
        onAdressResultListener.onAdressPostExecute(pager, result);
    }

    public interface onAdressResultListener {
        /**
         * Update data
         * @param pager
         */
        void onAdressLoading(int pager, List<AddressModel> list);

        /**
         * Called after address creation is completed
         *
         * @param addressModels
         */
        void onAdressPostExecute(int pager, List<AddressModel> addressModels);

    }


}
