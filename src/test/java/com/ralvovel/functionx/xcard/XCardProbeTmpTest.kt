package com.ralvovel.functionx.xcard

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.common.utils.ToastUtil
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [StandInCardIsoDep::class])
class XCardProbeTmpTest {
    @Test fun probe() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        val host = XCardTestHost()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.btn_scan_card).performClick()
        val before = host.card.commands.size
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); nfcManager.onTagDiscovered(host.card.tag()); if (host.card.commands.size > before) return@repeat; Thread.sleep(20) }
        var last = ""
        repeat(700) { i ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val list = activity.findViewById<RecyclerView>(R.id.rv_multiwallet)
            val now = if (list == null) "nolist" else "h=" + list.height + " kids=" + list.childCount + " count=" + list.adapter?.itemCount + " vh0=" + (list.findViewHolderForAdapterPosition(0) != null) + " bal=" + store.state.walletState.wallets.firstOrNull()?.currencyData?.balance
            if (now != last) { System.out.println("PROBE t=" + (i * 10) + " " + now); last = now }
            Thread.sleep(5)
        }
        XCardTestHost.stopServers()
    }
}
