/*
 * Builds the tree of wallet addresses shown when picking an address for one coin, on the RxJava io
 * scheduler. getAllAddress loads every stored address on the coin's chain, drops hidden ones and,
 * for Bitcoin, those that don't match the saved address-type preference. It then hands each one to
 * addChainData, which groups rows by address: the first row becomes a top-level node (type 0), and
 * later rows become children (type 1), with any past four nested under the fourth child.
 * getAllAddressList then makes each top-level node show the requested coin, swapping its display
 * fields with a matching child or pushing its own values down into a new child.
 */
package com.ralvovel.functionx.repository;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.SelectAddressFooterModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddressRepository {

    /**
     * Running index given to each new top-level node in addChainData; it is never reset, so
     * indexes keep counting across calls on the same instance.
     */
    private int currentIndex = 0;

    public AddressRepository(){

    }

    /**
     * Nothing runs until subscription, and the work then runs on the io scheduler. Each top-level
     * node leaves this method showing the requested coin's symbol: it is swapped in from a child
     * when one matches, or set with an empty image and a null balance when none does.
     */
    public Observable<List<BaseNode>> getAllAddressList(Coin coin){
        return Observable.fromCallable(()->{
            List<BaseNode> data = getAllAddress(coin);
            for (BaseNode baseNode : data){
                SelecetAddressModel selecetAddressModel = (SelecetAddressModel) baseNode;
                // Top-level nodes that already show the requested symbol are left untouched.
                if (!selecetAddressModel.getSymbol().equals(coin.getSymbol())){
                    boolean isChange = false;
                    List<BaseNode> childNodeFirst = selecetAddressModel.getChildNode();
                    if (childNodeFirst == null){
                        childNodeFirst = new ArrayList<>();
                        selecetAddressModel.setChildData(childNodeFirst);
                    }
                    // Only the first four children sit directly under the top-level node; the
                    // fourth child also holds the overflow rows, so its own children are searched
                    // when the loop reaches index 3.
                    for (int i=0;i< childNodeFirst.size();i++){
                        SelecetAddressModel childModel = (SelecetAddressModel) childNodeFirst.get(i);
                        if (childModel.getSymbol().equals(coin.getSymbol())){
                            changeAddressModel(selecetAddressModel,childModel);
                            isChange = true;
                            break;
                        }
                        // Runs after the symbol check on child 3 itself, so a match on the fourth
                        // child wins over any of its nested rows.
                        if (i==3){
                            List<BaseNode> childNodeSecond = childNodeFirst.get(3).getChildNode();
                            if (childNodeSecond == null){
                                childNodeSecond = new ArrayList<>();
                                SelecetAddressModel addressModel = (SelecetAddressModel) childNodeFirst.get(3);
                                // The new empty list is attached here so the later add at size 4
                                // can append to it.
                                addressModel.setChildData(childNodeSecond);
                            }
                            for (int j=0;j<childNodeSecond.size();j++){
                                SelecetAddressModel childModel2 = (SelecetAddressModel) childNodeSecond.get(j);
                                if (childModel2.getSymbol().equals(coin.getSymbol())){
                                    changeAddressModel(selecetAddressModel,childModel2);
                                    isChange = true;
                                    break;
                                }
                            }
                        }
                    }
                    // No row carries the requested coin, so the top-level node's current display
                    // values are copied into a new child before the node is switched to the coin.
                    if (!isChange){
                        SelecetAddressModel addressModel = new SelecetAddressModel();
                        addressModel.setBalance(selecetAddressModel.getBalance());
                        addressModel.setSymbol(selecetAddressModel.getSymbol());
                        addressModel.setImg(selecetAddressModel.getImg());
                        addressModel.setAddress(selecetAddressModel.getAddress());
                        addressModel.setRemark(selecetAddressModel.getRemark());
                        addressModel.setDecimals(selecetAddressModel.getDecimals());
                        addressModel.setType(1);
                        // Example: with three children, the copied row becomes the fourth child;
                        // with four, it goes under the fourth child instead.
                        if (childNodeFirst.size() < 4){
                            childNodeFirst.add(addressModel);
                        }else if (childNodeFirst.size() == 4){
                            SelecetAddressModel model = (SelecetAddressModel) childNodeFirst.get(3);
                            List<BaseNode> childNodeSecond = model.getChildNode();
                            model.setExpanded(false);
                            // The first overflow row gets a footer total of 5: the four visible
                            // children plus this one.
                            if (childNodeSecond.size() == 0){
                                childNodeSecond.add(addressModel);
                                BaseNode baseNode1 = childNodeSecond.get(childNodeSecond.size() - 1);
                                SelecetAddressModel lastNode = (SelecetAddressModel) baseNode1;
                                SelectAddressFooterModel footerModel = new SelectAddressFooterModel();
                                footerModel.setTotal(5);
                                model.setFooterModel(footerModel);
                            }else {
                                // Later overflow rows are put at the front, and the footer's total
                                // grows by one each time.
                                childNodeSecond.add(0,addressModel);
                                SelectAddressFooterModel footerModel = model.getFooterModel();
                                footerModel.setTotal(footerModel.getTotal() + 1);
                            }
                        }
                        selecetAddressModel.setDecimals(coin.getDecimals());
                        selecetAddressModel.setSymbol(coin.getSymbol());
                        selecetAddressModel.setImg("");
                        selecetAddressModel.setBalance(null);
                    }
                }
            }
            return data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Only addresses whose chain type matches the node chain type configured for the coin, and
     * whose hidden flag is 0, are kept. Each is passed to addChainData in stored order.
     */
    private List<BaseNode> getAllAddress(Coin coin){
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        List<BaseNode> data = new ArrayList<>();
        List<AddressModel> list = WalletDaoManager.getAllAddressList();
        if (coin == Coin.BITCOIN){
            filterBtcAddress(list);
        }
        for (AddressModel addressModel : list){
            if (ServiceChainType.getChainType(addressModel.getChanType()).getChainType() == chainType && addressModel.getIsHidde() == 0){
                // A coin single id of -1 means there is no coin record, so the row falls back to
                // the chain's native coin.
                if (addressModel.getCoinSingleId() == -1){
                    addChainData(coin,data,null,addressModel);
                }else {
                    addChainData(coin,data,WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId()),addressModel);
                }
            }
        }
        return data;
    }

    /**
     * Changes the given list in place, and only touches addresses on the Bitcoin chain. Every kept
     * address must have a derivation path containing the local Bitcoin path head. A saved type of
     * -1 also requires a "bc" or "tb" prefix, and type 44 a "1", "m" or "n" prefix.
     */
    private void filterBtcAddress(List<AddressModel> addressList){
        List<AddressModel> removeList = new ArrayList<>();
        // With no saved choice, the P2WPKH type value is used.
        Integer type = PreferencesUtil.getIntegerData(BaseApplication.getContext(),"SELECT_BTC_TYPE", BitCoinType.P2WPKH.getType());
        for (AddressModel addressModel : addressList){
            if (addressModel.getChanType().intValue() == FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN)){
                if (type == -1){
                    if (!addressModel.getDerivationPath().contains(BitcoinUtil.getLocalBitcoinDerivatinPathHead())) {
                        removeList.add(addressModel);
                    } else if (!addressModel.getAddress().startsWith("bc") && !addressModel.getAddress().startsWith("tb")) {
                        removeList.add(addressModel);
                    }
                }else if (type == 44){
                    if (!addressModel.getDerivationPath().contains(BitcoinUtil.getLocalBitcoinDerivatinPathHead())){
                        removeList.add(addressModel);
                    }else if (!addressModel.getAddress().startsWith("1") && !addressModel.getAddress().startsWith("m") && !addressModel.getAddress().startsWith("n")){
                        removeList.add(addressModel);
                    }
                }else {
                    if (!addressModel.getDerivationPath().contains(BitcoinUtil.getLocalBitcoinDerivatinPathHead())){
                        removeList.add(addressModel);
                    }
                }
            }
        }
        // Rows are removed only after the loop ends, because removing them while the for-each loop
        // runs would throw ConcurrentModificationException.
        for (AddressModel model : removeList){
            addressList.remove(model);
        }
    }

    /**
     * Swaps symbol, balance, image and decimals between the two nodes. Address and remark stay
     * where they are, so each node keeps its own address.
     */
    private void changeAddressModel(SelecetAddressModel addressModel , SelecetAddressModel addressModel2){
        String symbol = addressModel.getSymbol();
        String balance = addressModel.getBalance();
        String img = addressModel.getImg();
        int decimals = addressModel.getDecimals();
        addressModel.setSymbol(addressModel2.getSymbol());
        addressModel.setBalance(addressModel2.getBalance());
        addressModel.setImg(addressModel2.getImg());
        addressModel.setDecimals(addressModel2.getDecimals());
        addressModel2.setSymbol(symbol);
        addressModel2.setBalance(balance);
        addressModel2.setImg(img);
        addressModel2.setDecimals(decimals);
    }

    /**
     * Groups rows by address, but only when the requested coin is the native coin of the address's
     * chain. The check does not depend on i, so for any other coin every row becomes its own
     * top-level node. Example: two Ethereum rows on one address for Coin.ETHEREUM give one type-0
     * node with one type-1 child.
     */
    private void addChainData(Coin coin,List<BaseNode> data, CoinModel coinModel, AddressModel addressModel){
        boolean isRepect = false;
        int addIndex = -1;
        for (int i=0;i<data.size();i++){
            SelecetAddressModel baseNode = (SelecetAddressModel)data.get(i);
            if (coin.getId().equals(ServiceChainType.getChainType(addressModel.getChanType()).getCoin().getId())){
                if (baseNode.getAddress().equals(addressModel.getAddress())){
                    isRepect = true;
                    addIndex = i;
                    break;
                }
            }
        }
        if (isRepect){
            SelecetAddressModel baseNode = (SelecetAddressModel)data.get(addIndex);
            List<BaseNode> childNodeSecond = baseNode.getChildNode();
            if (childNodeSecond == null){
                childNodeSecond = new ArrayList<>();
            }
            // A full row of four children sends the new row, collapsed, under the fourth child,
            // which then gets a footer if it has none.
            if (childNodeSecond.size() == 4){
                SelecetAddressModel addressModel1 = creatSelectAddressModel(false,coinModel,addressModel);
                addressModel1.setType(1);
                BaseNode baseNode3 = childNodeSecond.get(3);
                SelecetAddressModel footerModel = (SelecetAddressModel) baseNode3;
                footerModel.setExpanded(false);
                SelectAddressFooterModel addressFooterModel = footerModel.getFooterModel();
                if (addressFooterModel == null){
                    addressFooterModel = new SelectAddressFooterModel();
                    footerModel.setFooterModel(addressFooterModel);
                }
                List<BaseNode> footerChildNode = footerModel.getChildNode();
                if (footerChildNode == null){
                    footerChildNode = new ArrayList<>();
                }
                footerChildNode.add(addressModel1);
                footerModel.setChildData(footerChildNode);
                // The total counts the four visible children plus the nested rows. Example: with
                // two rows already nested, adding a third gives 3 + 4 = 7.
                addressFooterModel.setTotal(footerChildNode.size() + 4);
            }else {
                SelecetAddressModel addressModel1 = creatSelectAddressModel(true,coinModel,addressModel);
                addressModel1.setType(1);
                childNodeSecond.add(addressModel1);
            }
            // Attaches the child list, which matters when it was just created above.
            baseNode.setChildData(childNodeSecond);
        }else {
            // A new address becomes an expanded top-level node and takes the next running index.
            SelecetAddressModel addressModel1 = creatSelectAddressModel(true,coinModel,addressModel);
            addressModel1.setIndex(currentIndex);
            addressModel1.setType(0);
            data.add(addressModel1);
            currentIndex++;
        }
    }

    /**
     * The remark comes from the wallet cache, keyed by address. With no coin record, the row uses
     * the chain coin's symbol and decimals and an empty image; otherwise it uses the record's
     * image, show symbol and decimals.
     */
    private SelecetAddressModel creatSelectAddressModel(boolean isExp, CoinModel coinModel, AddressModel addressModel){
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        SelecetAddressModel selecetAddressModel = new SelecetAddressModel();
        selecetAddressModel.setExpanded(isExp);
        selecetAddressModel.setBalance(addressModel.getDigitalBalance());
        if (coinModel == null){
            selecetAddressModel.setImg("");
            selecetAddressModel.setSymbol(ServiceChainType.getChainType(addressModel.getChanType()).getCoin().getSymbol());
            selecetAddressModel.setDecimals(ServiceChainType.getChainType(addressModel.getChanType()).getCoin().getDecimals());
        }else {
            selecetAddressModel.setImg(coinModel.getImg());
            selecetAddressModel.setSymbol(coinModel.getShowSymbol());
            selecetAddressModel.setDecimals(coinModel.getDecimals());
        }
        selecetAddressModel.setAddress(addressModel.getAddress());
        if (remark != null){
            selecetAddressModel.setRemark(remark.getRemark());
        }

        return selecetAddressModel;
    }

}
