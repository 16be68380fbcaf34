// Accessors for the views of layout fragment_tron_unfreeze, in the form the Kotlin Android
// Extensions plugin generated (no compiler plugin for them exists for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_tron_unfreeze

import androidx.fragment.app.Fragment
import com.ralvovel.functionx.R

val Fragment.rvUnFreeze: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUnFreeze)!!
