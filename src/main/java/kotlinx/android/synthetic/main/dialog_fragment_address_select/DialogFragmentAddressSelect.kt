// Accessors for the views of layout dialog_fragment_address_select, in the form the Kotlin Android
// Extensions plugin generated (no compiler plugin for them exists for Kotlin 2).
package kotlinx.android.synthetic.main.dialog_fragment_address_select

import androidx.fragment.app.Fragment
import com.ralvovel.functionx.R
import com.ralvovel.functionx.ext.SyntheticViews

/**
 * No accessor here has a backing field, so each read calls SyntheticViews.find again with this
 * fragment and the id; keep the result in a local when it is read several times.
 */
val Fragment.tv_history
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_history)

/**
 * The type argument sets the view class that is asked for. With no declared property type, the
 * property gets whatever type SyntheticViews.find returns for it.
 */
val Fragment.v_context
    get() = SyntheticViews.find<android.view.View>(this, R.id.v_context)


val Fragment.ivDelect
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivDelect)

val Fragment.tronDetailView
    get() = SyntheticViews.find<com.ralvovel.functionx.view.TronDetailView>(this, R.id.tronDetailView)

val Fragment.ivBack
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivBack)

val Fragment.tvExplorer
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvExplorer)

val Fragment.tvCopy
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvCopy)

val Fragment.tvTagName
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTagName)

val Fragment.tvQr
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvQr)

/**
 * The property names and R.id names match. Renaming an id in the layout means renaming it here and
 * in every caller, or this file will not compile.
 */
val Fragment.conChainView
    get() = SyntheticViews.find<com.ralvovel.functionx.view.style.FunctionxCoinChainView>(this, R.id.conChainView)

val Fragment.tvAssetNum
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvAssetNum)

val Fragment.tvAddress
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvAddress)

val Fragment.tvRemark
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvRemark)
