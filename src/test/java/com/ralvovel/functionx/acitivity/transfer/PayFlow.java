package com.ralvovel.functionx.acitivity.transfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;

/**
 * Follows a send the way a user does, from the screen that has started (or is about to start) the
 * fee screen or the pay screen: picks the fee, taps pay, types {@link TestWallet#PAY_PASSWORD}, and
 * waits until AllPayBlockActivity's send posts its result.
 */
public final class PayFlow {
    /** The activities started on the way, last one first reached. */
    public static final java.util.List<Activity> started = new java.util.ArrayList<>();
    private TransactionEvent result;

    private PayFlow() {
    }

    @Subscribe
    public void onResult(TransactionEvent event) {
        if (event.getAction() == TransactionEvent.TRANSFERSTATE.SUCCESS || event.getAction() == TransactionEvent.TRANSFERSTATE.ERROR) {
            result = event;
        }
    }

    /**
     * Runs the flow on from {@code from}; {@code feeChoice} is the id of the fee tier to tap on the fee
     * screen (R.id.layout_slow / layout_normal / layout_fast) or 0. Returns the SUCCESS or ERROR event;
     * the screen's result dialog has had its turn when this returns.
     */
    public static TransactionEvent pay(Activity from, int feeChoice) {
        PayFlow flow = new PayFlow();
        EventBus.getDefault().register(flow);
        started.clear();
        try {
            Activity current = from;
            while (flow.result == null) {
                Activity screen = current;
                Intent[] next = new Intent[1];
                TestWallet.waitFor(() -> flow.result != null || (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
                if (next[0] == null) {
                    break;
                }
                current = start(next[0]);
                started.add(current);
                if (current instanceof AllPayFeeActivity) {
                    click(current, PayEstimateFeeFragment.class, feeChoice);
                    click(current, PayEstimateFeeFragment.class, R.id.btn_ok);
                } else if (current instanceof PayBtcFeeActivity) {
                    click(current, null, feeChoice);
                    click(current, null, R.id.btn_ok);
                } else if (current instanceof BasePayTransactionActivity) {
                    click(current, null, R.id.btn_pay);
                } else if (current instanceof PayPassActivity) {
                    Fragment page = fragment(current, InputPassWordFragment.class);
                    ((EditText) page.requireView().findViewById(R.id.ed_password)).setText(TestWallet.PAY_PASSWORD);
                    page.requireView().findViewById(R.id.btn_confirm).performClick();
                }
            }
            // TransactionManager hands the result on after 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return flow.result;
        } finally {
            EventBus.getDefault().unregister(flow);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + activity);
    }

    private static void click(Activity activity, Class<? extends Fragment> in, int id) {
        if (id != 0) {
            View root = in == null ? activity.getWindow().getDecorView() : fragment(activity, in).requireView();
            root.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
