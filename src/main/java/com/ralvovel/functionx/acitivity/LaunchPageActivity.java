/*
 * Shows the launch screen and then decides where to send the user. On an IO thread, upData
 * reconciles the saved per-coin chain selection with the defaults. It also runs several one-time
 * data migrations, each gated by a boolean preference flag, and seeds the local coin table from a
 * bundled asset. Back on the main thread, gotoIntent reads any push payload from the launch extras
 * and calls isRoot. isRoot either forwards links into an already running app and finishes, or
 * routes to the main screen or to the wallet-setup flow. pushModel, mLinksUrl, mWalletConnectUrl
 * and isLock are filled before the jump and handed to the next screen as extras.
 */
package com.ralvovel.functionx.acitivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.ImportWalletActivity;
import com.ralvovel.functionx.acitivity.account.SettingsPasswordActivity;
import com.ralvovel.functionx.acitivity.account.SettingsTouchIdActivity;
import com.ralvovel.functionx.acitivity.account.TipsBackupMnemonicActivity;
import com.ralvovel.functionx.acitivity.account.UserNameExistActivity;
import com.ralvovel.functionx.acitivity.account.WelcomePageActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.cloudmessag.CloudMessageObservable;
import com.ralvovel.functionx.cloudmessag.NotificationRoute;
import com.ralvovel.functionx.constant.DappConfig;
import com.ralvovel.functionx.eventbus.WalletConnectUrlEvent;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.web3.dapp.ContainerActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */
public class LaunchPageActivity extends BaseActivity {
    /**
     * Push data parsed from the launch extras in gotoIntent. It stays null when the extras hold no
     * data or no wallet account exists. isRoot uses it to open the notification route, and
     * haveWalletAccountJump forwards it.
     */
    private PushModel pushModel = null;
    /**
     * URL taken from a "redpacket" deep link. It is reset to empty when isTrustedDappUrl rejects
     * its host, and it is passed on as "schemeOpen".
     */
    private String mLinksUrl = "";
    /**
     * Whole "wc" URI, kept only when its query contains "bridge". It is passed on as
     * "walletConnectOpen".
     */
    private String mWalletConnectUrl = "";
    /**
     * Set to true in gotoIntent unless reading the extras throws before that assignment. It is
     * forwarded to the main screen as "isLock".
     */
    private boolean isLock;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launch_page;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initData() {
        upData();
    }

    private void upData() {
        // The work runs on Schedulers.io because it touches preferences, the database and assets,
        // and it may sleep. Both the success and the error callback call gotoIntent, so routing
        // still happens if a migration throws.
        Observable.fromCallable(() -> {
            String chain = PreferencesUtil.getStringData(mContext, "coin_chain_select");
            Map<String, Integer> chainMap = new HashMap<>();
            Map<String, Integer> defultChainMap = FunctionxNodeConfig.getDefuletNodeMap();
            // First run: with no saved map, the default node map is stored unchanged.
            if (TextUtils.isEmpty(chain)) {
                //如果为空
                chainMap = defultChainMap;
                PreferencesUtil.saveStringData(mContext, "coin_chain_select", GsonUtils.toJson(chainMap));
            } else {
                // The saved JSON map is checked against every Coin value, so coins missing from
                // the map receive their default entry.
                chainMap = GsonUtils.fromJson(chain, new TypeToken<Map<String, Integer>>() {
                }.getType());
                //判断内部是否有新的
                for (Coin coin : Coin.values()) {
                    Integer integer = chainMap.get(coin.getId());
                    //如果服务链中，没有存在，则存储进去一个
                    if (integer == null) {
                        chainMap.put(coin.getId(), defultChainMap.get(coin.getId()));
                    } else {
                        ServiceChainType chainType = ServiceChainType.getChainType(integer);
                        // A saved entry is replaced by the default when its integer resolves to no
                        // ServiceChainType. It is also replaced when the resolved type belongs to
                        // a different coin than the key it is stored under.
                        if (chainType == null || chainType.getCoin() != coin) {
                            //不存在，或者存在，但不相等
                            chainMap.put(coin.getId(), defultChainMap.get(coin.getId()));
                        }
                    }
                }
                // The map is written back on every launch, even when no entry changed.
                PreferencesUtil.saveStringData(mContext, "coin_chain_select", GsonUtils.toJson(chainMap));
            }
            
            // Migration flagged "key_chain_type_156". The one-second sleep happens before the
            // account check. The flag is saved only when a wallet account exists, so without an
            // account this block, including the sleep, runs again on each launch.
            Boolean isUpdata = PreferencesUtil.getBooleanData(mContext, "key_chain_type_156");
            if (!isUpdata) {
                //线程等待1秒
                Thread.sleep(1000);
                //需要更新了，更新以前的值
                if (User.getWalletAccount() != null) {
                    //获取所有的CoinMModel
                    List<CoinModel> allCoinList = WalletDaoManager.getAllCoinList();
                    //需要更新的列表
                    List<AddressModel> addressModelList = new ArrayList<>();
                    //是否更新过
                    boolean isChange = false;
                    for (CoinModel coinModel : allCoinList) {
                        //获取这个币的所有普通地址列表
                        List<AddressModel> accountAddressList = coinModel.getAccountAddressList();
                        for (AddressModel addressModel : accountAddressList) {
                            // An address with chain type -1 takes its coin's chain type and is
                            // queued for one batched update.
                            if (addressModel.getChanType() == -1) {
                                isChange = true;
                                addressModel.setChanType(coinModel.getChainType());
                                //添加进要更新的列表
                                addressModelList.add(addressModel);
                            }
                        }
                    }
                    //有数据更新，再去更新数据
                    if (isChange) {
                        //更新所有需要更新的 AddressModel 信息
                        if (addressModelList.size() > 0) {
                            // updateInTx writes all changed addresses in a single transaction.
                            WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().updateInTx(addressModelList);
                        }
                        //获取全部的最近列表
                        List<RecentAddress> allRecentList = WalletDaoManager.getInstance().getAllRecentList();
                        // Whenever any address was changed, every recent-address record is
                        // deleted.
                        if (allRecentList != null && allRecentList.size() > 0) {
                            WalletDaoManager.getInstance().delectAllRecentAddress(allRecentList);
                        }
                    }
                    PreferencesUtil.saveBooleanData(mContext, "key_chain_type_156", true);
                }
            }
            
            
            // Migration flagged "key_chain_type_170". It copies each transaction's old cross-chain
            // data into the universal model. Unlike 156, the flag is saved even when there is no
            // wallet account.
            Boolean isUpdata170 = PreferencesUtil.getBooleanData(mContext, "key_chain_type_170");
            if (!isUpdata170) {
                if (User.getWalletAccount() != null) {
                    List<CoinModel> allCoinList1 = WalletDaoManager.getAllCoinList();
                    List<TransactionModel> transactionModels = WalletDaoManager.getInstance().queryAllTransaction();
                    
                    // filter keeps only transactions whose extend info holds a CrossChainModel.
                    // peek rewrites those objects in place, and collect gathers them for one
                    // insert-or-replace batch.
                    List<TransactionModel> collect = transactionModels.stream()
                            //根据跨链过滤
                            .filter(transactionModel -> {
                                ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                                if (extendInfoModel != null) {
                                    ExtendInfoModel.CrossChainModel crossChainModel = extendInfoModel.getCrossChainModel();
                                    if (crossChainModel != null) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                                return false;
                            })
                            //修改跨链信息
                            .peek(transactionModel -> {
                                ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                                //直接获取，升级之前的信息
                                ExtendInfoModel.CrossChainModel crossChainModel = extendInfoModel.getCrossChainModel();
                                //新建一个
                                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                                String toCoin = crossChainModel.getToCoin();
                                // The target coin decides the direction. For ETHEREUM, the from
                                // side takes the FX_COIN state and hash, and the to side takes the
                                // Ethereum values. For FX_COIN the sides are swapped. Any other
                                // coin still gets an empty universal model attached.
                                switch (Coin.getCoin(toCoin)) {
                                    case ETHEREUM:
                                        universalBrokenChainModel.setFromChainState(crossChainModel.getFxCoinState());
                                        universalBrokenChainModel.setFromChainHash(crossChainModel.getFxCoinHash());
                                        universalBrokenChainModel.setToChainState(crossChainModel.getEthereumState());
                                        universalBrokenChainModel.setToChainHash(crossChainModel.getEthereumHash());
                                        universalBrokenChainModel.setToCoin(toCoin);
                                        universalBrokenChainModel.setBridgeFee(crossChainModel.getBridgeFee());
                                        break;
                                    case FX_COIN:
                                        universalBrokenChainModel.setFromChainState(crossChainModel.getEthereumState());
                                        universalBrokenChainModel.setFromChainHash(crossChainModel.getEthereumHash());
                                        universalBrokenChainModel.setToChainState(crossChainModel.getFxCoinState());
                                        universalBrokenChainModel.setToChainHash(crossChainModel.getFxCoinHash());
                                        universalBrokenChainModel.setToCoin(toCoin);
                                        universalBrokenChainModel.setBridgeFee(crossChainModel.getBridgeFee());
                                        break;
                                    default:
                                        break;
                                }
                                //跨链，使用新数据
                                extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);
                                transactionModel.setExtendInfoModel(extendInfoModel);
                            }).collect(Collectors.toList());
                    // The database is written only when at least one transaction was converted.
                    if (collect.size() > 0) {
                        WalletDaoManager.getInstance().insertOrReplaceInTxTransaction(collect);
                    }
                }
                PreferencesUtil.saveBooleanData(mContext, "key_chain_type_170", true);
            }

            // Migration flagged "key_chain_type_200". Each coin whose singleId is null or -1 gets
            // an id from Objects.hash of showSymbol, chainType and contract. Equal triples
            // therefore always give equal ids. The id is copied onto every address in the coin's
            // old address list before the coin itself is saved.
            Boolean isUpdata200 = PreferencesUtil.getBooleanData(mContext, "key_chain_type_200");
            if (!isUpdata200) {
                List<CoinModel> allCoinList = WalletDaoManager.getAllCoinList();
                for (CoinModel coinModel : allCoinList) {
                    if (coinModel.getSingleId() == null || coinModel.getSingleId() == -1) {
                        int hash = Objects.hash(coinModel.getShowSymbol(), coinModel.getChainType(), coinModel.getContract());
                        List<AddressModel> accountAddressList = coinModel.getOldAccountAddressList();
                        for (AddressModel addressModel : accountAddressList) {
                            addressModel.setCoinSingleId((long) hash);
                            WalletDaoManager.getInstance().upDataAddressModel(addressModel);
                        }
                        coinModel.setSingleId((long) hash);
                        WalletDaoManager.getInstance().upDataCoin(coinModel);
                    }
                }
                PreferencesUtil.saveBooleanData(mContext, "key_chain_type_200", true);
            }

            // Migration flagged "key_chain_type_300". It deletes FX_DEX addresses whose derivation
            // path contains "44H/118H/".
            Boolean isUpdata300 = PreferencesUtil.getBooleanData(mContext, "key_chain_type_300");
            if (!isUpdata300) {
                List<AddressModel> allAddressList = WalletDaoManager.getAllAddressList();
                if (allAddressList != null) {
                    for (AddressModel addressModel : allAddressList) {
                        ServiceChainType chainType300 = ServiceChainType.getChainType(addressModel.getChanType());
                        if (chainType300 != null && chainType300.getCoin() == Coin.FX_DEX) {
                            if (addressModel.getDerivationPath() != null && addressModel.getDerivationPath().contains("44H/118H/")) {
                                WalletDaoManager.getInstance().delecetAddressModel(addressModel);
                            }
                        }
                    }
                }
            }
            // This flag is saved outside the if, so it is written on every launch.
            PreferencesUtil.saveBooleanData(mContext, "key_chain_type_300", true);

            // When the local coin table has fewer than 50 rows, the batch number preference is set
            // to "0". The table is then filled from assets token/coin.json with
            // insertOrReplaceInTx, which overwrites rows that have the same keys.
            if (WalletDaoManager.getAllLocalCoinModel().size() < 50 || WalletDaoManager.getAllLocalCoinModel().size() == 0) {
                PreferencesUtil.saveStringData(this, "coin_resources_v1", "batch_num_101", "0");
                String token = SystemUtils.getAssetsString("token/coin.json", mContext);
                List<LocalCoinModel> data = GsonUtils.fromJson(token, new TypeToken<List<LocalCoinModel>>() {
                }.getType());
                WalletDaoManager.getInstance().getDaoSession().getLocalCoinModelDao().insertOrReplaceInTx(data);
            }
            // On every launch, the FX_DEX entry of the chain map is overwritten with
            // FX_DEX_TESTNET, which overrides the reconciliation above. A parse or save failure
            // here is only logged, so routing still proceeds.
            try {
                String chain1 = PreferencesUtil.getStringData(FunctionxApp.getContext(), "coin_chain_select");
                Map<String, Integer> chainMap1 = GsonUtils.fromJson(chain1, new TypeToken<Map<String, Integer>>() {
                }.getType());
                chainMap1.put(Coin.FX_DEX.getId(), ServiceChainType.FX_DEX_TESTNET.getChainType());

                PreferencesUtil.saveStringData(FunctionxApp.getContext(), "coin_chain_select", GsonUtils.toJson(chainMap1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The subscriber ignores the returned value; it only signals completion.
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) {
                gotoIntent();
            }
        }, throwable -> {
            throwable.printStackTrace();
            gotoIntent();
        });
    }

    /**
     * Returns true when the URL's host equals the configured dapp domain, or ends with "." plus
     * that domain, ignoring case. If the domain is stored as a full URL, its host is used.
     * Example: domain "a.b" accepts host "x.a.b" but rejects "xa.b". An empty domain or a URL
     * without a host returns false.
     */
    private boolean isTrustedDappUrl(String url) {
        String domain = DappConfig.getInstance().getDappDomainName();
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(domain) || host == null) {
            return false;
        }
        String domainHost = Uri.parse(domain).getHost();
        if (domainHost != null) {
            domain = domainHost;
        }
        return host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase());
    }

    /**
     * A notification tap delivers the message's data as launch extras, and wrapping them in
     * RemoteMessage recovers the data map. fastjson converts that map to PushModel, and observers
     * are notified only when the map is non-empty and a wallet account exists. isRoot runs
     * afterwards in every case, even if parsing threw.
     */
    private void gotoIntent() {
        try {
            Intent startIt = getIntent();
            Bundle extras = startIt.getExtras();
            if (extras != null && extras.keySet().size() > 0) {
                RemoteMessage remoteMessage = new RemoteMessage(extras);
                Map<String, String> data1 = remoteMessage.getData();
                if (!data1.isEmpty() && User.getWalletAccount() != null) {
                    String dataJson = JSON.toJSONString(remoteMessage.getData());
                    pushModel = JSON.parseObject(dataJson, PushModel.class);
                    CloudMessageObservable.getInstance().notifyObservers(remoteMessage);
                }
            }
            isLock = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        isRoot();
    }

    /**
     * Reads the launch URI. When isMain is true, an already running main screen receives the link
     * right away, through an EventBus WalletConnectUrlEvent or a new ContainerActivity. When it is
     * false, the values are only stored in the fields for haveWalletAccountJump to forward.
     */
    private void startExternalLinks(Boolean isMain) {
        try {
            Intent startIt = getIntent();
            Uri data = startIt.getData();
            if (data == null) {
                return;
            }
            String scheme = data.getScheme();
            String host = data.getHost();
            String query = data.getQuery();

            // A null host or scheme becomes empty so the equals checks below cannot throw.
            host = (host == null) ? "" : host;
            scheme = (scheme == null) ? "" : scheme;

            if (scheme.equals("wc")) {
                if (!TextUtils.isEmpty(query) && query.contains("bridge")) {
                    mWalletConnectUrl = data.toString();
                    if (isMain) {
                        WalletConnectUrlEvent walletConnectUrlEvent = new WalletConnectUrlEvent();
                        walletConnectUrlEvent.setWalletConnectUrl(mWalletConnectUrl);
                        EventBus.getDefault().post(walletConnectUrlEvent);
                    }
                }

            } else if (host.equals("redpacket")) {
                // Strips "url=" from the query, so the query "url=X" gives "X". The whole method
                // is wrapped in a try, so any failure here only logs.
                mLinksUrl = query.replace("url=", "");
                if (!isTrustedDappUrl(mLinksUrl)) {
                    mLinksUrl = "";
                }

                if (isMain && !TextUtils.isEmpty(mLinksUrl)) {
                    Intent itDapp = new Intent(LaunchPageActivity.this, ContainerActivity.class);
                    itDapp.putExtra("dappUrl", mLinksUrl);
                    startActivity(itDapp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void isRoot() {
        //2.是否包含了类别(桌面)
        //3.判断Action 是否为空  判断软件是否还在栈内
        if (!isTaskRoot()) {
            // Not being the task root while started from the launcher with ACTION_MAIN means the
            // app is already running underneath. The push route is opened, links are forwarded to
            // the live main screen, and this screen finishes without starting another main screen.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && Intent.ACTION_MAIN.equals(action)) {
                if (pushModel != null) {
                    try {
                        startActivity(NotificationRoute.getInstance().getRouteIntent(this, pushModel.url, pushModel));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startExternalLinks(true);
                finish();
                return;
            }
        }
        // The same shortcut applies when the system brought an existing task to the front.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            startExternalLinks(true);
            finish();
            return;
        }

        // FunctionxNodeConfig.getInstance is called off the main thread and its result is
        // discarded. Routing waits for this call to finish.
        Observable.fromCallable(() -> {
            FunctionxNodeConfig.getInstance();
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(respose -> {
            if (User.getWalletAccount() != null) {
                // Called with false, so mLinksUrl and mWalletConnectUrl are filled before
                // haveWalletAccountJump reads them.
                startExternalLinks(false);
                haveWalletAccountJump();
            } else {
                noWalletAccountJump();
            }
        });
    }

    private void haveWalletAccountJump() {
        Intent itNewMain = new Intent(LaunchPageActivity.this, NewMainActivity.class);
        if (pushModel != null) {
            itNewMain.putExtra("pushModel", pushModel);
        }
        itNewMain.putExtra("schemeOpen", mLinksUrl);
        itNewMain.putExtra("walletConnectOpen", mWalletConnectUrl);
        itNewMain.putExtra("isLock", isLock);
        // CLEAR_TOP with SINGLE_TOP reuses an existing NewMainActivity and removes the activities
        // above it, instead of stacking a second copy.
        itNewMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(itNewMain);
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    private void noWalletAccountJump() {
        // Resumes an unfinished wallet setup saved as JSON under "CreateLocalModel". Route 4112
        // goes to SettingsPasswordActivity when there is no password, to SettingsTouchIdActivity
        // when biometrics are not set, and otherwise to TipsBackupMnemonicActivity. Route 4113
        // goes to ImportWalletActivity with type 4113 when there is no user name, to
        // UserNameExistActivity when there is a name but no password, and otherwise to
        // SettingsTouchIdActivity. Any other route, or no saved model, opens WelcomePageActivity.
        String createLocalModel = PreferencesUtil.getStringData(mContext, "CreateLocalModel");
        TempLocalModel tempLocalModel = GsonUtils.fromJson(createLocalModel, TempLocalModel.class);
        if (tempLocalModel != null) {
            String userName = tempLocalModel.getUserName();
            String password = tempLocalModel.getPassword();
            boolean settingBiometric = tempLocalModel.isSettingBiometric();
            switch (tempLocalModel.getRoute()) {
                case 4112:
                    if (TextUtils.isEmpty(password)) {
                        Intent itSettingsPassword = new Intent(LaunchPageActivity.this, SettingsPasswordActivity.class);
                        startActivity(itSettingsPassword);
                    } else if (!settingBiometric) {
                        startActivity(new Intent(LaunchPageActivity.this, SettingsTouchIdActivity.class));
                    } else {
                        startActivity(new Intent(mContext, TipsBackupMnemonicActivity.class));
                    }
                    break;
                case 4113:
                    if (TextUtils.isEmpty(userName)) {
                        Intent itImportWallet = new Intent(LaunchPageActivity.this, ImportWalletActivity.class);
                        itImportWallet.putExtra("type", 4113);
                        startActivity(itImportWallet);
                    } else if (!TextUtils.isEmpty(userName) && TextUtils.isEmpty(password)) {
                        Intent itWelcomePage = new Intent(LaunchPageActivity.this, UserNameExistActivity.class);
                        startActivity(itWelcomePage);
                    } else {
                        startActivity(new Intent(LaunchPageActivity.this, SettingsTouchIdActivity.class));
                    }
                    break;
                default:
                    startActivity(new Intent(mContext, WelcomePageActivity.class));
                    break;
            }
        } else {
            startActivity(new Intent(mContext, WelcomePageActivity.class));
        }
        // Every branch finishes the launch screen, so back does not return to it.
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }


}
