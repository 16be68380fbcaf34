/*
 * Declares the wallet main layout's view accessors in pairs. The Activity form finds the id in the
 * activity's window. The Fragment form finds it in the fragment's view. Both assert non-null, so a
 * read throws NullPointerException when the id is absent. The Fragment form also throws when the
 * fragment has no view yet, or no longer has one.
 */
package kotlinx.android.synthetic.main.fragment_wallet_main

import com.ralvovel.functionx.R
import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Each read is inlined at the call site and searches again, because nothing is cached.
 */
inline val Activity.iv_arrow: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_arrow)!!

inline val Fragment.iv_arrow: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.iv_arrow)!!

inline val Activity.vpChain: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpChain)!!

inline val Fragment.vpChain: androidx.viewpager.widget.ViewPager
    get() = view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpChain)!!

inline val Activity.rl_main_setting: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_main_setting)!!

inline val Fragment.rl_main_setting: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rl_main_setting)!!

inline val Activity.v_tips_set: android.view.View
    get() = findViewById<android.view.View>(R.id.v_tips_set)!!

inline val Fragment.v_tips_set: android.view.View
    get() = view!!.findViewById<android.view.View>(R.id.v_tips_set)!!

inline val Activity.magic_indicator: net.lucode.hackware.magicindicator.MagicIndicator
    get() = findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.magic_indicator)!!

inline val Fragment.magic_indicator: net.lucode.hackware.magicindicator.MagicIndicator
    get() = view!!.findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.magic_indicator)!!
