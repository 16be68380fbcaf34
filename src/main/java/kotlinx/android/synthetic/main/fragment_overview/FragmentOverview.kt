// Accessors for the views of layout fragment_overview, in the form the Kotlin Android
// Extensions plugin generated (no compiler plugin for them exists for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_overview

import androidx.fragment.app.Fragment
import com.ralvovel.functionx.R
import com.ralvovel.functionx.ext.SyntheticViews

/**
 * These are top-level extension properties in a package named after the layout. A fragment brings
 * them into scope by importing the package and then reads them like its own fields.
 */
val Fragment.main_notice
    get() = SyntheticViews.find<com.ralvovel.functionx.view.StackNumNoticeView>(this, R.id.main_notice)

val Fragment.rl_loading
    get() = SyntheticViews.find<android.widget.RelativeLayout>(this, R.id.rl_loading)

/**
 * The type argument is the project's AppCompatChangeTextView, not a plain TextView, so the lookup
 * asks for that class.
 */
val Fragment.tv_total_amount
    get() = SyntheticViews.find<com.ralvovel.functionx.view.AppCompatChangeTextView>(this, R.id.tv_total_amount)

/**
 * There is no backing field, so reading lv_loading twice runs SyntheticViews.find twice; nothing
 * is cached between reads.
 */
val Fragment.lv_loading
    get() = SyntheticViews.find<android.view.View>(this, R.id.lv_loading)

val Fragment.layout_head
    get() = SyntheticViews.find<android.view.View>(this, R.id.layout_head)

val Fragment.v_hand
    get() = SyntheticViews.find<android.view.View>(this, R.id.v_hand)

val Fragment.rv_ov_nft
    get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_ov_nft)

val Fragment.rv_ov_asset
    get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_ov_asset)

val Fragment.layout_amount
    get() = SyntheticViews.find<android.view.View>(this, R.id.layout_amount)

val Fragment.tv_overview_num
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_overview_num)

val Fragment.tv_ov_title
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_ov_title)

val Fragment.rl_notify
    get() = SyntheticViews.find<android.widget.RelativeLayout>(this, R.id.rl_notify)

/**
 * Asks for the project's AnimationNestedScrollView, where the other scroll-view accessors in this
 * document ask for NestedScrollView.
 */
val Fragment.nsv_scroll
    get() = SyntheticViews.find<com.ralvovel.functionx.view.AnimationNestedScrollView>(this, R.id.nsv_scroll)

val Fragment.img_socket_test
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.img_socket_test)

/**
 * The collapsing toolbar and the app bar are the only types in this file that come from the
 * Material components library.
 */
val Fragment.ctl_collapsing
    get() = SyntheticViews.find<com.google.android.material.appbar.CollapsingToolbarLayout>(this, R.id.ctl_collapsing)

val Fragment.abl_appbar
    get() = SyntheticViews.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.abl_appbar)

