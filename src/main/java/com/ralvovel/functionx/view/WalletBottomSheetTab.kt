/*
 * A two-tab switcher that inflates its own layout, selects the first tab at construction and lets
 * the user tap either half. setTabSelected restyles both halves together, so one tab is always
 * highlighted and the other dimmed. Only taps reach the registered OnTabChangeListener; calling
 * setTabSelected from code changes the look without notifying anyone.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralvovel.functionx.R
import kotlinx.android.synthetic.main.item_sheet_tab.view.*

class WalletBottomSheetTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    // Receives the tab index after a tap: 0 for the first tab, 1 for the second. It stays null
    // until set, and taps are then ignored apart from the restyle.
    var mTabChangeListener: OnTabChangeListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_sheet_tab,this,false)
        addView(view)
        // Must run after addView so the synthetic view references resolve inside the inflated
        // layout.
        setTabEvent()
    }

    // Any position other than 0 styles the second tab as selected, so 5 behaves like 1. Both
    // typefaces are reloaded from assets on every call.
    fun setTabSelected(position: Int) {
        val mMedium = Typeface.createFromAsset(
            context.assets,
            "fonts/CashMarket-MediumRounded.ttf"
        )
        val mRegular = Typeface.createFromAsset(context.assets,
            "fonts/CashMarket-RegularRounded.ttf")

        // These defaults suit position 0; the else branch overwrites them for the second tab.
        tv_tab_title_one.typeface = mMedium
        tv_tab_title_two.typeface = mRegular
        if (position == 0) {
            ll_tab_one.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FAFAFAFA))
            ll_tab_two.setBackgroundColor(ContextCompat.getColor(context,R.color.zs_color_transparent))
            tv_tab_title_one.setBackgroundResource(R.drawable.shape_rectangle_radius24_ffffff_line_wallet)
            tv_tab_title_two.setBackgroundResource(R.drawable.shape_rectangle_radius24_ffffff_line_wallet_no_seletc)
            tv_tab_title_one.typeface = mMedium
            tv_tab_title_two.typeface = mRegular
            tv_tab_title_one.setTextColor(ContextCompat.getColor(context,R.color.color_080A32))
            tv_tab_title_two.setTextColor(ContextCompat.getColor(context,R.color.color_50080A32))
        } else {
            ll_tab_one.setBackgroundColor(ContextCompat.getColor(context,R.color.zs_color_transparent))
            ll_tab_two.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FAFAFAFA))
            tv_tab_title_one.setBackgroundResource(R.drawable.shape_rectangle_radius24_ffffff_line_wallet_no_seletc2)
            tv_tab_title_two.setBackgroundResource(R.drawable.shape_rectangle_radius24_ffffff_line_wallet)
            tv_tab_title_one.typeface = mRegular
            tv_tab_title_two.typeface = mMedium
            tv_tab_title_two.setTextColor(ContextCompat.getColor(context,R.color.color_080A32))
            tv_tab_title_one.setTextColor(ContextCompat.getColor(context,R.color.color_50080A32))
        }
    }

    fun setTitleComplex(title_one: String,title_two: String){
        tv_tab_title_one.text = title_one
        tv_tab_title_two.text = title_two
    }

    private fun setTabEvent(){
        setTabSelected(0)
        // A tap on the tab that is already selected still restyles and notifies the listener
        // again.
        ll_tab_one.setOnClickListener {
            setTabSelected(0)
            mTabChangeListener?.onTabSelected(0)
        }
        ll_tab_two.setOnClickListener {
            setTabSelected(1)
            mTabChangeListener?.onTabSelected(1)
        }
    }

    fun setOnTabChangeListener(tabChangeListener: OnTabChangeListener){
        mTabChangeListener = tabChangeListener
    }

    interface OnTabChangeListener{
        fun onTabSelected(position: Int)
    }
}
