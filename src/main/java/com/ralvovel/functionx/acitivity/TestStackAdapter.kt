/*
 * Shows integers as stacked cards. onCreateView inflates one list_card_item layout into a
 * CardViewHolder for each card, and bindView writes the number as that card's title.
 */
package com.ralvovel.functionx.acitivity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvovel.functionx.R
import com.ralvovel.functionx.view.stakecard.CardStackView
import com.ralvovel.functionx.view.stakecard.StackAdapter

/**
 * Cards of the stack on the test screen: one card per number, titled with it.
 */
class TestStackAdapter(context: Context) : StackAdapter<Int>(context) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): CardStackView.ViewHolder {
        return CardViewHolder(layoutInflater.inflate(R.layout.list_card_item, parent, false))
    }

    /**
     * The cast holds because onCreateView creates nothing but CardViewHolder.
     */
    override fun bindView(data: Int, position: Int, holder: CardStackView.ViewHolder) {
        (holder as CardViewHolder).title.text = data.toString()
    }

    class CardViewHolder(view: View) : CardStackView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_list_card_title)

        /**
         * Expanding or collapsing a card leaves its content unchanged.
         */
        override fun onItemExpand(b: Boolean) {
        }
    }
}
