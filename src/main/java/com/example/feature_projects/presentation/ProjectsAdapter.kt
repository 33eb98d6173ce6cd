/*
 * Shows project previews in a grid, picking one of three layouts from each item's viewType:
 * inactive, contest, or active for any other value. Each bind wires click, long-click and options
 * callbacks that report the bound position. For project items it also attaches a text watcher to
 * the name field that reports title edits. The adapter writes that EditText and watcher back onto
 * the item in content, so clearFocus and removeTextChangeListener can later detach watchers across
 * all items. Items in the last grid row get a larger bottom margin.
 */
package com.example.feature_projects.presentation

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.feature_projects.R
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_utils.afterTextChangedReturn
import com.example.shared_utils.dpToPx

class ProjectsAdapter(
    private val onItemClicked: (position: Int) -> Unit,
    private val onTitleChanged: (position: Int, title: String) -> Unit,
    private val onLongClicked: (position: Int) -> Unit,
    private val onContestClicked: (position: Int) -> Unit,
    private val onOptionsClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting a new list calls notifyDataSetChanged, so every visible holder is rebound.
     */
    var content: List<ProjectPreviewUi> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The item itself carries its layout code, and onCreateViewHolder sends every value other than
     * 0 and 2 to the active layout.
     */
    override fun getItemViewType(position: Int): Int {
        return content[position].viewType
    }

    override fun getItemCount(): Int = content.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INACTIVE_PROJECT -> {
                val view = inflater.inflate(R.layout.item_project_inactive, parent, false)
                InactiveViewHolder(view)
            }

            CONTEST_PROJECT -> {
                val view = inflater.inflate(R.layout.item_project_contest, parent, false)
                ContestViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_project_active, parent, false)
                ActiveViewHolder(view)
            }
        }
    }

    /**
     * Detaches each item's stored watcher from its stored EditText and drops focus. Items that
     * were never bound still have a null editText and are skipped.
     */
    fun clearFocus(){
        for (position in content.indices) {
            if (content[position].editText != null) {
                content[position].editText?.removeTextChangedListener(content[position].textWatcher)
                content[position].editText?.clearFocus()
            }
        }
    }

    /**
     * Does the same detaching as clearFocus but leaves focus unchanged.
     */
    fun removeTextChangeListener(){
        for (position in content.indices) {
            if (content[position].editText != null) {
                content[position].editText?.removeTextChangedListener(content[position].textWatcher)
            }
        }
    }

    /**
     * Every callback captures the position passed to this bind, not a later lookup, so it reports
     * the position the item had when it was last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            INACTIVE_PROJECT -> {
                (holder as ProjectsAdapter.InactiveViewHolder).apply {
                    options.setOnClickListener {
                        onOptionsClicked(position)
                    }
                    selectableButton.setOnClickListener {
                        onItemClicked(position)
                    }
                    selectableButton.setOnLongClickListener {
                        onLongClicked(position)
                        true
                    }
                    // Items in the last grid row (from the third item on) get a bigger bottom margin
                    val showMarginBigByOddCount = if (content.size % 2 == 0) {
                        (position == content.size - 1 || position == content.size - 2) && position >= 2
                    } else {
                        (position == content.size - 1) && position >= 2
                    }
                    // A recycled holder's field still has the watcher of the item it showed before.
                    looksName.removeTextChangedListener(textWatcher)
                    // Example: with 5 items only position 4 gets the big margin; with 6 items,
                    // positions 4 and 5; with 4 items, positions 2 and 3. With 2 items the size
                    // check gives both the big margin, because the last-row test needs position >=
                    // 2.
                    bind(content[position], content.size == 2 || showMarginBigByOddCount)
                    // Stores the holder's EditText on the item so the adapter's clear methods can
                    // reach it later.
                    content[position].editText = looksName
                    // The returned watcher is kept on both the item and the holder, so the clear
                    // methods and the next bind of this holder can remove it.
                    content[position].textWatcher = looksName.afterTextChangedReturn {
                        onTitleChanged(position, it)
                    }
                    textWatcher = content[position].textWatcher
                }
            }
            CONTEST_PROJECT -> {
                (holder as ProjectsAdapter.ContestViewHolder).apply {
                    selectableButton.setOnClickListener {
                        onContestClicked(position)
                    }
                    // The contest tile skips the last-row check, so it gets the big margin only
                    // when the list has exactly two items.
                    bind(content.size == 2)
                }
            }
            else -> {
                (holder as ProjectsAdapter.ActiveViewHolder).apply {
                    selectableButton.setOnClickListener {
                        onItemClicked(position)
                    }
                    selectableButton.setOnLongClickListener {
                        onLongClicked(position)
                        true
                    }
                    // Items in the last grid row (from the third item on) get a bigger bottom margin
                    val showMarginBigByOddCount = if (content.size % 2 == 0) {
                        (position == content.size - 1 || position == content.size - 2) && position >= 2
                    } else {
                        (position == content.size - 1) && position >= 2
                    }
                    // The old watcher is removed before bind calls setText, and the new one is
                    // added after, so filling in the name does not fire onTitleChanged.
                    looksName.removeTextChangedListener(textWatcher)
                    bind(content[position], content.size == 2 || showMarginBigByOddCount)
                    content[position].editText = looksName
                    content[position].textWatcher = looksName.afterTextChangedReturn {
                        onTitleChanged(position, it)
                    }
                    textWatcher = content[position].textWatcher
                }
            }
        }
    }

    /**
     * Holder for active projects, which adds a checkbox bound to the item's isChecked.
     */
    class ActiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val check: CheckBox = itemView.findViewById(R.id.checkBox)
        val selectableButton: ImageButton =
            itemView.findViewById(R.id.selectable_button)
        val looksName: EditText = itemView.findViewById(R.id.itemLookName)
        /**
         * Watcher currently attached to looksName, set by onBindViewHolder and null until the
         * first bind.
         */
        var textWatcher: TextWatcher? = null
        private val lookImage: ImageButton = itemView.findViewById(R.id.itemLookImage)
        fun bind(project: ProjectPreviewUi, needShowBigMargin: Boolean) {
            looksName.setText(project.name)
            looksName.isClickable = true
            check.isChecked = project.isChecked
            Glide.with(itemView)
                .load(project.previewUri)
                .into(lookImage)
            // The cast needs the RecyclerView to use a GridLayoutManager; with any other layout
            // manager it throws ClassCastException.
            val params = itemView.layoutParams as GridLayoutManager.LayoutParams
            params.bottomMargin = when (needShowBigMargin) {
                true -> dpToPx(70, itemView.resources).toInt()
                false -> dpToPx(8, itemView.resources).toInt()
            }
            // Reassigning layoutParams requests a new layout, so the changed margin is applied.
            itemView.layoutParams = params
        }
    }

    /**
     * Holder for the contest tile, where only the button and the bottom margin are set.
     */
    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectableButton: ImageButton =
            itemView.findViewById(R.id.selectable_animation)
        fun bind(needShowBigMargin: Boolean) {
            val params = itemView.layoutParams as GridLayoutManager.LayoutParams
            params.bottomMargin = when (needShowBigMargin) {
                true -> dpToPx(70, itemView.resources).toInt()
                false -> dpToPx(8, itemView.resources).toInt()
            }
            itemView.layoutParams = params
        }
    }

    /**
     * Like the active holder but with an options button and no checkbox.
     */
    class InactiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val options: ImageButton = itemView.findViewById(R.id.options)
        val selectableButton: ImageButton =
            itemView.findViewById(R.id.selectable_button)
        val looksName: EditText = itemView.findViewById(R.id.itemLookName)
        var textWatcher: TextWatcher? = null
        private val lookImage: ImageButton = itemView.findViewById(R.id.itemLookImage)
        fun bind(project: ProjectPreviewUi, needShowBigMargin: Boolean) {
            looksName.setText(project.name)
            looksName.isClickable = true
            Glide.with(itemView)
                .load(project.previewUri)
                .into(lookImage)
            val params = itemView.layoutParams as GridLayoutManager.LayoutParams
            params.bottomMargin = when (needShowBigMargin) {
                true -> dpToPx(70, itemView.resources).toInt()
                false -> dpToPx(8, itemView.resources).toInt()
            }
            itemView.layoutParams = params
        }
    }

    /**
     * Layout codes compared with each item's viewType.
     */
    private companion object {
        const val INACTIVE_PROJECT = 0
        const val CONTEST_PROJECT = 2
    }
}
