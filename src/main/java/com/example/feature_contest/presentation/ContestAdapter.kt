/*
 * Shows project previews in a RecyclerView and reports taps on each row's button to a callback by
 * position. The owner replaces content with a whole list; each row draws its image through Glide
 * and ticks its checkbox from the item's viewType.
 */
package com.example.feature_contest.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.feature_contest.R
import com.example.shared_domain.entity.ProjectPreviewUi

class ContestAdapter(
    private val onItemClickListener: (position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var content: MutableList<ProjectPreviewUi> = mutableListOf()
        /**
         * Every assignment redraws all rows, even when it passes the same list instance after its
         * items were mutated, and that is how selection changes reach the screen.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = content.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contest, parent, false)

        return ContestViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ContestViewHolder is ever created here, so the cast holds.
        holder as ContestViewHolder
        holder.bind(content[position])

        // The lambda captures this bind's position; since every content change rebinds all rows,
        // it stays in step with the list.
        holder.selectableButton.setOnClickListener { onItemClickListener(position) }
    }

    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val preview: ImageView = itemView.findViewById(R.id.contest_preview)
        val selectableButton: ImageButton = itemView.findViewById(R.id.contest_selectable_button)
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)

        fun bind(look: ProjectPreviewUi) {
            Glide
                .with(itemView.context)
                .load(look.previewUri)
                .into(preview)

            // viewType 1 marks the selected project
            checkBox.isChecked = look.viewType == 1
        }
    }
}
