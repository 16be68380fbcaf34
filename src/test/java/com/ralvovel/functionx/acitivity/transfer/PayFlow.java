package com.ralvovel.functionx.acitivity.transfer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Follows a send the way a user does, from the screen that has started (or is about to start) the
 * fee screen or the pay screen: picks the fee, taps pay (confirm on the cross-chain pay screen), types {@link TestWallet#PAY_PASSWORD}, and
 * waits until AllPayBlockActivity's send posts its result.
 */
public final class PayFlow {
    /** The screens the last pay() went through, in order (fee screen, pay screen, PayPassActivity, AllPayBlockActivity). */
    public static final java.util.List<Activity> started = new java.util.ArrayList<>();
    private static final java.util.List<Activity> screens = new java.util.ArrayList<>();
    private static final java.util.List<ActivityController<?>> controllers = new java.util.ArrayList<>();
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
        screens.clear();
        controllers.clear();
        screens.add(from);
        try {
            Activity current = from;
            while (flow.result == null) {
                Activity screen = current;
                Intent[] next = new Intent[1];
                try {
                    waitFor(() -> flow.result != null || (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
                } catch (AssertionError e) {
                    throw new AssertionError("nothing came after " + screen.getClass().getSimpleName(), e);
                }
                if (next[0] == null) {
                    break;
                }
                current = start(next[0]);
                started.add(current);
                // the screens that finished pause as Android pauses them when the next comes up (a pay password
                // screen's EventBus subscriber leaves then: left registered, it starts its own pay again on the next password)
                for (ActivityController<?> closing : controllers) {
                    if (closing.get().isFinishing() && ((FragmentActivity) closing.get()).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) closing.pause();
                }
                if (current instanceof AllPayFeeActivity) {
                    click(current, PayEstimateFeeFragment.class, feeChoice);
                    click(current, PayEstimateFeeFragment.class, R.id.btn_ok);
                } else if (current instanceof PayBtcFeeActivity) {
                    click(current, null, feeChoice);
                    click(current, null, R.id.btn_ok);
                } else if (current instanceof BasePayTransactionActivity) {
                    click(current, null, R.id.btn_pay);
                } else if (current instanceof PayCrossChainTransactionActivity) {
                    Activity confirm = current;
                    waitFor(() -> confirm.findViewById(com.ralvovel.functionxBeta.R.id.btn_confirm).isShown());
                    click(current, null, com.ralvovel.functionxBeta.R.id.btn_confirm);
                } else if (current instanceof PayPassActivity) {
                    Fragment page = fragment(current, InputPassWordFragment.class);
                    ((EditText) page.requireView().findViewById(R.id.ed_password)).setText(TestWallet.PAY_PASSWORD);
                    TestWallet.tap(page.requireView().findViewById(R.id.btn_confirm));
                }
            }
            // TransactionManager hands the result on after 100 ms.
            settle(300);
            return flow.result;
        } finally {
            EventBus.getDefault().unregister(flow);
        }
    }

    /**
     * Starts the screen of the intent and shows it as ActivityController.visible() does, but settles the looper in
     * place of visible()'s plain idle().
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
            T activity = controller.get();
            screens.add(activity);
            controllers.add(controller);
            layOut(activity);
            activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            reflector(ActivityReflector.class, activity).setDecor(activity.getWindow().getDecorView());
            reflector(ActivityReflector.class, activity).makeVisible();
            controller.topActivityResumed(true);
            settle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Re-creates a screen {@link #start} started, as Android does when the device turns, and shows the new
     * activity as start does.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                T again = (T) controller.get();
                screens.set(screens.indexOf(activity), again);
                layOut(again);
                again.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                reflector(ActivityReflector.class, again).setDecor(again.getWindow().getDecorView());
                reflector(ActivityReflector.class, again).makeVisible();
                settle(500);
                return again;
            }
        }
        throw new AssertionError(activity + " was not started by PayFlow.start");
    }

    /**
     * Runs the main looper's tasks due within the next {@code millis} ms one by one, laying out the screens and
     * dialogs after each as a frame would.
     */
    public static void settle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        int tasks = 0;
        for (long next = looper.getNextScheduledTaskTime().toMillis(); next != 0 && next <= end; next = looper.getNextScheduledTaskTime().toMillis()) {
            if (++tasks > 20000) {
                throw new AssertionError("the main looper does not settle");
            }
            looper.runOneTask();
            for (Activity activity : screens) {
                layOut(activity);
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                        layOut(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
                    }
                }
            }
        }
        if (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        }
    }

    /** Settles the looper until the condition holds (answers come on other threads), or fails after 60 s. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ofSeconds(60));
    }

    /** Settles the looper until the condition holds, or fails after {@code timeout} of real time. */
    public static void waitFor(BooleanSupplier condition, Duration timeout) {
        for (long end = System.nanoTime() + timeout.toNanos(); System.nanoTime() < end; ) {
            settle(10);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lays the screen out (before the looper runs, see settle). */
    static void layOut(Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    /** Lays the window out at the device's screen size, as the window does once its views are in it (a pager fills its pages only then). */
    static void layOut(View decor) {
        if (!decor.isAttachedToWindow()) {
            return;
        }
        android.util.DisplayMetrics screen = decor.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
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
            TestWallet.tap(root.findViewById(id));
            // a user's next tap comes later: the taps' debounce is lifted on the looper's next turn, which a running
            // amount animation's frames come before
            settle(100);
        }
    }
}
