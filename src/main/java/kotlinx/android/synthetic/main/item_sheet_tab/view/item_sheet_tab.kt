/*
 * Finds the two tab rows and their titles under any View, searching that view and its descendants.
 * Each read throws NullPointerException when the id is absent under the receiver.
 */
package kotlinx.android.synthetic.main.item_sheet_tab.view

import com.ralvovel.functionx.R
import android.view.View

inline val View.ll_tab_one: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_tab_one)!!

inline val View.ll_tab_two: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_tab_two)!!

inline val View.tv_tab_title_one: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_tab_title_one)!!

inline val View.tv_tab_title_two: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_tab_title_two)!!
