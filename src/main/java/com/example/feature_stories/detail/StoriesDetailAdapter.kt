/*
 * Renders each StoriesUi as a full-screen item with the user name, avatar, a preview of the
 * visible work, one display-only progress bar per work and the like count. A full bind goes
 * through bind, which reloads both images, rebuilds the bars and rewires every click listener to
 * the constructor callbacks. When the diff supplies a payload and the bar count still matches the
 * works, only onBind runs, which updates bar progress and like state without reloading images. The
 * preview-loading callbacks fire only for the story whose isNowShowing is true.
 */
package com.example.feature_stories.detail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.get
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_stories.R
import com.example.feature_stories.databinding.ItemStoriesDetailBinding
import com.example.feature_stories.entity.StoriesUi
import com.example.feature_stories.utils.loadImageByPath
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class StoriesDetailAdapter(
    private val onLikeClicked: (id: String) -> Unit,
    private val onCrossClicked: () -> Unit,
    private val onPreviousClicked: () -> Unit,
    private val onNextClicked: () -> Unit,
    private val onCenterClicked: () -> Unit,
    private val onStoryPreviewLoadingStarted: () -> Unit,
    private val onStoryPreviewLoadingFinished: () -> Unit
) : ListAdapter<StoriesUi, StoriesDetailAdapter.StoriesDetailViewHolder>(
    StoriesDetailDiffCallback()
) {
    /**
     * Keeps the two loading callbacks so bind can report preview loading for the currently showing
     * story only.
     */
    class StoriesDetailViewHolder(
        val binding: ItemStoriesDetailBinding,
        private val onStoryPreviewLoadingStarted: () -> Unit,
        private val onStoryPreviewLoadingFinished: () -> Unit
    )
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(story: StoriesUi) {
            binding.userName.text = story.name

            // This start report is paired with the finish report in the preview callback below, so
            // off-screen items never signal either one.
            if (story.isNowShowing) onStoryPreviewLoadingStarted()

            binding.placeholder.show()

            val avatarPath = story.path.replace("http://", "https://")
            Picasso.get().load(avatarPath).fit().centerCrop(Gravity.TOP)
                .into(binding.avatar, object : Callback {
                    // The placeholder is hidden only on success, so a failed avatar load leaves it
                    // showing.
                    override fun onSuccess() {
                        binding.placeholder.hide()
                    }

                    override fun onError(e: Exception?) {}
                })

            binding.workProgress.show()

            // With works present, visibleWork must be a valid index into listOfWorks or this
            // throws; with none, no work path is read.
            val storyPreviewPath = if (story.listOfWorks.isNullOrEmpty()) ""
                        else story.listOfWorks[story.visibleWork].path.replace("http://", "https://")

            binding.storyPreview.loadImageByPath(storyPreviewPath) {
                if (story.isNowShowing) onStoryPreviewLoadingFinished()
                binding.workProgress.hide()
            }

            // Holders are recycled, so the old story's bars are cleared first; otherwise bars
            // would accumulate across binds.
            binding.containerForStories.removeAllViews()
            val inflater = LayoutInflater.from(itemView.context)

            for (i in 0 until story.listOfWorks.size) {
                val view = inflater.inflate(
                    R.layout.item_progress,
                    binding.containerForStories, false
                )
                view.id = i
                val seek = view.findViewById<SeekBar>(R.id.story_seek_bar)
                // Progress is on a 0..5000 scale, so a work progress of 2500 shows a half-filled
                // bar.
                seek.max = 5000
                seek.progress = story.listOfWorks[i].progress
                seek.setPadding(0, 0, 0, 0)
                // Progress bars are display-only, so touches are swallowed
                seek.setOnTouchListener { _, _ -> true }
                // Adding at index i keeps child order equal to work order, which onBind relies on
                // when it looks bars up by index.
                binding.containerForStories.addView(view, i)
            }
            toggleLikeAlpha(story)
        }

        /**
         * Used only for payload binds, and only when the caller has checked that the child count
         * equals the works count. Name, avatar and preview are left as they are, and listeners are
         * not rewired.
         */
        fun onBind(story: StoriesUi) {
            for (i in 0 until story.listOfWorks.size) {
                val seek =
                    binding.containerForStories[i].findViewById<SeekBar>(R.id.story_seek_bar)
                seek.max = 5000
                seek.progress = story.listOfWorks[i].progress
            }
            toggleLikeAlpha(story)
        }

        /**
         * The count text and both alphas come from the visible work: an active like gives alpha 1,
         * otherwise 0.3. With no works it returns early and leaves the recycled holder's previous
         * values.
         */
        private fun toggleLikeAlpha(story: StoriesUi) {
            if (story.listOfWorks.isNullOrEmpty()) return
            binding.likeCount.text = story.listOfWorks[story.visibleWork].numberOfLikes
            if (story.listOfWorks[story.visibleWork].isLikeActive) {
                binding.likeImage.alpha = 1f
                binding.likeCount.alpha = 1f
            } else if (!story.listOfWorks[story.visibleWork].isLikeActive) {
                binding.likeImage.alpha = 0.3f
                binding.likeCount.alpha = 0.3f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesDetailViewHolder {
        val binding =
            ItemStoriesDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoriesDetailViewHolder(
            binding,
            onStoryPreviewLoadingStarted,
            onStoryPreviewLoadingFinished,
            )
    }

    override fun onBindViewHolder(holder: StoriesDetailViewHolder, position: Int) {
        // Listeners are reattached on every full bind, so each one points at the current adapter
        // callbacks.
        holder.bind(getItem(position))
        // The id is read at tap time from the item at the holder's position then.
        holder.binding.likeImage.setOnClickListener {
            // Once the holder is detached, bindingAdapterPosition is NO_POSITION (-1), and
            // getOrNull returns null, so the tap is ignored.
            currentList.getOrNull(holder.bindingAdapterPosition)?.let { onLikeClicked.invoke(it.id) }
        }
        holder.binding.cross.setOnClickListener { onCrossClicked.invoke() }
        holder.binding.previousItem.setOnClickListener { onPreviousClicked.invoke() }
        holder.binding.nextItem.setOnClickListener { onNextClicked.invoke() }
        holder.binding.centerItem.setOnClickListener { onCenterClicked.invoke() }
    }

    override fun onBindViewHolder(
        holder: StoriesDetailViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads, or works added or removed, fall through to the full bind, which also
        // rewires the click listeners and rebuilds the bars.
        if (payloads.isEmpty() || holder.binding.containerForStories.childCount != getItem(position).listOfWorks.size) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // The payload contents are not read; the current item from getItem drives the update.
            // For example, 3 bars and 3 works take this path.
            holder.onBind(getItem(position))
        }
    }
}
