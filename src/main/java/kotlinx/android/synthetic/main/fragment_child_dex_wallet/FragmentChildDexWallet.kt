// Accessors for the views of layout fragment_child_dex_wallet, in the form the Kotlin Android
// Extensions plugin generated (no compiler plugin for them exists for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_child_dex_wallet

import androidx.fragment.app.Fragment
import com.ralvovel.functionx.R
import com.ralvovel.functionx.ext.SyntheticViews

/**
 * Extends every Fragment, not only one showing fragment_child_dex_wallet. Nothing here checks the
 * fragment's layout, so the lookup runs on whichever fragment it is called on.
 */
val Fragment.tv_tag
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_tag)

/**
 * Like every accessor in this file, it has no backing field, so each read repeats the
 * SyntheticViews.find lookup.
 */
val Fragment.bst_bottom_sheet_tab
    get() = SyntheticViews.find<com.ralvovel.functionx.view.WalletBottomSheetTab>(this, R.id.bst_bottom_sheet_tab)

val Fragment.tv_address
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_address)

/**
 * Several ids here are asked for as plain android.view.View rather than a specific widget class;
 * that is the type argument the lookup gets.
 */
val Fragment.layout_address_empty
    get() = SyntheticViews.find<android.view.View>(this, R.id.layout_address_empty)

val Fragment.iv_chain_icon_empty
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_chain_icon_empty)

val Fragment.iv_chain_icon
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_chain_icon)

val Fragment.cl_layout_bg
    get() = SyntheticViews.find<android.view.View>(this, R.id.cl_layout_bg)

val Fragment.rl_switch
    get() = SyntheticViews.find<android.view.View>(this, R.id.rl_switch)

val Fragment.rl_details
    get() = SyntheticViews.find<android.view.View>(this, R.id.rl_details)

val Fragment.layout_empty_add_address
    get() = SyntheticViews.find<android.view.View>(this, R.id.layout_empty_add_address)

val Fragment.layout_complete
    get() = SyntheticViews.find<android.view.View>(this, R.id.layout_complete)


/**
 * Renaming this id in the layout means renaming it here and in every caller, since
 * R.id.nestedScrollView must exist.
 */
val Fragment.nestedScrollView
    get() = SyntheticViews.find<androidx.core.widget.NestedScrollView>(this, R.id.nestedScrollView)
