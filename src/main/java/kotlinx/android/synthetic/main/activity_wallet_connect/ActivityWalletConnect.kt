// Accessors for the views of layout activity_wallet_connect, in the form the Kotlin Android
// Extensions plugin generated (no compiler plugin for them exists for Kotlin 2).
package kotlinx.android.synthetic.main.activity_wallet_connect

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.ralvovel.functionx.R

val Activity.vp_walletconnet: ViewPager2
    get() = findViewById<ViewPager2>(R.id.vp_walletconnet)!!
