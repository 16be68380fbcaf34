/*
 * Declares the app-wide actions for showing or hiding a dialog, scanning a card, asking for an
 * access code and sending feedback. Scan and access-code requests carry their own success and
 * failure callbacks, so the result goes back to whoever dispatched the action.
 */
package com.ralvovel.functionx.xcard.common.redux.global

import androidx.annotation.StringRes
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.card.Card
import com.ralvovel.functionx.xcard.card.SignData
import com.ralvovel.functionx.xcard.card.XCardError
import com.ralvovel.functionx.xcard.common.redux.StateDialog
import org.rekotlin.Action

sealed class GlobalAction : Action {

    data class ShowDialog(val stateDialog: StateDialog) : GlobalAction()

    object HideDialog : GlobalAction()

    /**
     * Every field defaults to null, so ScanCard() is valid and then carries no SignData, callbacks
     * or message.
     */
    data class ScanCard(
        val data: SignData? = null,
        val onSuccess: ((Card) -> Unit)? = null,
        val onFailure: ((XCardError) -> Unit)? = null,
        @StringRes val messageResId: Int? = null,
    ) : GlobalAction()

    data class InputAccessCode(
        val onSuccess: ((String) -> Unit)? = null,
        val onFailure: ((XCardError) -> Unit)? = null,
    ) : GlobalAction()

    data class SendFeedback(val emailData: EmailData): GlobalAction()

    interface EmailData {

        @get:StringRes
        val subjectResId: Int

        @get:StringRes
        val mainMessageResId: Int

        /**
         * Implementers need to supply only the subject and the main message, and they can override
         * this default.
         */
        @get:StringRes
        val dataCollectionMessageResId: Int
            get() = R.string.feedback_data_collection_message

        companion object {
            internal fun StringBuilder.appendDelimiter() = append("----------\n")

            internal fun StringBuilder.appendBlankLine() = append("\n")
        }

    }
}
