/*
 * Finds the home tab views under a given View, searching it and its descendants, and asserts
 * non-null, so a read throws NullPointerException when the id is not under the receiver. This
 * iv_arrow extends View, so it is a separate declaration from the Activity and Fragment iv_arrow
 * of fragment_wallet_main, and importing both packages puts both in scope.
 */
package kotlinx.android.synthetic.main.layout_wallet_home_tab.view

import com.ralvovel.functionx.R
import android.view.View

inline val View.rl_layout_back: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_layout_back)!!

inline val View.iv_arrow: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_arrow)!!

inline val View.scroll_view: com.ralvovel.functionx.view.ObservableHorizontalScrollView
    get() = findViewById<com.ralvovel.functionx.view.ObservableHorizontalScrollView>(R.id.scroll_view)!!

inline val View.layout_tab_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.layout_tab_container)!!

inline val View.v_title_width: android.view.View
    get() = findViewById<android.view.View>(R.id.v_title_width)!!

inline val View.wli_line_indicator: com.ralvovel.functionx.view.WalletLineIndicator
    get() = findViewById<com.ralvovel.functionx.view.WalletLineIndicator>(R.id.wli_line_indicator)!!

inline val View.wtv_title_view_top: com.ralvovel.functionx.view.WalletTitleView
    get() = findViewById<com.ralvovel.functionx.view.WalletTitleView>(R.id.wtv_title_view_top)!!
