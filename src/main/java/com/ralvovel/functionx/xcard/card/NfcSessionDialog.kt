/*
 * Bottom sheet shown during a card scan. It opens with a touch-card illustration and a scan title
 * and message, and can then switch to a progress view. setContentView, called from init, binds
 * every lateinit field before any method can run. showProgress swaps the illustration for an
 * indeterminate progress bar. scanSuccess, delayed by 1500 ms, turns that bar into a full one with
 * a success icon and title. Both updates are handed to postUI rather than applied directly.
 */
package com.ralvovel.functionx.xcard.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.widget.SdkProgressBar
import com.skyfishjy.library.RippleBackground

class NfcSessionDialog(context: Context) : BottomSheetDialog(context) {

    private lateinit var taskContainer: ViewGroup
    private lateinit var howToContainer: ViewGroup
    lateinit var touchCardView: ConstraintLayout
    lateinit var progressLayout: ConstraintLayout
    lateinit var progressBar: SdkProgressBar
    lateinit var tvTaskTitle: TextView
    lateinit var tvTaskMessage: TextView
    lateinit var tvProgressValue: TextView
    lateinit var imvSuccess: AppCompatImageView

    init {
        setContentView(
            LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_layout, null)
        )
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        taskContainer = view.findViewById(R.id.taskContainer)
        howToContainer = view.findViewById(R.id.howToContainer)
        touchCardView = view.findViewById(R.id.rlTouchCard)
        val rippleBackgroundNfc = touchCardView.findViewById<RippleBackground>(R.id.rippleBackgroundNfc)
        val ivHandCardHorizontal = touchCardView.findViewById<ImageView>(R.id.ivHandCardHorizontal)
        val ivHandCardVertical = touchCardView.findViewById<ImageView>(R.id.ivHandCardVertical)
        val ivPhone = touchCardView.findViewById<ImageView>(R.id.ivPhone)

        progressLayout = view.findViewById(R.id.clProgress)
        progressBar = progressLayout.findViewById(R.id.progressBar)
        imvSuccess = progressLayout.findViewById(R.id.imvSuccess)
        tvProgressValue = progressLayout.findViewById(R.id.tvProgressValue)
        val messageLayout = view.findViewById<LinearLayout>(R.id.llMessage)
        tvTaskTitle = view.findViewById(R.id.tvTaskTitle)
        tvTaskMessage = view.findViewById(R.id.tvTaskMessage)
        // Sets the scan title and message for the initial state; scanSuccess overwrites them
        // later.
        tvTaskTitle.text =
            context.getString(R.string.view_delegate_scan);
        tvTaskMessage.text =
            context.getString(R.string.view_delegate_scan_description);
        messageLayout.visibility = View.VISIBLE
        tvTaskTitle.paint.isFakeBoldText = true
    }

    /**
     * Reports whether the bar is indeterminate: true after showProgress has run, until
     * scanSuccess's delayed update clears it.
     */
    fun isProgressShow() = progressBar.isIndeterminate

    fun showProgress() {
        postUI {
            // The guard keeps repeated calls from resetting a bar that is already showing.
            if (progressLayout.visibility != View.VISIBLE) {
                progressLayout.visibility = View.VISIBLE
                touchCardView.visibility = View.GONE
                progressBar.isIndeterminate = true
            }
        }
    }

    fun scanSuccess() {
        // The visibility check runs when the delayed block executes, so success is shown only if
        // showProgress made the progress layout visible before then.
        postUI(1500L) {
            if (progressLayout.visibility == View.VISIBLE) {
                touchCardView.visibility = View.GONE
                progressBar.isIndeterminate = false
                progressBar.progress = 100f
                imvSuccess.visibility = View.VISIBLE
                tvTaskTitle.text = "Success"
                tvTaskMessage.text = ""
            }
        }
    }
}
