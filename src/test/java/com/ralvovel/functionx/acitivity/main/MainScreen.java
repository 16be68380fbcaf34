package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.acitivity.account.CreatUserNameRepository;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.http.DataLoadingCallbacks;
import com.ralvovel.functionx.http.OnDataLoadedCallback;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.viewmodel.WalletServiceRepository;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.setting.SettingActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/** The main screen with the test wallet, started the way LaunchPageActivity starts it, and finders for what it shows. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Stand-ins up, the wallet written, the main screen shown as LaunchPageActivity starts it. */
    public static NewMainActivity start() throws Exception {
        return start(false);
    }

    /**
     * As {@link #start()}; with {@code signedIn} the wallet's user is first made at the wallet API the way the
     * create flow makes it, so that the app's signed and encrypted requests are answered (for jobs that
     * need the API's answer).
     */
    public static NewMainActivity start(boolean signedIn) throws Exception {
        return start(signedIn, false);
    }

    /**
     * As {@link #start(boolean)}; the faucet queries are granted once the wallet is written, and with
     * {@code isFirst} the main screen is started the way the create and import flows start it (a wallet
     * just made: its chains are scanned).
     */
    /** The last started main screen's controller (it re-creates the screen as a turn of the device does). */
    public static org.robolectric.android.controller.ActivityController<NewMainActivity> controller;

    public static NewMainActivity start(boolean signedIn, boolean isFirst, String... grants) throws Exception {
        // ButterKnife's click debounce is static: a re-enable a former test left queued is gone with its looper.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app's one WalletServiceViewModel is made anew, as a new process has it: a screen of a former test that was
        // still to take an emitted list when its looper went stays a subscriber that never takes it, and its shared flow
        // then drops all the app emits later (the coin list is never refreshed).
        java.lang.reflect.Field model = WalletServiceViewModelFactory.class.getDeclaredField("viewModel$delegate");
        model.setAccessible(true);
        java.lang.reflect.Field value = model.get(null).getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(model.get(null), new WalletServiceViewModel(new WalletServiceRepository()));
        StandIns.start(0, 0).pointAppHere();
        AddressVerifyModel user = null;
        if (signedIn) {
            user = signIn();
        }
        TestWallet.create();
        EarnJobs.dropNodeClients();
        if (user != null) {
            // The user the API made for this wallet, as the create flow keeps it.
            UserInfoModel info = User.getUserInfo();
            info.setUserId(user.getUserId());
            info.setSecret(user.getSecret());
            WalletAccount account = User.getWalletAccount();
            account.setUserInfoModel(info);
            WalletDaoManager.getInstance().upDataWalletAccount(account);
        }
        for (String query : grants) {
            faucet(query);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)
                .putExtra("schemeOpen", "").putExtra("walletConnectOpen", "").putExtra("isLock", false).putExtra("isFirst", isFirst);
        controller = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        TestWallet.waitFor(() -> true);
        return controller.get();
    }

    /** The key exchange, address check and user name CreatUserNameActivity runs for the wallet's address (the API makes its user). */
    private static AddressVerifyModel signIn() {
        AddressVerifyModel[] user = new AddressVerifyModel[1];
        int[] error = new int[1];
        CreatUserNameRepository repository = new CreatUserNameRepository(new OnDataLoadedCallback<AddressVerifyModel>() {
            @Override
            public void onDataLoaded(AddressVerifyModel data) {
                user[0] = data;
            }

            @Override
            public void onDataLoadedError(int errorCode) {
                error[0] = errorCode == 0 ? -1 : errorCode;
            }
        }, new DataLoadingCallbacks() {
            @Override
            public void dataStartedLoading() {
            }

            @Override
            public void dataFinishedLoading() {
            }
        });
        List<String> words = Arrays.asList(TestWallet.MNEMONIC.split(" "));
        String privateKey = FxWallet.getPrivateKey(words, Coin.ETHEREUM);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("addressPubKey", FxWallet.getPublicKey(privateKey, false));
        map.put("address", FxWallet.getAddress(privateKey, Coin.ETHEREUM));
        map.put("nonce", SystemUtils.getNonce());
        map.put("timestamp", System.currentTimeMillis());
        repository.generate(map, privateKey, TestWallet.USER_NAME);
        TestWallet.waitFor(() -> user[0] != null || error[0] != 0);
        if (user[0] == null) {
            throw new AssertionError("address check failed: " + error[0]);
        }
        return user[0];
    }

    /** Shows the settings tab, taps its row and starts the screen the row opened, with the intent it built. */
    public static <T extends Activity> T fromSettings(NewMainActivity main, int row, Class<T> screen) {
        TestWallet.tap(main.findViewById(R.id.ib_system));
        TestWallet.waitFor(() -> true);
        TestWallet.tap(find(main.getSupportFragmentManager(), SettingActivity.class).requireView().findViewById(row));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestWallet.waitFor(() -> true);
        return activity;
    }

    /** The first fragment of this type anywhere under the manager (children included). */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The view with this id in the shown dialog fragment of this type. */
    public static View inDialog(FragmentManager manager, Class<? extends DialogFragment> type, int id) {
        DialogFragment fragment = find(manager, type);
        assertNotNull(type.getSimpleName() + " not shown", fragment);
        Dialog dialog = fragment.getDialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        return view != null ? view : fragment.requireView().findViewById(id);
    }

    /** Lays the list out tall enough for all its rows to be bound. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The row at {@code position} as the list shows it once dragged to it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // the list may bind its rows anew (a refresh after an address is added) after the drag: the row is the one shown
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestWallet.waitFor(() -> (row[0] = list.findViewHolderForAdapterPosition(position)) != null && row[0].itemView.isShown());
        return row[0];
    }

    /** Taps row {@code position} of the list the way a finger does, once the list is dragged to it. */
    public static void tapRow(RecyclerView list, int position) {
        TestWallet.tap(row(list, position).itemView);
        TestWallet.waitFor(() -> true);
    }

    /** Asks the stand-ins' faucet for coins or tokens (its query: chainId, address, amount[, token, symbol, decimals]). */
    public static void faucet(String query) throws java.io.IOException {
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(System.getProperty("functionx.server") + "/faucet?" + query).build()).execute().close();
    }

    /** The class name of the next activity the screen started. */
    public static String next(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }
}
