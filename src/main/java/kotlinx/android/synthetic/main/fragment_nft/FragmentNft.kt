// Accessors for the views of layout fragment_nft, in the form the Kotlin Android
// Extensions plugin generated (no compiler plugin for them exists for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_nft

import androidx.fragment.app.Fragment
import com.ralvovel.functionx.R
import com.ralvovel.functionx.ext.SyntheticViews

val Fragment.rv_nft
    get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_nft)

val Fragment.tv_nft_num
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_nft_num)

