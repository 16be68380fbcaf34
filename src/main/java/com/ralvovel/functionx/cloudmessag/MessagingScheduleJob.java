/*
 * Turns received push messages into stored notices and system notifications. messageMonitor
 * registers an observer with CloudMessageObservable, and that observer converts each message's
 * data payload into a PushModel. Depending on the type, it stores a plain prompt notice, or
 * validates the payload and stores a transfer notice. It then shows a notification through
 * NotificationRoute and NotificationUtils. Stored notices are also posted on the default EventBus.
 */
package com.ralvovel.functionx.cloudmessag;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.FunctionxApp;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MessagingScheduleJob {

    private static final String TAG = MessagingScheduleJob.class.getName();
    private static MessagingScheduleJob mMessagingScheduleJob;

    /**
     * Synchronized lazy singleton; every caller shares one instance.
     */
    public static synchronized MessagingScheduleJob getInstance() {
        if (mMessagingScheduleJob == null) {
            mMessagingScheduleJob = new MessagingScheduleJob();
        }
        return mMessagingScheduleJob;
    }

    /**
     * 推送服务监听通知通知信息
     */
    public void messageMonitor() {
        // Each call registers a new observer, so calling messageMonitor twice makes every message
        // get stored and shown twice.
        CloudMessageObservable.getInstance().addObserver(remoteMessage -> {
            PushModel pushModel = null;
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "pushModel: " + remoteMessage.getData());
                // The data map is serialized to JSON and parsed back so fastjson can fill
                // PushModel fields by key; a message with an empty data map yields no PushModel
                // and is ignored.
                String dataJson = JSON.toJSONString(remoteMessage.getData());
                pushModel = JSON.parseObject(dataJson, PushModel.class);
            }
            if (pushModel != null) {
                String type = pushModel.getType();
                if(type == null){
                    // A missing type is handled like "0", a plain prompt.
                    type = "0";
                }
                switch (type) {
                    case "0":
                        // The notice is stored even when the message has no notification block; in
                        // that case showNotificationMessage posts nothing.
                        promptMsg(pushModel, remoteMessage);
                        showNotificationMessage(remoteMessage.getNotification(), pushModel);

                        break;
                    case "1":
                    case "2":
                        // Types "1" and "2" are shown only after checkPushModel accepts the
                        // payload; any other type string is dropped without storing anything.
                        if (checkPushModel(pushModel, remoteMessage)) {
                            if (checkPush(pushModel, remoteMessage)) {
                                showNotificationMessage(remoteMessage.getNotification(), pushModel);

                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    public void showNotificationMessage(RemoteMessage.Notification notification, PushModel pushModel) {
        // A message without a notification payload produces no system notification. The tap target
        // comes from the payload's url field, and showNotify still checks the push toggle.
        if (notification != null) {
            String title = notification.getTitle();
            String body = notification.getBody();
            NotificationUtils.showNotify(FunctionxApp.getContext(),
                    NotificationRoute.getInstance().getRouteIntent(FunctionxApp.getContext(), pushModel.url, pushModel),
                    title,
                    body);
        }

    }

    /**
     * 检查参数是否合法
     */
    private boolean checkPushModel(PushModel pushModel, RemoteMessage remoteMessage) {
        if(pushModel == null){
            Log.e(TAG, "pushModel == null");

            return false;
        }

        // Accepts only payloads that carry an address plus either a symbol or an NFT token id, and
        // only while a wallet account is signed in.
        if (!TextUtils.isEmpty(pushModel.getAddress()) &&
                (!TextUtils.isEmpty(pushModel.getSymbol()) || !TextUtils.isEmpty(pushModel.getNftTokenId()))) {
            WalletAccount walletAccount = User.getWalletAccount();
            if (walletAccount == null) {
                Log.e(TAG, "walletAccount == null");
                return false;
            }
            if (!TextUtils.isEmpty(pushModel.getChain())) {
                // The chain field must parse as an integer, or parseInt throws
                // NumberFormatException. For example, chain "3" passes only when the node config
                // returns chain type 3 for that chain's coin. An empty chain skips this check.
                Coin coin = ServiceChainType.getChainType(Integer.parseInt(pushModel.getChain())).getCoin();
                int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
                if (chainType == Integer.parseInt(pushModel.getChain())) {
                    return true;
                }else {
                    return false;
                }
            }else {
                return true;
            }
        }else{
            Log.e(TAG, "pushModel  address =  null symbol = null");
            return false;
        }
    }

    /**
     * 保存转账消息
     */
    private boolean checkPush(PushModel pushModel, RemoteMessage remoteMessage) {
        // Stores the transfer notice whatever the NFT token id is, and always returns true, so
        // every payload that passes checkPushModel is also shown.
        if (TextUtils.isEmpty(pushModel.nftTokenId)) {
            addTransferMsg(pushModel, remoteMessage);
        } else {
            addTransferMsg(pushModel, remoteMessage);
        }
        return true;
    }

    /**
     * Searches every coin's address list in index order and returns the first address that equals
     * the payload's, ignoring case, or null when none matches.
     */
    private AddressModel getAddressDerivationPath(PushModel pushModel) {
        List<CoinModel> coinList = WalletDaoManager.getCoinListForIndex();
        for (CoinModel coinModel : coinList) {
            for (AddressModel addressModel : coinModel.getAccountAddressList()) {
                if (addressModel.getAddress().equalsIgnoreCase(pushModel.getAddress())) {
                    return addressModel;
                }
            }
        }
        return null;
    }

    /**
     * 提示信息
     */
    private void promptMsg(PushModel pushModel, RemoteMessage remoteMessage) {
        NoticeModel noticeModel = new NoticeModel();
        if (remoteMessage.getNotification() != null) {
            noticeModel.setTitle(remoteMessage.getNotification().getTitle());
            noticeModel.setBody(remoteMessage.getNotification().getBody());
        } else {
            // Without a notification block, the payload's tips and content fields supply the
            // notice text.
            noticeModel.setTitle(pushModel.getTips());
            noticeModel.setBody(pushModel.getContent());
        }
        noticeModel.setPushModel(pushModel);
        // The message type is the current time in milliseconds as text, unlike transfer notices,
        // which use a NoticeType id.
        noticeModel.setMsgType("" + System.currentTimeMillis());
        // Persisted before the EventBus post carries the same NoticeModel to subscribers.
        WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
        Log.e(TAG, "promptMsg插入消息: " + GsonUtils.toJson(noticeModel));
        EventBus.getDefault().post(noticeModel);
    }

    /**
     * 转账信息
     */
    private void addTransferMsg(PushModel pushModel, RemoteMessage remoteMessage) {
        NoticeModel noticeModel = new NoticeModel();
        if (remoteMessage.getNotification() != null) {
            noticeModel.setTitle(remoteMessage.getNotification().getTitle());
            noticeModel.setBody(remoteMessage.getNotification().getBody());
        } else {
            noticeModel.setTitle(pushModel.getTips());
            noticeModel.setBody(pushModel.getContent());
        }
        // Only type "1" or "2" reaches this line, so the type is never null here; "2" maps to a
        // DEX transfer notice and "1" to a plain transfer notice.
        if(pushModel.getType().equals("2"))
        {
            noticeModel.setMsgType(NoticeType.DEX_TRANSFER.getNoticeId());
        }
        else
        {
            noticeModel.setMsgType(NoticeType.TRANSFER.getNoticeId());
        }

        noticeModel.setPushModel(pushModel);
        WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
        Log.e(TAG, "checkPush插入消息: " + GsonUtils.toJson(noticeModel));
        EventBus.getDefault().post(noticeModel);
    }


}
