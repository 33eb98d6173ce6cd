/*
 * Shows a list of apps, one row per app with its icon and label, and passes the tapped row's
 * position to a callback from the owner. Each ContestViewHolder looks up its two views once and
 * fills them for each item it is bound to.
 */
package com.example.feature_contest.presentation.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.feature_contest.R
import com.example.feature_contest.domain.AppEntity

internal class ListOfAppsAdapter(
    private val onItemClickListener: (position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ContestViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        private val preview = itemView.findViewById<ImageView>(R.id.preview)
        private val label = itemView.findViewById<TextView>(R.id.label)

        fun bind(app: AppEntity) {
            preview.setImageDrawable(app.icon)
            label.text = app.label
        }

    }

    /**
     * Assigning a list replaces the whole content and redraws every row, so positions reported
     * later index into the most recently assigned list.
     */
    var content: List<AppEntity> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = content.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app, parent, false)
        return ContestViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only creates ContestViewHolder instances.
        val holder = holder as ContestViewHolder
        holder.bind(content[position])

        // The position is captured when the row is bound, and the fragment forwards it to the
        // presenter as an index into its own app list.
        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(position)
        }
    }

}
