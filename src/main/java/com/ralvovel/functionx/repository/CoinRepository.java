/*
 * Resolves wallet coins and addresses against the local database and refreshes their on-chain
 * balances. isDuplicateCoin decides whether two coin records are the same coin on one network, and
 * addAddress uses it to make sure a Bitcoin coin row exists before it stores a newly derived
 * address. upDataBalance reads the stored addresses for a chain, fills in balances through the
 * transaction factory for that coin family, and then writes the whole list back. The Bitcoin
 * refresh is throttled by the time and tempBtcArray fields, which belong to each instance.
 */
package com.ralvovel.functionx.repository;

import android.text.TextUtils;
import android.util.Log;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.fxcore.FxCoreTransation;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.convter.ConvterUntils;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import cosmos.base.v1beta1.CoinOuterClass;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

public class CoinRepository {
    /**
     * Addresses sent in the last successful Bitcoin balance query, compared with the next request
     * to decide whether it can be skipped.
     */
    String[] tempBtcArray = {};
    /**
     * Epoch millis of the last successful Bitcoin balance query; it starts at 0, so the first
     * query always runs.
     */
    long time;

    /**
     * Builds a new repository on every call, so the throttle fields are never shared between
     * callers.
     */
    public static CoinRepository getInstance() {
        return new CoinRepository();
    }

    /**
     * 判断此网络是否已存在这个币种
     */
    public boolean isDuplicateCoin(int fromChainType, int toChainType, String fromContract, String toContract, String fromSymbol, String toSymbol) {
        // Native coin of the source network; a symbol equal to its symbol is always matched by
        // symbol, even when contracts are present.
        Coin coin = ServiceChainType.getChainType(fromChainType).getCoin();
        // Coins on different networks are never duplicates. On the same network, if either
        // contract is empty the symbols are compared, otherwise the contracts are, both ignoring
        // case. For example, contracts "0xAb" and "0xab" on one chain return true.
        if (fromChainType == toChainType) {
            if (TextUtils.isEmpty(fromContract) || TextUtils.isEmpty(toContract) || fromSymbol.equalsIgnoreCase(coin.getSymbol())) {
                if (fromSymbol.equalsIgnoreCase(toSymbol)) {
                    return true;
                }
            } else {
                if (fromContract.equalsIgnoreCase(toContract)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDuplicateCoin(CoinModel fromCoinModel, LocalCoinModel toLocalCoinModel) {
        return this.isDuplicateCoin(fromCoinModel.getChainType(), toLocalCoinModel.getChainType(), fromCoinModel.getContract(), toLocalCoinModel.getContract(), fromCoinModel.getShowSymbol(), toLocalCoinModel.getShowSymbol());
    }

    public boolean isDuplicateCoin(LocalCoinModel fromCoinModel, CoinModel toLocalCoinModel) {
        return this.isDuplicateCoin(fromCoinModel.getChainType(), toLocalCoinModel.getChainType(), fromCoinModel.getContract(), toLocalCoinModel.getContract(), fromCoinModel.getShowSymbol(), toLocalCoinModel.getShowSymbol());
    }

    public boolean isDuplicateCoin(CoinModel fromCoinModel, CoinModel toLocalCoinModel) {
        return this.isDuplicateCoin(fromCoinModel.getChainType(), toLocalCoinModel.getChainType(), fromCoinModel.getContract(), toLocalCoinModel.getContract(), fromCoinModel.getShowSymbol(), toLocalCoinModel.getShowSymbol());
    }

    /**
     * For Bitcoin the address must point at a coin row, so an existing one is found or one is
     * created from the local coin list; other coins keep the id -1.
     */
    public void addAddress(Coin coin, String derivationPath) {
        long coinSingleId = -1;
        //检查UTXO是否还存在 不存在添加
        if (coin == Coin.BITCOIN) {
            int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
            List<CoinModel> coinListForIndex = WalletDaoManager.getCoinListForIndex();
            // There is no break here, so when several rows match, the last one wins.
            for (CoinModel coinModel : coinListForIndex) {
                if (coinModel.getChainType() == chainType && coinModel.getShowSymbol().equals(Coin.BITCOIN.getSymbol())) {
                    coinSingleId = coinModel.getSingleId();
                }
            }
            if (coinSingleId == -1) {
                List<LocalCoinModel> allCoinModel = WalletDaoManager.getUseAllLocalCoinModel();
                for (LocalCoinModel localCoinModel : allCoinModel) {
                    // Empty contracts force the symbol comparison, so any local coin on this chain
                    // whose symbol matches Bitcoin's qualifies.
                    if (isDuplicateCoin(chainType, localCoinModel.getChainType(), "", "", localCoinModel.getSymbol(), Coin.BITCOIN.getSymbol())) {
                        CoinModel coinModel = ConvterUntils.LocalCoinModelToCoinModel(localCoinModel);
                        WalletDaoManager.getInstance().insertCoin(coinModel);
                        // The id is read from the model after it has been passed to insertCoin.
                        coinSingleId = coinModel.getSingleId();
                        break;
                    }

                }
            }
        }


        AddressModel addressModel = new AddressModel();
        addressModel.setDerivationPath(derivationPath);
        // The key is derived from the stored mnemonic and the given path, and the address and
        // public key both come from that key.
        String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), derivationPath);
        addressModel.setAddress(FxWallet.getAddress(privateKey, coin));
        addressModel.setPublicKey(FxWallet.getPublicKey(privateKey, true));
        WalletDaoManager.getInstance().insertAddressModel(coinSingleId, FunctionxNodeConfig.getInstance().getNodeChainType(coin), addressModel);
        if (coin == Coin.BITCOIN) {
            // Only Bitcoin triggers an immediate balance refresh for the new address.
            WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).upDataCoinBalance(coin, addressModel.getAddress());
        }
    }

    /**
     * Account-model chains and Bitcoin query by address alone. FX_RALVOVEL asks the database for
     * the symbol stored for the current node chain, and any other coin passes its own symbol as
     * the denomination.
     */
    public String getChainBalance(Coin coin, String address) {
        switch (coin) {
            case ETHEREUM:
            case TRON:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case BITCOIN:
                return TransationFactory.getInstance().createTransationFactory(coin).getBalance(address);
            case FX_RALVOVEL:
                int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
                return TransationFactory.getInstance().createTransationFactory(coin).getBalance(address, WalletDaoManager.getInstance().getSymbol(chainType, coin.getSymbol()));
            default:
                return TransationFactory.getInstance().createTransationFactory(coin).getBalance(address, coin.getSymbol());
        }
    }

    /**
     * Balances are filled into the loaded models and saved together at the end, even when a branch
     * skipped its query or failed.
     */
    public void upDataBalance(Coin coin, String address) {
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        List<AddressModel> addressList = WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(address, chainType);
        if (coin == Coin.FX_DEX) {
            throw new RuntimeException("暂不支持dex查询");
        }
        // Each visible address is queried with its own coin's contract; an empty result keeps the
        // old balance, and an exception skips only that address.
        if (coin.getParentCoin() == Coin.ETHEREUM || coin == Coin.TRON) {
            for (AddressModel addressModel : addressList) {
                if (addressModel.getIsHidde() != 0) {
                    continue;
                }
                //根据合约查询
                CoinModel coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId());
                try {
                    String balance = TransationFactory.getInstance().createTransationFactory(coin).getBalance(address, coinModel.getContract());
                    if (!TextUtils.isEmpty(balance)) {
                        addressModel.setDigitalBalance(balance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (coin.getParentCoin() == Coin.FX_COIN) {
            FxCoreTransation transationFactory = (FxCoreTransation) TransationFactory.getInstance().createTransationFactory(coin);
            try {
                // All denominations are fetched once; if that call fails, no address is changed.
                List<CoinOuterClass.Coin> allBalance = transationFactory.getAllBalance(address);
                for (AddressModel addressModel : addressList) {
                    if (addressModel.getIsHidde() != 0) {
                        continue;
                    }
                    boolean isFind = false;
                    // A denom matches the coin model symbol ignoring case; an address with no
                    // match is set to "0".
                    for (CoinOuterClass.Coin balanceCoin : allBalance) {
                        CoinModel coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId());
                        if (balanceCoin.getDenom().equalsIgnoreCase(coinModel.getSymbol())) {
                            isFind = true;
                            addressModel.setDigitalBalance(balanceCoin.getAmount());
                        }

                    }
                    if (!isFind) {
                        addressModel.setDigitalBalance("0");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (coin == Coin.BITCOIN) {
            // Hidden addresses are included here, and results are assigned by position, so
            // arrayBalance must follow the order of thisArray.
            String[] thisArray = addressList.stream().map(AddressModel::getAddress).toArray(String[]::new);
            Log.e("TAG", "upDataBalance: " + thisArray.toString() + "----" + tempBtcArray.toString());
            // The query runs when more than 120000 ms (2 × 60 × 1000) have passed or the address
            // list changed. For example, the same addresses asked again after 60 s are skipped.
            if (System.currentTimeMillis() - time > 2 * 60 * 1000 || !Arrays.toString(thisArray).equals(Arrays.toString(tempBtcArray))) {
                Log.e("TAG", "upDataBalance: 111111111");
                try {
                    List<String> arrayBalance = TransationFactory.getInstance().createTransationFactory(coin).getArrayBalance(thisArray);
                    for (int i = 0; i < arrayBalance.size(); i++) {
                        AddressModel addressModel = addressList.get(i);
                        String amount = arrayBalance.get(i);
                        addressModel.setDigitalBalance(amount);
                    }
                    // The cache is updated only after a successful query, so a failure lets the
                    // next call retry at once.
                    time = System.currentTimeMillis();
                    tempBtcArray = thisArray;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        WalletDaoManager.getInstance().upDataAddressModel(addressList);

    }

    /**
     * Returns a filter that accepts an element only the first time its key is seen: putIfAbsent
     * returns null only for a new key. The concurrent map lets the filter be shared across
     * threads.
     */
    private static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

}
