package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.functionx.TestWallet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/** The main screen with the test wallet, started the way LaunchPageActivity starts it, and finders for what it shows. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Stand-ins up, the wallet written (after the chain choice LaunchPageActivity saves first), the main screen shown. */
    public static NewMainActivity start() throws Exception {
        StandIns.start(0, 0).pointAppHere();
        PreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "coin_chain_select", GsonUtils.toJson(FunctionxNodeConfig.getDefuletNodeMap()));
        TestWallet.create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)
                .putExtra("schemeOpen", "").putExtra("walletConnectOpen", "").putExtra("isLock", false);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        TestWallet.waitFor(() -> true);
        return main;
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

    /** Taps row {@code position} of the list the way a finger does. */
    public static void tapRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestWallet.waitFor(() -> true);
    }

    /** The class name of the next activity the screen started. */
    public static String next(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }
}
