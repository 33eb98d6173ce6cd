/*
 * Displays the header row of the start offer list: a title with the word design tinted through an
 * HTML font tag, and a cross button that forwards clicks to the adapter's callback. Each bind
 * shows or hides the cross according to the header entry.
 */
package com.brimetor.ecosystem.start_offer

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.brimetor.ecosystem.databinding.ItemStartOfferHeaderBinding

class HeaderViewHolder(private val binding: ItemStartOfferHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup
        ): HeaderViewHolder {
            val binding = ItemStartOfferHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return HeaderViewHolder(binding)
        }
    }

    fun bind(onItemCrossClicked: () -> Unit, header: StartOfferEntity.Header) {
        binding.apply {
            // The click listener is replaced on each bind, so a recycled row calls only the
            // callback passed most recently.
            cross.setOnClickListener { onItemCrossClicked() }
            val fashionText = "Fashion "
            val designText = "<font color='#B41F34'>design</font>"
            title.text = Html.fromHtml(fashionText + designText)

            if (header.isCrossVisible) {
                cross.show()
            } else {
                cross.hide()
            }
        }
    }
}
