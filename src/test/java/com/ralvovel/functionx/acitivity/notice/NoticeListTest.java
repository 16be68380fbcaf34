/*
 * Tests pushed notices from arrival to deletion. Notices are fed to CloudMessageObservable as
 * RemoteMessage objects, as if they had come from Firebase, and the app stores them in the wallet
 * database. The test then opens the notice list from the overview's bell and waits until every
 * stored notice is marked read. Last, it swipes the first row left with raw touch events and
 * expects one notice to be left both in the database and in the adapter.
 */
package com.ralvovel.functionx.acitivity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.NoticeListActivity;
import com.ralvovel.functionx.adapter.NoticeListAdapter;
import com.ralvovel.functionx.acitivity.main.MainScreen;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.main.fragment.OverViewFragment;
import com.ralvovel.functionx.cloudmessag.CloudMessageObservable;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Pushed notices: stored as they arrive, listed from the overview's bell, read on opening, swiped away. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NoticeListTest {

    /**
     * Builds the data bundle with the keys the message handler reads: type, tips for the title,
     * content and url; the url is built from the title, so each notice differs.
     */
    private static void push(String title, String content) {
        Bundle data = new Bundle();
        data.putString("type", "0");
        data.putString("tips", title);
        data.putString("content", content);
        data.putString("url", "https://news.example/" + title);
        CloudMessageObservable.getInstance().notifyObservers(new RemoteMessage(data));
    }

    @Test
    public void noticesAreListedReadAndDeleted() throws Exception {
        NewMainActivity main = MainScreen.start();
        // Set before the pushes, so they arrive with push messages switched on.
        PreferencesUtil.saveBooleanData(main, "push_message_open", true);
        push("first", "one");
        push("second", "two");
        // Storing happens on work the test must let run, so it waits until both rows are in the
        // database.
        TestWallet.waitFor(() -> WalletDaoManager.getInstance().queryNoticeMsg().size() == 2);

        OverViewFragment overview = MainScreen.find(main.getSupportFragmentManager(), OverViewFragment.class);
        TestWallet.tap(overview.requireView().findViewById(R.id.rl_notify));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), intent.getComponent().getClassName());
        NoticeListActivity screen = Robolectric.buildActivity(NoticeListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notice_list);
        TestWallet.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // idleFor moves the paused clock forward by 300 ms, so delayed tasks posted on opening run
        // before the read flags are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestWallet.waitFor(() -> WalletDaoManager.getInstance().queryNoticeMsg().stream().allMatch(n -> n.isRead));

        // A fixed 1080×1920 layout gives the rows real positions, so touch coordinates land on the
        // first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // y is the vertical centre of the first row; the whole gesture keeps to that line.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1000, y, 0));
        // Eighteen moves from x 950 down to 100, 50 px apart, at event times 50 ms to 900 ms after
        // the down; the up follows at 1000 ms.
        for (int x = 950; x >= 100; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + (1000 - x), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 100, y, 0));
        // Two seconds of clock let the swipe-out animation and the deletion it starts finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestWallet.waitFor(() -> WalletDaoManager.getInstance().queryNoticeMsg().size() == 1);
        List<NoticeModel> left = WalletDaoManager.getInstance().queryNoticeMsg();
        // Which notice ends up in the first row is not fixed here, so either title is accepted for
        // the one left.
        assertTrue(left.get(0).getTitle(), left.get(0).getTitle().equals("first") || left.get(0).getTitle().equals("second"));
        // The adapter must have dropped the swiped row too, not just the database.
        assertEquals(1, ((NoticeListAdapter) list.getAdapter()).getData().size());
    }
}
