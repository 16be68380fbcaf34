/*
 * Walks the account flows through their screens under Robolectric with a paused looper: creating,
 * importing, backing up and resetting a wallet, the pay password, start verification and touch ID.
 * Each test runs against StandIns and a fresh database. Static helpers wrap the shared steps: next
 * waits for the intent an activity starts, start builds the activity that intent names, and
 * dialog, verifyPage, enterPassword and refused drive tagged dialogs and the identity check.
 * Screens are chained, each started from the intent its predecessor produced, so a test fails at
 * the first step that opens the wrong screen. Results are then checked in the stored
 * WalletAccount, the preferences and the WalletApi maps of StandIns.
 */
package com.ralvovel.functionx.acitivity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.ralvovel.account.EtherscanUtils;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.EditMnemonicDialogFragment;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.acitivity.LockScreenActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.setting.SecurityActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.contract.LockActivityResultContract;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.view.LabelLayoutView;
import com.ralvovel.functionx.view.VerifyIdentityView;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.StandIns;
import standin.WalletApi;

/** The account jobs, each started from the screen a user reaches, against the server stand-ins. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest {
    /** A phrase that passes the BIP39 checksum the import screen checks (a BIP39 test vector). */
    private static final String RESTORED = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        TestWallet.freshDatabase();
        // Tests start with no biometric reader because the shadow keeps its setting across tests;
        // a test that needs one turns it on itself.
        setBiometricHardware(false);
        // ButterKnife's click debounce is static; a re-enable a former test left queued is gone with its looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null target; true lets this test's first tap
        // through.
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /** Waits until some activity starts another one and returns that intent. */
    static Intent next(Activity activity) {
        // One-element array so the lambda can keep the intent it polled; getNextStartedActivity
        // removes the intent it returns, so the value has to be kept from the same call that saw
        // it non-null.
        Intent[] started = new Intent[1];
        TestWallet.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity an intent names, as Android would, and returns it. */
    static <T extends Activity> T start(Intent intent, Class<T> expected) {
        // Fails here when the intent names a different screen, before any activity is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void click(View root, int id) {
        TestWallet.tap(root.findViewById(id));
        // A condition that holds at once; it serves as the settle step after a tap.
        TestWallet.waitFor(() -> true);
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static View dialog(FragmentActivity activity, String tag) {
        TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // Throws ClassCastException if the tagged fragment is not a DialogFragment.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /**
     * The identity check's current page, once its start (keyboard or fingerprint, 200 ms after showing) has run
     * and a frame is drawn (the pager slides to a next page as the screen draws).
     */
    static View verifyPage(FragmentActivity activity) {
        VerifyIdentityView verify = find(dialog(activity, "VerifyIdentity"), VerifyIdentityView.class);
        // 400 ms covers the 200 ms start delay with room to spare.
        pause(400);
        // Draws into an off-screen bitmap of the view's size; Bitmap.createBitmap throws on a zero
        // width or height, so the view must already be laid out.
        verify.draw(new Canvas(Bitmap.createBitmap(verify.getWidth(), verify.getHeight(), Bitmap.Config.ARGB_8888)));
        return verify.getFragment().getView();
    }

    /** Lets real time pass (the screens' timers and tap guards run on it) while the looper runs. */
    static void pause(long millis) {
        // Wall-clock deadline, not looper time, because the timers and tap guards run on real
        // time.
        long until = System.currentTimeMillis() + millis;
        TestWallet.waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Types a password into the page the identity check shows now, and confirms it; returns the page. */
    static View enterPassword(FragmentActivity activity, String password) {
        View page = verifyPage(activity);
        type(page, R.id.ed_password, password);
        click(page, R.id.btn_confirm);
        return page;
    }

    /** Types a password the identity check's current page refuses, tapping its confirm as a finger; returns the page's message. */
    static String refused(FragmentActivity activity, String password) {
        View page = verifyPage(activity);
        type(page, R.id.ed_password, password);
        // A plain tap with no settle step, then a wait until the page's toast is visible; tv_title
        // then carries the refusal message.
        TestWallet.tap(page.findViewById(R.id.btn_confirm));
        TestWallet.waitFor(() -> page.findViewById(R.id.toast).isShown());
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A recognised finger on the fingerprint page the identity check shows now. */
    static void touch(FragmentActivity activity, ShadowFingerprintManager reader) {
        verifyPage(activity);
        // Completes the shadow reader's pending authentication as a recognised finger.
        reader.authenticationSucceeds();
        TestWallet.waitFor(() -> true);
    }

    /**
     * Depth-first search in child order that checks the root itself first and returns the first
     * match, or null when no view is of the type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The start with no wallet (LaunchPage, then the welcome page), a tab, the terms accepted: returns what the welcome page starts. */
    static Intent welcomeTab(int tabId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LaunchPageActivity.class);
        // With no wallet, LaunchPageActivity is expected to start WelcomePageActivity.
        WelcomePageActivity welcome = start(next(Robolectric.buildActivity(LaunchPageActivity.class, open).setup().get()), WelcomePageActivity.class);
        click(welcome.getWindow().getDecorView(), tabId);
        View terms = dialog(welcome, "terms_of_service");
        // Accepts the terms in the "terms_of_service" dialog before confirming it.
        click(terms, R.id.tv_tips1);
        click(terms, R.id.btn_confirm);
        return next(welcome);
    }

    /** Whether the device has a usable biometric reader (the shadow keeps this across tests). */
    static void setBiometricHardware(boolean present) {
        Context app = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(present);
    }

    /** Picks the word shown in the grid of the verify step. */
    static void pick(VerifyingMnemonicActivity step, String word) {
        RecyclerView grid = step.findViewById(R.id.rv_prompt_words);
        // Waits for the grid's six words, then settles so its rows exist as children before they
        // are scanned.
        TestWallet.waitFor(() -> grid.getAdapter().getItemCount() == 6);
        TestWallet.waitFor(() -> true);
        // Only child rows that exist are scanned; when no cell's first TextView matches, the
        // AssertionError names the word.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (word.equals(find(cell, TextView.class).getText().toString())) {
                TestWallet.tap(cell);
                TestWallet.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no cell " + word);
    }

    /** The word the verify step asks for (its place in the phrase is shown as "N."). */
    static String asked(VerifyingMnemonicActivity step, List<String> words) {
        String number = ((TextView) step.findViewById(R.id.tv_number)).getText().toString();
        // E.g. "3." becomes "3", index 2, the third word of the phrase.
        return words.get(Integer.parseInt(number.replace(".", "")) - 1);
    }

    static void scrollToEnd(Activity activity, int id) {
        NestedScrollView scroll = activity.findViewById(id);
        TestWallet.waitFor(() -> true);
        // Child height minus viewport height is the last scroll position, e.g. 2000 - 800 = 1200;
        // the settle before it lets the measured heights exist.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    @Test
    public void createAWalletFromTheStart() {
        setBiometricHardware(true);
        Intent toName = welcomeTab(R.id.rl_create_wallet);
        assertEquals(CreatUserNameActivity.ROUTE_CREATE_TYPE, toName.getIntExtra("type", 0));
        CreatUserNameActivity name = start(toName, CreatUserNameActivity.class);
        type(name.getWindow().getDecorView(), R.id.ed_user_name, "7alice");
        click(name.getWindow().getDecorView(), R.id.btn_confirm);
        // Lets the timers and tap guards run, so the missing start afterwards is a refusal and not
        // a delay.
        pause(600);
        assertNull("a name starts with a letter", shadowOf(name).peekNextStartedActivity());
        type(name.getWindow().getDecorView(), R.id.ed_user_name, "alice7");
        click(name.getWindow().getDecorView(), R.id.btn_confirm);
        SettingsPasswordActivity password = start(next(name), SettingsPasswordActivity.class);
        // The name is registered with WalletApi at the name step, before any password is set.
        assertEquals("alice7", standIns.router.walletApi.usersByNick.get("alice7").nickName);
        type(password.getWindow().getDecorView(), R.id.ed_user_password, TestWallet.PAY_PASSWORD);
        click(password.getWindow().getDecorView(), R.id.btn_confirm);
        SettingsPasswordActivity confirm = start(next(password), SettingsPasswordActivity.class);
        // A confirmation that differs from the first password.
        type(confirm.getWindow().getDecorView(), R.id.ed_user_password, "other-pass-9");
        click(confirm.getWindow().getDecorView(), R.id.btn_confirm);
        assertNull("a confirmation that differs is refused", shadowOf(confirm).peekNextStartedActivity());
        type(confirm.getWindow().getDecorView(), R.id.ed_user_password, TestWallet.PAY_PASSWORD);
        click(confirm.getWindow().getDecorView(), R.id.btn_confirm);
        SettingsTouchIdActivity touchId = start(next(confirm), SettingsTouchIdActivity.class);
        click(touchId.getWindow().getDecorView(), R.id.btn_skip);
        TipsBackupMnemonicActivity tips = start(next(touchId), TipsBackupMnemonicActivity.class);
        click(tips.getWindow().getDecorView(), R.id.btn_back_up_now);
        Intent main = next(tips);

        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        // Backing up later still leads to the main screen, flagged as first start and as needing a
        // backup.
        assertTrue(main.getBooleanExtra("isFirst", false) && main.getBooleanExtra("isBackUp", false));
        WalletAccount account = User.getWalletAccount();
        assertEquals("alice7", account.getUserInfoModel().getUserName());
        // Only the MD5 of the pay password is stored.
        assertEquals(MD5Utils.MD5(TestWallet.PAY_PASSWORD), account.getUserInfoModel().getPassV2());
        assertFalse(account.getUserInfoModel().isBackups());
        assertFalse(account.getUserInfoModel().isBiometricState());
        List<String> words = ReadMnemonicManager.getInstance().getMnemonicList();
        // A newly created wallet's phrase has 24 words.
        assertEquals(24, words.size());
        String ethAddress = FxWallet.getAddress(FxWallet.getPrivateKey(words, Coin.ETHEREUM), Coin.ETHEREUM);
        // The ETH address derived from the stored phrase is registered in usersByAddress under its
        // lower-cased form.
        assertTrue(ethAddress, standIns.router.walletApi.usersByAddress.containsKey(ethAddress.toLowerCase()));
        // A finished setup leaves the "CreateLocalModel" preference empty;
        // launchPageResumesAnUnfinishedSetup shows what a saved model resumes.
        assertEquals("", PreferencesUtil.getStringData(RuntimeEnvironment.getApplication(), "CreateLocalModel"));
        // Main opened with isBackUp starts the backup screen.
        assertEquals(BackupMnemonicActivity.class.getName(), next(start(main, NewMainActivity.class)).getComponent().getClassName());
    }

    @Test
    public void importAWalletByMnemonicWithAChosenPath() {
        Intent toImport = welcomeTab(R.id.rl_import_wallet);
        ImportWalletActivity importing = start(toImport, ImportWalletActivity.class);
        View screen = importing.getWindow().getDecorView();
        // Opens the "importPath" sheet; after these taps the test expects an address stored with
        // the path 44H/60H/0H/0.
        click(screen, R.id.ll_layout_advance_option);
        View path = dialog(importing, "importPath");
        click(path, R.id.rl_layout_ledger_chrome);
        click(path, R.id.rl_layout_default);
        click(path, R.id.btn_confirm);
        List<String> words = Arrays.asList(RESTORED.split(" "));
        String ethAddress = FxWallet.getAddress(FxWallet.getPrivateKey(words, Coin.ETHEREUM), Coin.ETHEREUM);
        // A user already known to WalletApi under the phrase's ETH address, so the import finds
        // the name "restored".
        WalletApi.User known = new WalletApi.User();
        known.nickName = "restored";
        known.address = ethAddress;
        // the addresses the wallet synced, with their paths as XwalletService.getPath uploads them
        String btcAddress = FxWallet.getAddress(FxWallet.getPrivateKey(words, "44H/0H/0H/0/0"), Coin.BITCOIN);
        // addressInfoMap is keyed by the chain type as a string; the ETH entry carries a pathType
        // and the Bitcoin one does not.
        known.addressInfoMap.put(String.valueOf(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)),
                JSON.parseArray("[{\"address\":\"" + ethAddress + "\",\"path\":\"m/44'/60'/0'/0\",\"pathType\":\"1\"}]"));
        known.addressInfoMap.put(String.valueOf(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN)),
                JSON.parseArray("[{\"address\":\"" + btcAddress + "\",\"path\":\"m/44'/0'/0'/0/0\"}]"));
        standIns.router.walletApi.usersById.put(known.userId, known);
        standIns.router.walletApi.usersByAddress.put(ethAddress.toLowerCase(), known);
        LabelLayoutView label = screen.findViewById(R.id.label_view_mnemonics);
        // Adds each word as a label, as if typed.
        words.forEach(label::addView);
        click(screen, R.id.btn_confirm);
        UserNameExistActivity exist = start(next(importing), UserNameExistActivity.class);
        assertEquals("@restored", ((TextView) exist.findViewById(R.id.tv_user_name)).getText().toString());
        click(exist.getWindow().getDecorView(), R.id.btn_confirm);
        SettingsPasswordActivity password = start(next(exist), SettingsPasswordActivity.class);
        type(password.getWindow().getDecorView(), R.id.ed_user_password, TestWallet.PAY_PASSWORD);
        click(password.getWindow().getDecorView(), R.id.btn_confirm);
        SettingsPasswordActivity confirm = start(next(password), SettingsPasswordActivity.class);
        type(confirm.getWindow().getDecorView(), R.id.ed_user_password, TestWallet.PAY_PASSWORD);
        click(confirm.getWindow().getDecorView(), R.id.btn_confirm);
        Intent main = next(confirm);

        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("restored", User.getUserInfo().getUserName());
        // An imported phrase counts as backed up.
        assertTrue(User.getUserInfo().isBackups());
        assertEquals(RESTORED, String.join(" ", ReadMnemonicManager.getInstance().getMnemonicList()));
        boolean chromePath = false;
        boolean legacyBitcoin = false;
        // The flags accumulate with |=, so each one holds if any stored address matches.
        for (AddressModel address : WalletDaoManager.getAllAddressList()) {
            chromePath |= "44H/60H/0H/0".equals(address.getDerivationPath());
            legacyBitcoin |= address.getAddress().startsWith("1");
        }
        assertTrue("ledger chrome path used", chromePath);
        assertTrue("P2PKH bitcoin address", legacyBitcoin);
    }

    @Test
    public void importPathSheetLeftWithBackStoresNoPath() {
        ImportWalletActivity importing = start(welcomeTab(R.id.rl_import_wallet), ImportWalletActivity.class);
        click(importing.getWindow().getDecorView(), R.id.ll_layout_advance_option);
        click(dialog(importing, "importPath"), R.id.rl_layout_ledger_live);
        ((DialogFragment) importing.getSupportFragmentManager().findFragmentByTag("importPath")).getDialog().onBackPressed();
        TestWallet.waitFor(() -> importing.getSupportFragmentManager().findFragmentByTag("importPath") == null);
        // The stored path format is unchanged.
        assertEquals("44H/%sH/0H/0/%s", EtherscanUtils.getEtherscanPath());
    }

    @Test
    public void launchWithStartVerificationOnLocksUntilThePayPasswordIsGiven() {
        TestWallet.create();
        // A launcher intent, as the home screen starts the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchPageActivity.class);
        NewMainActivity open = start(next(Robolectric.buildActivity(LaunchPageActivity.class, launcher).setup().get()), NewMainActivity.class);
        pause(200);
        // With start verification off, main starts no lock within 200 ms.
        assertNull("start verification off: no lock", shadowOf(open).getNextStartedActivity());

        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security.getWindow().getDecorView(), R.id.v_start_verification);
        // Turning start verification on requires the pay password.
        enterPassword(security, TestWallet.PAY_PASSWORD);
        assertTrue(PreferencesUtil.getBooleanData(security, "xwallet_start_verification"));
        // A second launch with the preference on is expected to make main start the lock screen.
        Intent toMain = next(Robolectric.buildActivity(LaunchPageActivity.class, launcher).setup().get());
        NewMainActivity main = start(toMain, NewMainActivity.class);
        LockActivityResultContract contract = new LockActivityResultContract();
        LockScreenActivity lock = start(next(main), LockScreenActivity.class);
        String tip = ((TextView) lock.findViewById(R.id.tv_describe)).getText().toString();
        assertTrue(tip, tip.contains("password") || tip.contains("fingerprint"));
        // A wrong password shows the page's toast and keeps the lock open.
        View toast = enterPassword(lock, "wrong-pass-1").findViewById(R.id.toast);
        assertFalse(lock.isFinishing());
        // Waits for the toast to go before the next try.
        TestWallet.waitFor(() -> toast.getVisibility() == View.GONE);
        enterPassword(lock, TestWallet.PAY_PASSWORD);
        assertTrue(lock.isFinishing());
        // The right password finishes the lock with a result the contract parses as "main_tab".
        assertEquals("main_tab", contract.parseResult(shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent()));
    }

    @Test
    public void backUpShowAndVerifyTheMnemonic() {
        WalletAccount account = TestWallet.create();
        account.getUserInfoModel().setBackups(false);
        // Not backed up, stored, so the backup flow runs.
        WalletDaoManager.getInstance().upDataWalletAccount(account);
        List<String> words = Arrays.asList(TestWallet.MNEMONIC.split(" "));
        BackupMnemonicActivity backup = Robolectric.buildActivity(BackupMnemonicActivity.class).setup().get();
        scrollToEnd(backup, R.id.nsv_scroll);
        click(backup.getWindow().getDecorView(), R.id.btn_start);
        // The identity check comes before the phrase is shown.
        enterPassword(backup, TestWallet.PAY_PASSWORD);
        ShowMnemonicActivity show = start(next(backup), ShowMnemonicActivity.class);
        LabelLayoutView labels = show.findViewById(R.id.label_view_mnemonics);
        // Waits until all 12 words of the test phrase are laid out.
        TestWallet.waitFor(() -> labels.getMnemoncsList().size() == 12);
        assertEquals(words, labels.getMnemoncsList());
        scrollToEnd(show, R.id.nsv_label);
        click(show.getWindow().getDecorView(), R.id.btn_start);
        VerifyingMnemonicActivity step = start(next(show), VerifyingMnemonicActivity.class);
        String number = ((TextView) step.findViewById(R.id.tv_number)).getText().toString().replace(".", "");
        assertTrue(((TextView) step.findViewById(R.id.tv_explain)).getText().toString().contains(number));
        // Two rounds in the loop, each starting the next step, then a third pick outside it; the
        // success dialog is tagged with its title string.
        for (int i = 1; i < 3; i++) {
            pick(step, asked(step, words));
            step = start(next(step), VerifyingMnemonicActivity.class);
        }
        pick(step, asked(step, words));
        dialog(step, step.getString(R.string.check_backup_success_title));
        assertTrue(User.getUserInfo().isBackups());
    }

    @Test
    public void verifyingRejectsTheRightWordsInTheWrongOrder() {
        TestWallet.create();
        List<String> words = Arrays.asList(TestWallet.MNEMONIC.split(" "));
        // The third step, with earlier picks given in reverse (word 2, then word 1); picking the
        // correct third word must still fail.
        Intent third = new Intent(RuntimeEnvironment.getApplication(), VerifyingMnemonicActivity.class)
                .putExtra("numberCode", 3).putExtra("initialVerify", false)
                .putExtra("selectWordList", new ArrayList<>(words.subList(0, 3)))
                .putExtra("userSelectWord", new ArrayList<>(Arrays.asList(words.get(1), words.get(0))));
        VerifyingMnemonicActivity step = start(third, VerifyingMnemonicActivity.class);
        assertEquals("3.", ((TextView) step.findViewById(R.id.tv_number)).getText().toString());
        pick(step, words.get(2));
        View failed = dialog(step, step.getString(R.string.check_backup_failure_title));
        // The failure dialog's positive button leads back to ShowMnemonicActivity.
        click(failed, R.id.tv_positiove);
        assertEquals(ShowMnemonicActivity.class.getName(), next(step).getComponent().getClassName());
    }

    @Test
    public void changePayPasswordAndSwitchTouchIdOnAndOff() {
        setBiometricHardware(true);
        Context app = RuntimeEnvironment.getApplication();
        // Fingerprint feature, detected hardware and one enrolled finger.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager fingerprints = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager reader = Shadow.extract(fingerprints);
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        TestWallet.create();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        View screen = security.getWindow().getDecorView();
        TestWallet.tap(screen.findViewById(R.id.layout_change_password));
        // Changing the password starts with the identity check; a wrong password is refused with
        // security_password_error.
        assertEquals(security.getString(R.string.security_password_error), refused(security, "wrong-pass-1"));
        enterPassword(security, TestWallet.PAY_PASSWORD);
        // The old password given as the new one is refused with code_msg_10013.
        assertEquals(security.getString(R.string.code_msg_10013), refused(security, TestWallet.PAY_PASSWORD));
        // The new password, then its confirmation.
        enterPassword(security, "new-pass-456");
        enterPassword(security, "new-pass-456");
        assertEquals(MD5Utils.MD5("new-pass-456"), User.getUserInfo().getPassV2());
        TestWallet.tap(screen.findViewById(R.id.v_start_verification));
        // Start verification now checks the new password, so the old one is refused.
        assertEquals(security.getString(R.string.security_password_error), refused(security, TestWallet.PAY_PASSWORD));
        enterPassword(security, "new-pass-456");
        assertTrue(PreferencesUtil.getBooleanData(security, "xwallet_start_verification"));

        click(screen, R.id.v_touch_id);
        // Touch ID is turned on with a finger and, below, turned off with the password.
        touch(security, reader);
        assertTrue(User.getUserInfo().isBiometricState());
        click(screen, R.id.v_touch_id);
        enterPassword(security, "new-pass-456");
        assertFalse(User.getUserInfo().isBiometricState());
    }

    @Test
    public void resetTheWallet() {
        TestWallet.create();
        ResetWalletActivity reset = Robolectric.buildActivity(ResetWalletActivity.class).setup().get();
        View screen = reset.getWindow().getDecorView();
        // The confirmation text must be the reset title string.
        type(screen, R.id.ed_user_name, reset.getString(R.string.reset_wallet_border_title));
        click(screen, R.id.btn_confirm);
        // The confirm dialog is tagged with the empty string.
        TextView confirm = dialog(reset, "").findViewById(R.id.tv_positiove);
        // Waits until the positive button reads button_reset before tapping it.
        TestWallet.waitFor(() -> confirm.getText().toString().equals(reset.getString(R.string.button_reset)));
        // findViewById on the button itself returns the button, since its id matches.
        click(confirm, R.id.tv_positiove);
        assertEquals(LaunchPageActivity.class.getName(), next(reset).getComponent().getClassName());
        // Reset removes the account and every stored address.
        assertNull(User.getWalletAccount());
        assertTrue(WalletDaoManager.getAllAddressList().isEmpty());
    }

    @Test
    public void launchPageResumesAnUnfinishedSetup() {
        // Columns: route, user name, password, biometric step done, expected screen; e.g. route
        // 4112 with a name but no password resumes at SettingsPasswordActivity, and route 0 falls
        // back to WelcomePageActivity.
        Object[][] cases = {
                {4112, "bob", null, false, SettingsPasswordActivity.class},
                {4112, "bob", "md5", false, SettingsTouchIdActivity.class},
                {4112, "bob", "md5", true, TipsBackupMnemonicActivity.class},
                {4113, "", null, false, ImportWalletActivity.class},
                {4113, "bob", null, false, UserNameExistActivity.class},
                {4113, "bob", "md5", false, SettingsTouchIdActivity.class},
                {0, "bob", "md5", true, WelcomePageActivity.class}};
        for (Object[] route : cases) {
            TempLocalModel model = new TempLocalModel();
            model.setRoute((Integer) route[0]);
            model.setUserName((String) route[1]);
            model.setPassword((String) route[2]);
            model.setSettingBiometric((Boolean) route[3]);
            // The same preference key that createAWalletFromTheStart expects to be emptied.
            PreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "CreateLocalModel", GsonUtils.toJson(model));
            Intent open = new Intent(RuntimeEnvironment.getApplication(), LaunchPageActivity.class);
            Intent started = next(Robolectric.buildActivity(LaunchPageActivity.class, open).setup().get());
            // The row is printed in the message, so a failure names its case.
            assertEquals(Arrays.toString(route), ((Class<?>) route[4]).getName(), started.getComponent().getClassName());
        }
    }

    /** A turn of the device while the backup's identity check is shown: the check, its callback gone, closes. */
    @Test
    public void backupIdentityCheckClosesWhenTheDeviceTurns() {
        TestWallet.create();
        org.robolectric.android.controller.ActivityController<BackupMnemonicActivity> host =
                Robolectric.buildActivity(BackupMnemonicActivity.class).setup();
        scrollToEnd(host.get(), R.id.nsv_scroll);
        click(host.get().getWindow().getDecorView(), R.id.btn_start);
        // Makes sure the check is on screen before the turn.
        verifyPage(host.get());
        host.recreate();
        TestWallet.waitFor(() -> true);
        // After the turn no "VerifyIdentity" fragment remains.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("VerifyIdentity"));
    }

    /** A turn of the device while a word of the import is edited: the edit dialog, its word and listener gone, closes. */
    @Test
    public void wordEditClosesWhenTheDeviceTurns() {
        // A plain host activity, so only the dialog's own handling of the turn is tested.
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        // A word and a listener that does nothing.
        new EditMnemonicDialogFragment("abandon", word -> { }).show(host.get().getSupportFragmentManager(), "edit");
        TestWallet.waitFor(() -> true);
        host.recreate();
        TestWallet.waitFor(() -> true);
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("edit"));
    }
}
