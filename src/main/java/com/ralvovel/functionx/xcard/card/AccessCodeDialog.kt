/*
 * Bottom sheet that asks for an access code and passes any non-empty entry to the callback set
 * through setOnAccessCodeListener. An empty entry only marks the field with an error.
 */
package com.ralvovel.functionx.xcard.card

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.ralvovel.functionx.xcard.R

class AccessCodeDialog(context: Context) :
    BottomSheetDialog(context) {

    /**
     * Must be set before the submit button is pressed, because invoking an unset lateinit throws.
     */
    private lateinit var listener: (String) -> Unit

    init {
        setContentView(LayoutInflater.from(context)
            .inflate(R.layout.layout_access_code_submit, null))
    }

    /**
     * Runs from init, so the sheet opens fully expanded and the submit button is wired as soon as
     * the layout is inflated.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        findViewById<MaterialButton>(R.id.btn_access_code_submit)?.setOnClickListener {
            val etAccessCode = findViewById<TextInputEditText>(R.id.et_access_code)?.text.toString()
            // Submitting does not dismiss the sheet, whether the entry is valid or empty.
            if (!TextUtils.isEmpty(etAccessCode)) {
                listener.invoke(etAccessCode)
            } else {
                findViewById<TextInputEditText>(R.id.et_access_code)?.error =
                    "Please Input AccessCode!"
            }
        }
    }

    fun setOnAccessCodeListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
