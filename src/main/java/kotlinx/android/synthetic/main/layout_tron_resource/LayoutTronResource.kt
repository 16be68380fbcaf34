// Accessors for the views of layout layout_tron_resource, in the form the Kotlin Android
// Extensions plugin generated (no compiler plugin for them exists for Kotlin 2).
package kotlinx.android.synthetic.main.layout_tron_resource

import android.app.Activity
import com.ralvovel.functionx.R

/**
 * Every accessor here searches the activity's whole view hierarchy on each read and asserts
 * non-null. It throws NullPointerException when the content has no view with this id, for example
 * before setContentView.
 */
val Activity.viewSelectAddress: com.ralvovel.functionx.view.style.FuncitonxSelectAddressView
    get() = findViewById<com.ralvovel.functionx.view.style.FuncitonxSelectAddressView>(R.id.viewSelectAddress)!!

val Activity.ivEnergy: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivEnergy)!!

val Activity.tvEnergyNoUse: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEnergyNoUse)!!

val Activity.tvEnergyLimit: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEnergyLimit)!!

val Activity.pbEnergy: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.pbEnergy)!!

val Activity.tvBandWithNoUse: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvBandWithNoUse)!!

val Activity.tvBandWithLimit: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvBandWithLimit)!!

val Activity.pbBandith: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.pbBandith)!!

/**
 * Reads id magicIndicator, which is a different id from R.id.magic_indicator used by the wallet
 * main accessors, so the two indicators are looked up separately.
 */
val Activity.magicIndicator: net.lucode.hackware.magicindicator.MagicIndicator
    get() = findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.magicIndicator)!!

val Activity.svTron: androidx.core.widget.NestedScrollView
    get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.svTron)!!

/**
 * The receiver is Activity, so code in a fragment must call it on the host activity rather than on
 * itself.
 */
val Activity.fragmentContainer: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fragmentContainer)!!
