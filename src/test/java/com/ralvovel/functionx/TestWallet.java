package com.ralvovel.functionx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.viewmodel.GenerateWalletViewModel;

import java.security.SecureRandom;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * A wallet written by the app's own code, the way the import job ends: LaunchPage runs first (chain
 * selection, local coin list), then the "CreateLocalModel" ImportWalletActivity and
 * SettingsPasswordActivity save (encrypted mnemonic, MD5 pay password, backed up), then
 * GenerateWalletViewModel.generateWallet (account, coins, addresses).
 */
public final class TestWallet {
    /** Passes the BIP39 checksum, as the import screen requires; twelve distinct words. */
    public static final String MNEMONIC = "abandon ability able about above absent absorb abstract absurd abuse access actress";
    public static final String PAY_PASSWORD = "test-pay-123";
    public static final String USER_NAME = "testwallet";

    private TestWallet() {
    }

    /** Creates the wallet (selected) in a fresh database and returns its account. */
    public static WalletAccount create() {
        freshDatabase();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(FunctionxApp.getContext(), LaunchPageActivity.class);
        Activity launch = Robolectric.buildActivity(LaunchPageActivity.class, launcher).setup().get();
        waitFor(() -> shadowOf(launch).getNextStartedActivity() != null);
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), "CreateLocalModel", GsonUtils.toJson(importModel(MNEMONIC, USER_NAME, MD5Utils.MD5(PAY_PASSWORD))));
        Result result = new GenerateWalletViewModel().generateWallet();
        if (result != Result.SUCCEEDED) {
            throw new AssertionError("wallet not written: " + result);
        }
        return User.getWalletAccount();
    }

    /**
     * The DAO managers keep one static session across the tests of a run; this drops it so that
     * the next access opens this test's own (empty) database.
     */
    public static void freshDatabase() {
        WalletDaoManager.getInstance().closeDaoSession();
        BaseDaoManager.sDaoMaster = null;
    }

    /** The model ImportWalletActivity.onDataLoaded saves (route 4113), with the pay password set as SettingsPasswordActivity does. */
    private static TempLocalModel importModel(String mnemonic, String userName, String md5Password) {
        TempLocalModel model = new TempLocalModel();
        model.setUserName(userName);
        model.setUserId("test-user");
        model.setSecret("test-secret");
        model.setRoute(4113);
        model.setBackups(true);
        model.setCreateTime(System.currentTimeMillis());
        byte[] passSecret = new byte[32];
        new SecureRandom().nextBytes(passSecret);
        model.setPassSecret(Base64.encodeToString(passSecret, Base64.NO_WRAP));
        model.setMnemonic(PasswordKeystoreEncryption.getInstance().encryptString(mnemonic, model.getPassSecret()));
        model.setPassword(md5Password);
        model.setOpenPassword(md5Password != null);
        return model;
    }

    /**
     * Taps the view as a finger does, after the pending layout pass: a view below the fold is first
     * scrolled to, as the start drags the lists on screen; a view that is not shown, or has no
     * area on screen (no size, on a pager's other page), can't be reached, as in the start.
     */
    public static void tap(View view) {
        waitFor(() -> true);
        if (view.isShown() && !view.getGlobalVisibleRect(new Rect())) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            waitFor(() -> true);
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("a finger can't reach " + view + " (" + view.getWidth() + "x" + view.getHeight() + ", shown " + view.isShown() + ")");
        }
        view.performClick();
    }

    /**
     * Runs the main looper (10 ms of its clock per round, then 10 ms real time for other threads)
     * until the condition holds; fails after 90 s of real time (a loaded machine is slow). A condition
     * that meets a list the app is changing on another thread is checked again.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(90).toNanos();
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (java.util.ConcurrentModificationException changing) {
                // the app's worker is writing the list: look again next round
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
