/*
 * Finds the rvNft RecyclerView for an activity or a fragment. Either form throws
 * NullPointerException when the id is missing, and the fragment form also throws before its view
 * exists.
 */
package kotlinx.android.synthetic.main.fragment_wallet_nft

import com.ralvovel.functionx.R
import android.app.Activity
import androidx.fragment.app.Fragment

inline val Activity.rvNft: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvNft)!!

inline val Fragment.rvNft: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvNft)!!
